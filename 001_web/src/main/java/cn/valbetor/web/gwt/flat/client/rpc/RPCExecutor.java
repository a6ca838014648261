/*
 * Abstract loader: subclasses start the asynchronous load in execute, and both result hooks
 * default to doing nothing.
 */
package cn.valbetor.web.gwt.flat.client.rpc;

import com.google.gwt.user.client.rpc.AsyncCallback;

public abstract class RPCExecutor<T> {

	/**
	 * 加载数据
	 */
	public abstract void execute(AsyncCallback<T> callback) throws Exception;

	/**
	 * 加载数据成功后回调，一般用来开始做些准备工作
	 */
	public void onSuccess(T t) {}

	/**
	 * 加载数据失败后回调，一般用来 清理资源或结束动作
	 */
	public void onFailure() {}
}

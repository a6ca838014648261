package cn.valbetor.web.gwt.flat.client.rpc;

import com.google.gwt.user.client.rpc.AsyncCallback;

/**
 * 指定返回结构的数据对象的回调函数实现。
 * <p>
 * 该回调函数主要提供对返回结果进行获取和处理，子类必须要实现<code>onSuccess</code>方法，
 * 并自行处理失败消息。
 * <p>
 * 子类继承该类时，需要指定范类<code>T</code>的类型，该类型将决定对
 * {@link #onSuccess} 方法重载形式。
 */
@Deprecated
public abstract class DefaultCallback<T> implements AsyncCallback<T> {

	/**
	 * Failures are swallowed here; a subclass that does not override this method will never see an
	 * RPC error.
	 */
	@Override
	public void onFailure(Throwable caught) {
		// 由子类处理失败消息
	}

}

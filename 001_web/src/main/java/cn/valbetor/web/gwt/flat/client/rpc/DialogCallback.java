/*
 * Generic callback contract with one method that receives a typed result.
 */
package cn.valbetor.web.gwt.flat.client.rpc;

public interface DialogCallback<T> {

	/** 成功处理后返回的处理实现。*/
	void onOK(T result);
}

/*
 * onSuccess gets a Data object, unlike onError, which gets an EventObjectHandler and a text.
 */
package cn.valbetor.web.gwt.ui.event.client;

import cn.valbetor.web.gwt.ui.core.client.data.Data;

/**
 * 当上传文件成功后触发此事件
 * <p>当上传文件成功后触发此事件,ajax的成功回调函数会将此事件里的对象传入</p>
 * <p>他可以监听XMLHttpRequest对象的所有属性监听请求的状态，text判断相应的内容等</p>
 * 
 */
public interface ISuccessEventListener {
	public void onSuccess(Data data);
}

/*
 * onError gets an EventObjectHandler wrapping a JavaScriptObject, plus a text string; it returns
 * nothing.
 */
package cn.valbetor.web.gwt.ui.event.client;

/**
 * 当上传文件失败后触发此事件
 * <p>当上传文件失败后触发此事件,ajax的失败回调函数会将此事件里的对象传入</p>
 * <p>他可以监听XMLHttpRequest对象的属性监听请求的状态，text判断相应的内容等</p>
 * 
 */
public interface IErrorEventListener {
	public void onError(EventObjectHandler object,String text);
}

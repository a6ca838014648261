package cn.valbetor.web.gwt.ui.form.client.listener;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * 校验失败事件
 *
 */
public interface IInvalidHandlerEventListener {
	
	/**
	 * 表单校验未通过时调用。
	 * 
	 * @param event
	 *            事件对象
	 * @param validator
	 *            校验器实例
	 */
	public void invalidHandler(JavaScriptObject event, JavaScriptObject validator);

}

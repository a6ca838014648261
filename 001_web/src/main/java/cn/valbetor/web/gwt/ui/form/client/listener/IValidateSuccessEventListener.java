package cn.valbetor.web.gwt.ui.form.client.listener;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * 验证成功事件
 *
 */
public interface IValidateSuccessEventListener {
	
	
	/**
	 * 验证成功时调用。
	 * 
	 * @param label
	 *            验证提示信息（span标签）
	 */
	public void success(JavaScriptObject label);

}

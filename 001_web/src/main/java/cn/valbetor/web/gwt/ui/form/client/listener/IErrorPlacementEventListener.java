package cn.valbetor.web.gwt.ui.form.client.listener;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * 验证错误事件
 *
 */
public interface IErrorPlacementEventListener {

	/**
	 * 验证错误事件
	 * 
	 * @param label
	 *            验证错误提示信息（span标签）
	 * @param element
	 *            验证的表单元素
	 */
	public void errorPlacement(JavaScriptObject label, JavaScriptObject element);

}

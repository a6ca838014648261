package cn.valbetor.web.gwt.ui.form.client.listener;

/**
 * 表单提交事件
 *
 */
public interface ISubmitHandlerEventListener {
	
	/**
	 * 表单提交时调用。
	 */
	public void submitHandler();

}

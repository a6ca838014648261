package cn.valbetor.web.gwt.ui.form.client.listener;

/**
 * 填充数据事件
 *
 */
public interface IAfterSetFieldsEventListener {

	/**
	 * 填充数据之后事件。
	 */
	public void onAfterSetFields();

}

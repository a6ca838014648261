package cn.valbetor.web.gwt.ui.listbox.client.listener;

/**
 * 选择之后监听事件接口
 */
public interface ILboxSelectEventListener {
	/**
	 * 选择时的监听事件
	 */
	void onSelected();

}

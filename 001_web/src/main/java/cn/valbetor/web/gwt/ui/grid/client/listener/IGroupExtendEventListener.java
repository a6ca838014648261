package cn.valbetor.web.gwt.ui.grid.client.listener;

/**
 * 在组被展开时触发该事件
 */
public interface IGroupExtendEventListener {
	/**
	 * 在组被展开时触发该事件
	 * 
	 */
	void onGroupExtend();
}

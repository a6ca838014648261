package cn.valbetor.web.gwt.ui.grid.client.listener;

/**
 * 在组被收起时触发该事件
 */
public interface IGroupCollapseEventListener {
	/**
	 * 在组被收起时触发该事件
	 */
	 void onGroupCollapse();
}

package cn.valbetor.web.gwt.ui.grid.client.listener;

/**
 * 树形grid收缩结束时触发该监听事件
 * 
 */
public interface IGridCollapseEventListener {
	/**
	 * 树形grid收缩结束时触发该监听事件
	 * 
	 * @param node
	 * 			生成树形表格的参数对象
	 */
	void onTreeCollapse(boolean node);
}

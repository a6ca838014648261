package cn.valbetor.web.gwt.ui.grid.client.listener;

/**
 * 树形grid展开期间触发该监听事件，此时grid的数据及滚动条还未进行设置
 * 
 * @param row
 * 			生成树形表格的参数对象
 */
public interface IGridExpandEventListener {
	/**
	 * 
	 * <p>函数名称		: onTreeExpand</p>
	 * 
	 * @param row
	 * 			生成树形表格的参数对象
	 */
	void onTreeExpand(boolean row);
}

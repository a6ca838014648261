package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.ListData;

/**
 * 根据查询的数据显示之前
 * 
 */
public interface IBeforeShowDataEventListener {
	/**
	 * 根据查询的数据显示之前
	 * 
	 * @param data
	 *            当前显示的数据数组
	 */
	public boolean onBeforeShowData(ListData data);
}

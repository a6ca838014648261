package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.ListData;

/**
 * 根据查询的数据显示结束
 * 
 */
public interface IAfterShowDataEventListener {
	/**
	 * 根据查询的数据显示结束
	 * 
	 * @param data
	 *            当前显示的数据数组
	 */
	public void onAfterShowData(ListData data);
}

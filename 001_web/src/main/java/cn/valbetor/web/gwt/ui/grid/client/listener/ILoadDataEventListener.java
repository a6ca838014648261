/*
 * Callback with no arguments, used for the grid's data-load event.
 */
package cn.valbetor.web.gwt.ui.grid.client.listener;

public interface ILoadDataEventListener {
	/**
	 * 加载数据事件
	 */
	void onLoadData();
}

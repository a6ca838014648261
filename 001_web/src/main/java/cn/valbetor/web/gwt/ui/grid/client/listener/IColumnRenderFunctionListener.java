package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;

/**
 * 渲染函数：my.renderFunction = function(){}
 *
 *对该函数传值的含义进行说明 
 *
 * @param record
 *            数据对象
 * @param rowindex
 *            当前行号
 * @param field
 *            列名
 * @param event
 *            事件对象
 * 
 */
public interface IColumnRenderFunctionListener {
	/**
	 * Returns the cell content for this column; rowindex is a number here, while the row and check
	 * listeners pass the row index as a String.
	 */
	public String render(MapData record, int rowindex, String field,
			EventObjectHandler event);
}

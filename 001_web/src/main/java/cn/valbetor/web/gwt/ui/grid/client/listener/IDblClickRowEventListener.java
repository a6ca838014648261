/*
 * Callback for a double-clicked grid row.
 */
package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;

/**
 * 行双击事件
 * 
 * @param record
 *            行数据对象

 * @param event
 *            事件对象
 */
public interface IDblClickRowEventListener {
	/**
	 * Gets the row data, the row index as a String, and the event object.
	 */
	public void onDblClickRow(MapData record, String rowIndex, EventObjectHandler event);
}

package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;

/**
 * 行选中事件
 * 
 * @param record
 *            行数据对象
 * @param rowIndex
 *            行号
 * @param event
 *            事件对象
 */
public interface ISelectRowEventListener {
	/**
	 * 
	 * <p>函数名称		: selectRow</p>
	 * <p>功能说明	: 让前台用户自己实现该事件的相关处理</p>
	 * 
	 * @param record
	 *            行数据对象
	 * @param rowIndex
	 *            行号
	 * @param event
	 *            事件对象
	 */
	public void selectRow(MapData record, String rowIndex,
			EventObjectHandler event);
}

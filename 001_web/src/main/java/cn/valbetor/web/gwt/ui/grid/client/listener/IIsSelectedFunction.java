package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

/**
 * 根据数据对象判断该行是否被选中
 * 
 * @param record
 *            数据对象
 * @return true：选中状态；false:未选中
 */
public interface IIsSelectedFunction {
	/**
	 * 根据数据对象判断该行是否被选中
	 * 
	 * @param record
	 *            数据对象
	 * @return true：选中状态；false:未选中
	 */
	public boolean isSelected(MapData record);
}

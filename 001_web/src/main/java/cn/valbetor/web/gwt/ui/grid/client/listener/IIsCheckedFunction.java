package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

/**
 * 是否被选中
 * 
 * @param record
 *            数据对象
 * @return 是否选中
 */
public interface IIsCheckedFunction {
	/**
	 * 是否被选中
	 * 
	 * @param record
	 *            数据对象
	 * @return 是否选中
	 */
	public boolean isChecked(MapData record);
}

package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

/**
 * 
 *组渲染函数
 *
 * 
 * @param groupField
 * 			 分组的字段
 * @param record
 * 			数据对象
 * @param propertyvalue
 * 		       列值
 */
public interface IGroupRenderFunction {
	/**
	 * Returns the text for a group header; propertyvalue is the group's column value, passed as a
	 * String.
	 */
	public abstract String groupRender(String groupField, MapData record,
			String propertyvalue);
}

/*
 * A side menu of groups and items. Callers add items under group ids, select an item by id, open a
 * group and register click listeners.
 */
package cn.valbetor.web.gwt.ui.accordion.client;

import com.google.gwt.user.client.ui.IsWidget;

public interface IAccord extends IsWidget{
	void addItemClickHandler(IAccordItemClickHanlder handler);
	void addItem(String groupId, String groupLabel, String groupIcon,
			String itemId, String itemLabel, String itemIcon);
	

	void selectedItem(String itemId);
	/**
	 * 只有分组是有收起功能的才会有此功能，如果是分组没有收起的情况，此方法请实现为空方法
	 * @param groupId
	 */
	void openGroup(String groupId);
}

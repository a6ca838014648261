/*
 * onDrop takes the same tree id, node list, target MapData, move-type string and copy flag as
 * beforeDrop, plus an EventObjectHandler, and returns nothing.
 */
package cn.valbetor.web.gwt.ui.tree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;

public interface IDropEventListener {
	void onDrop(EventObjectHandler event, String treeId, ListData treeNodes, MapData targetNode,
			String moveType, boolean isCopy);
}

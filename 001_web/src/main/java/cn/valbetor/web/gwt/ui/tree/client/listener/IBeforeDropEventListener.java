/*
 * beforeDrop receives the tree id, a ListData of moved nodes, a target node's MapData, a move-type
 * string and a copy flag, and returns a boolean.
 */
package cn.valbetor.web.gwt.ui.tree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public interface IBeforeDropEventListener {
	boolean beforeDrop(String treeId, ListData treeNodes, MapData targetNode, String moveType, boolean isCopy);
}

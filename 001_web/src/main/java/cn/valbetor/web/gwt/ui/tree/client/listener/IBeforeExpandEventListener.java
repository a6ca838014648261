/*
 * beforeExpand receives a tree id and one node's MapData and returns a boolean answer.
 */
package cn.valbetor.web.gwt.ui.tree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public interface IBeforeExpandEventListener {
	boolean beforeExpand(String treeId, MapData data);
}

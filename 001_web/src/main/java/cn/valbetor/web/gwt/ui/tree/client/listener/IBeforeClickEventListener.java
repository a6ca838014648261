/*
 * beforeClick receives a tree id, one node's MapData and an int clickFlag, and returns a boolean.
 */
package cn.valbetor.web.gwt.ui.tree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public interface IBeforeClickEventListener {
	boolean beforeClick(String treeId, MapData data, int clickFlag);
}

/*
 * Callback contract: beforeAsync receives a tree id and one node's MapData and returns a boolean.
 */
package cn.valbetor.web.gwt.ui.tree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public interface IBeforeAsyncEventListener {
	boolean beforeAsync(String treeId, MapData data);
}

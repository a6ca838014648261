/*
 * Unlike the boolean callbacks, this beforeAsync takes a parent MapData and a ListData of child
 * nodes and returns a ListData.
 */
package cn.valbetor.web.gwt.ui.tree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public interface IDataFilterEventListener {
	ListData beforeAsync(String treeId, MapData parentTree, ListData childNodes);
}

/*
 * onRename receives an EventObjectHandler, the tree id, a node's MapData and an isCancel flag, and
 * returns no value.
 */
package cn.valbetor.web.gwt.ui.tree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;

public interface IRenameEventListener {
	void onRename(EventObjectHandler event, String treeId, MapData data, boolean isCancel);
}

/*
 * onCheck is a notification callback that receives an EventObjectHandler, the tree id and a node's
 * MapData, and returns no value.
 */
package cn.valbetor.web.gwt.ui.tree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;

public interface ICheckEventListener {
	void onCheck(EventObjectHandler event, String treeId, MapData data);
}

/*
 * onClick receives an EventObjectHandler, the tree id, a node's MapData and an int clickFlag, as
 * beforeClick does, and returns nothing.
 */
package cn.valbetor.web.gwt.ui.tree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;

public interface ITreeClickEventListener {
	void onClick(EventObjectHandler event, String treeId, MapData data, int clickFlag);
}

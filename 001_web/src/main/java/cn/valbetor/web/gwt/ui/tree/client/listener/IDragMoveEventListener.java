/*
 * onDragMove is a notification callback that receives an EventObjectHandler, the tree id and a
 * ListData of nodes, and returns no value.
 */
package cn.valbetor.web.gwt.ui.tree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;

public interface IDragMoveEventListener {
	void onDragMove(EventObjectHandler event, String treeId, ListData datas);
}

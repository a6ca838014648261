/*
 * beforeDrag receives a tree id plus a ListData of several nodes and returns a boolean.
 */
package cn.valbetor.web.gwt.ui.tree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.ListData;

public interface IBeforeDragEventListener {
	boolean beforeDrag(String treeId, ListData datas);
}

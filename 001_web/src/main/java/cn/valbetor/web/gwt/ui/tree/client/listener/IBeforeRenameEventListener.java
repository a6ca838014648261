/*
 * beforeRename receives a tree id, the node's MapData, the proposed new name and a cancel flag,
 * and returns a boolean.
 */
package cn.valbetor.web.gwt.ui.tree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public interface IBeforeRenameEventListener {
	boolean beforeRename(String treeId, MapData data, String newName, boolean isCancel);
}

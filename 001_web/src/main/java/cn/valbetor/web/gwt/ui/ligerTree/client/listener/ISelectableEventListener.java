/*
 * Boolean test on a node's MapData that LigerTreeSetting puts into getJsonObject under selectable.
 */
package cn.valbetor.web.gwt.ui.ligerTree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public interface ISelectableEventListener {
	
	public boolean selectable(MapData node);
}

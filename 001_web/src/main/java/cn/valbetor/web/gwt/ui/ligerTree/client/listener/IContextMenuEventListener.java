/*
 * MapData callback that LigerTreeSetting stores and puts into getJsonObject under onContextmenu.
 */
package cn.valbetor.web.gwt.ui.ligerTree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public interface IContextMenuEventListener {

	public void onContextmenu(MapData data);
}

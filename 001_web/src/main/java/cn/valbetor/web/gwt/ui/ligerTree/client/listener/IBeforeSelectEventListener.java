/*
 * Node callback with no result that LigerTreeSetting puts into getJsonObject under onBeforeSelect.
 */
package cn.valbetor.web.gwt.ui.ligerTree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public interface IBeforeSelectEventListener {
	public void onBeforeSelect(MapData node);
}

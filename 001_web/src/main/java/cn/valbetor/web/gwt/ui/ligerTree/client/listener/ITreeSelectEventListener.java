/*
 * Node callback that LigerTreeSetting stores and puts into getJsonObject under onSelect.
 */
package cn.valbetor.web.gwt.ui.ligerTree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public interface ITreeSelectEventListener {
	public void onSelect(MapData node);
}

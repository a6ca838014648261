/*
 * Node callback that LigerTreeSetting stores and puts into getJsonObject under onExpand.
 */
package cn.valbetor.web.gwt.ui.ligerTree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public interface ITreeExpandEventListener {
	public void onExpand(MapData node);
}

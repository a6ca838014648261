/*
 * Node callback that LigerTreeSetting stores and puts into getJsonObject under onCollapse.
 */
package cn.valbetor.web.gwt.ui.ligerTree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public interface ITreeCollapseEventListener {
	public void onCollapse(MapData node);
}

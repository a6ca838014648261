/*
 * Node callback that LigerTreeSetting stores and puts into getJsonObject under onCancelselect.
 */
package cn.valbetor.web.gwt.ui.ligerTree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public interface ICancelSelectEventListener {
	public void onCancelselect(MapData node);
}

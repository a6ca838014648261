/*
 * Node callback that LigerTreeSetting stores and puts into getJsonObject under onCheck.
 */
package cn.valbetor.web.gwt.ui.ligerTree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public interface ITreeCheckEventListener {
	public void onCheck(MapData node);
}

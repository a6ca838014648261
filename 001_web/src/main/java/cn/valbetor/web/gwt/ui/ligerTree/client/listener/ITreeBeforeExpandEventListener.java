/*
 * Boolean node callback that LigerTreeSetting puts into getJsonObject under onBeforeExpand.
 */
package cn.valbetor.web.gwt.ui.ligerTree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public interface ITreeBeforeExpandEventListener {
	public boolean onBeforeExpand(MapData node);
}

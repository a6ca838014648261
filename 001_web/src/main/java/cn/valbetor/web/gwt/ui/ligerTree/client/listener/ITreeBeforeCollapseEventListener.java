/*
 * Boolean node callback that LigerTreeSetting puts into getJsonObject under onBeforeCollapse.
 */
package cn.valbetor.web.gwt.ui.ligerTree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public interface ITreeBeforeCollapseEventListener {
	public boolean onBeforeCollapse(MapData node);
}

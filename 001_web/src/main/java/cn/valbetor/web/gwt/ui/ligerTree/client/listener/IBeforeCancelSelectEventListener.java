/*
 * Boolean test on a node that LigerTreeSetting puts into getJsonObject under onBeforeCancelSelect.
 */
package cn.valbetor.web.gwt.ui.ligerTree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public interface IBeforeCancelSelectEventListener {
	public boolean onBeforeCancelSelect(MapData node);
}

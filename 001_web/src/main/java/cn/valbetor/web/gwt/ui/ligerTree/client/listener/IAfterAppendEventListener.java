/*
 * Node callback that LigerTreeSetting stores and puts into getJsonObject under onAfterAppend.
 */
package cn.valbetor.web.gwt.ui.ligerTree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public interface IAfterAppendEventListener {
	public void onAfterAppend(MapData node);
}

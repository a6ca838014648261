/*
 * MapData callback that LigerTreeSetting stores and puts into getJsonObject under onBeforeAppend.
 */
package cn.valbetor.web.gwt.ui.ligerTree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public interface IBeforeAppendEventListener {

	public void onBeforeAppend(MapData data);
}

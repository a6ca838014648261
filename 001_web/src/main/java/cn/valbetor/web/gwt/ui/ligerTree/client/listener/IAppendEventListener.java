/*
 * MapData callback that LigerTreeSetting stores and puts into getJsonObject under onAppend.
 */
package cn.valbetor.web.gwt.ui.ligerTree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public interface IAppendEventListener {

	public void onAppend(MapData data);
}

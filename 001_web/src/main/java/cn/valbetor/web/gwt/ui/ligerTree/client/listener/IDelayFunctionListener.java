/*
 * Boolean rule over node data and a String depth that LigerTreeSetting puts into getJsonObject
 * under delayFun.
 */
package cn.valbetor.web.gwt.ui.ligerTree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public interface IDelayFunctionListener {
	public boolean delay(MapData data, String depth);
}

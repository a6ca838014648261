/*
 * Boolean rule over node data and a String depth that LigerTreeSetting puts into getJsonObject
 * under isExpandFun.
 */
package cn.valbetor.web.gwt.ui.ligerTree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public interface IIsExpandFunctionListener {
	public boolean isExpand(MapData data, String depth);
}

/*
 * onAsyncError receives the event, tree id and node MapData, plus three plain strings named
 * XMLHttpRequest, textStatus and errorThrown, and returns nothing.
 */
package cn.valbetor.web.gwt.ui.tree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;

public interface IOnAsyncErrorEventListener {
	void onAsyncError(EventObjectHandler event, String treeId, MapData data, String XMLHttpRequest, String textStatus, String errorThrown);
}

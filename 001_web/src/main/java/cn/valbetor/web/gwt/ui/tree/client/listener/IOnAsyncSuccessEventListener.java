/*
 * onAsyncSuccess receives the event, tree id and node MapData, plus msg as a raw GWT
 * JavaScriptObject that is not wrapped in MapData, and returns nothing.
 */
package cn.valbetor.web.gwt.ui.tree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;

import com.google.gwt.core.client.JavaScriptObject;

public interface IOnAsyncSuccessEventListener {
	void onAsyncSuccess(EventObjectHandler event, String treeId, MapData data, JavaScriptObject msg);
}

package cn.valbetor.web.gwt.ui.toolbar.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;

import com.google.gwt.core.client.JavaScriptObject;

import java.util.List;

/**
 * Holds the toolbar items as given; the list is stored, not copied, and may be null.
 */
public class ToolBarSetting extends Setting {
	private List<ToolBarItem> items;

	public ToolBarSetting items(List<ToolBarItem> items) {
		this.items = items;
		return this;
	}
	
	public List<ToolBarItem> getItems() {
		return items;
	}

	/**
	 * {items: [...]}, each item as its option object.
	 */
	@Override
	public native JavaScriptObject getJsonObject() /*-{
		var obj = this.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsObject()();
		obj.items = [];
		var items = this.@cn.valbetor.web.gwt.ui.toolbar.client.ToolBarSetting::items;
		if (items != null) {
			var array = items.@java.util.List::toArray()();
			for (var i = 0; i < array.length; i++) {
				obj.items.push(array[i].@cn.valbetor.web.gwt.ui.toolbar.client.ToolBarItem::getJsonObject()());
			}
		}
		return obj;
	}-*/;

}

package cn.valbetor.web.gwt.ui.toolbar.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.gwt.ui.menu.client.MenuSetting;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.DOM;

/**
 * One toolbar entry; its id is generated when it is built, so ids differ between items.
 */
public class ToolBarItem extends Setting {
	private boolean line = false;
	private Integer width;
	private String text;
	private String icon;
	private String img;
	private boolean disable = false;
	private String type;
	private String color;

	/**
	 * An optional menu setting attached to the item; null means no menu.
	 */
	private MenuSetting menu;

	private IClickEventListener click;

	public ToolBarItem(String text) {
		this.text = text;
		// Dashes in the generated id become underscores, the same form Tip uses for its ids.
		this.id = DOM.createUniqueId().replace("-", "_");
	}

	/**
	 * The item's options: its fields under their own names, menu as its option object and click
	 * as a function that calls the listener.
	 */
	public native JavaScriptObject getJsonObject() /*-{
		var obj = this.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsObject()();
		obj.text = this.@cn.valbetor.web.gwt.ui.toolbar.client.ToolBarItem::text;
		obj.icon = this.@cn.valbetor.web.gwt.ui.toolbar.client.ToolBarItem::icon;
		obj.img = this.@cn.valbetor.web.gwt.ui.toolbar.client.ToolBarItem::img;
		obj.disable = this.@cn.valbetor.web.gwt.ui.toolbar.client.ToolBarItem::disable;
		obj.type = this.@cn.valbetor.web.gwt.ui.toolbar.client.ToolBarItem::type;
		obj.color = this.@cn.valbetor.web.gwt.ui.toolbar.client.ToolBarItem::color;
		obj.line = this.@cn.valbetor.web.gwt.ui.toolbar.client.ToolBarItem::line;
		var width = this.@cn.valbetor.web.gwt.ui.toolbar.client.ToolBarItem::width;
		obj.width = width == null ? null : width.@java.lang.Integer::intValue()();
		var menu = this.@cn.valbetor.web.gwt.ui.toolbar.client.ToolBarItem::menu;
		obj.menu = menu == null ? null : menu.@cn.valbetor.web.gwt.ui.menu.client.MenuSetting::getJsonObject()();
		var click = this.@cn.valbetor.web.gwt.ui.toolbar.client.ToolBarItem::click;
		if (click != null) {
			obj.click = function() {
				click.@cn.valbetor.web.gwt.ui.event.client.IClickEventListener::onClick()();
			};
		}
		return obj;
	}-*/;

	public ToolBarItem menu(MenuSetting menu) {
		this.menu = menu;
		return this;
	}

	public ToolBarItem line(boolean line) {
		this.line = line;
		return this;
	}

	public ToolBarItem width(Integer width) {
		this.width = width;
		return this;
	}

	public ToolBarItem text(String text) {
		this.text = text;
		return this;
	}

	public ToolBarItem icon(String icon) {
		this.icon = icon;
		return this;
	}

	public ToolBarItem click(IClickEventListener click) {
		this.click = click;
		return this;
	}

	public ToolBarItem img(String img) {
		this.img = img;
		return this;
	}

	public ToolBarItem disable(boolean disable) {
		this.disable = disable;
		return this;
	}

	public ToolBarItem type(String type) {
		this.type = type;
		return this;
	}

	public ToolBarItem color(String color) {
		this.color = color;
		return this;
	}
}

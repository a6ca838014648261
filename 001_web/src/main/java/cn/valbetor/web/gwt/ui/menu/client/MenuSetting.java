package cn.valbetor.web.gwt.ui.menu.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;

import com.google.gwt.core.client.JavaScriptObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单设置
 */
public class MenuSetting extends Setting {

	/**
	 * Only width, top, left (as numbers) and items (as their option objects) are sent. The shadow
	 * and menuId fields never reach the script object.
	 */
	private Integer width;

	private Integer top;

	private Integer left;

	String menuId;

	/**
	 * Starts as an empty list, but items(null) makes it null. Menu checks for null before looping
	 * over it.
	 */
	List<MenuItem> items = new ArrayList<MenuItem>();

	private boolean shadow = true; // 是否产生阴影

	/**
	 * 获取json对象
	 */
	@Override
	public native JavaScriptObject getJsonObject() /*-{
		var obj = new Object();

		var number = function(value) {
			return value == null ? null : value.@java.lang.Integer::intValue()();
		};
		obj.width = number(this.@cn.valbetor.web.gwt.ui.menu.client.MenuSetting::width);
		obj.top = number(this.@cn.valbetor.web.gwt.ui.menu.client.MenuSetting::top);
		obj.left = number(this.@cn.valbetor.web.gwt.ui.menu.client.MenuSetting::left);
		obj.items = @cn.valbetor.web.gwt.ui.menu.client.MenuItem::toJson(Ljava/util/List;)(this.@cn.valbetor.web.gwt.ui.menu.client.MenuSetting::items);

		return obj;
	}-*/;

	public MenuSetting width(Integer width) {
		this.width = width;
		return this;
	}

	public MenuSetting top(Integer top) {
		this.top = top;
		return this;
	}

	public MenuSetting left(Integer left) {
		this.left = left;
		return this;
	}

	public MenuSetting items(List<MenuItem> items) {
		this.items = items;
		return this;
	}

	public MenuSetting shadow(boolean shadow) {
		this.shadow = shadow;
		return this;
	}
}

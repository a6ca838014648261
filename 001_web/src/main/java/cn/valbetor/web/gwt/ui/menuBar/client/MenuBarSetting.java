package cn.valbetor.web.gwt.ui.menuBar.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;

import com.google.gwt.core.client.JavaScriptObject;

import java.util.List;

/**
 * 菜单条设置
 */
public class MenuBarSetting extends Setting {
	/**
	 * 菜单条-菜单子项
	 */
	private List<MenuBarItem> items;

	/**
	 * 设置 菜单条-菜单子项
	 * @param items 菜单条-菜单子项
	 * @return 当前设置
	 */
	public MenuBarSetting items(List<MenuBarItem> items) {
		// A null list is allowed; getJsonObject then leaves items out of the object.
		this.items = items;
		return this;
	}

	/**
	 * 获取json对象
	 * @return 返回数据
	 */
	@Override
	public native JavaScriptObject getJsonObject() /*-{
		var obj = new Object();
		if (this.@cn.valbetor.web.gwt.ui.menuBar.client.MenuBarSetting::items)
			obj.items = this.@cn.valbetor.web.gwt.ui.menuBar.client.MenuBarSetting::items;

		return obj;
	}-*/;
}

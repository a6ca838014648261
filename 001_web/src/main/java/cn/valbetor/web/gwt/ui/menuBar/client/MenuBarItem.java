package cn.valbetor.web.gwt.ui.menuBar.client;

import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.gwt.ui.menu.client.MenuSetting;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.DOM;

/**
 * 菜单条-菜单 子项
 */
public class MenuBarItem {
	/**
	 * 菜单子项 id
	 */
	private String id;

	/**
	 * 菜单条-菜单 子项 文本
	 */
	private String text;

	/**
	 * 菜单条-菜单 子项 是否禁用
	 */
	private boolean disable = false;

	/**
	 * 菜单条-菜单 子项点击事件
	 */
	private IClickEventListener click;

	/**
	 * 菜单条-菜单
	 */
	private MenuSetting menu;

	/**
	 * 生成唯一的菜单条-菜单 子项 编号
	 */
	public MenuBarItem() {
		// Each item gets a unique default id with '-' replaced by '_'. A value set with id()
		// replaces it.
		this.id = DOM.createUniqueId().replace("-", "_");
	}

	public MenuBarItem disable(boolean disable) {
		this.disable = disable;
		return this;
	}

	public MenuBarItem text(String text) {
		this.text = text;
		return this;
	}

	public MenuBarItem id(String id) {
		this.id = id;
		return this;
	}

	public MenuBarItem click(IClickEventListener click) {
		this.click = click;
		return this;
	}

	/**
	 * The menu settings are converted with their own getJsonObject when the item is built.
	 */
	public MenuBarItem menu(MenuSetting menu) {
		this.menu = menu;
		return this;
	}

	/**
	 * The click callback reads ids from the arguments the library passes. disable is always sent,
	 * even when false.
	 */
	public native JavaScriptObject getJsonObject() /*-{
        var self = this;
        var obj = new Object();
        obj.id = this.@cn.valbetor.web.gwt.ui.menuBar.client.MenuBarItem::id;
        obj.text = this.@cn.valbetor.web.gwt.ui.menuBar.client.MenuBarItem::text;
        obj.disable = this.@cn.valbetor.web.gwt.ui.menuBar.client.MenuBarItem::disable;

        if (this.@cn.valbetor.web.gwt.ui.menuBar.client.MenuBarItem::click)
            obj.click = function(item, element) {
                self.@cn.valbetor.web.gwt.ui.menuBar.client.MenuBarItem::click.@cn.valbetor.web.gwt.ui.event.client.IClickEventListener::onClick(Ljava/lang/String;Ljava/lang/String;)(item.id, element.id);
            };

        if (this.@cn.valbetor.web.gwt.ui.menuBar.client.MenuBarItem::menu)
            obj.menu = this.@cn.valbetor.web.gwt.ui.menuBar.client.MenuBarItem::menu.@cn.valbetor.web.gwt.ui.menu.client.MenuSetting::getJsonObject()();

        return obj;
	}-*/;

}

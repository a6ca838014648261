package cn.valbetor.web.gwt.ui.menu.client;

import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.gwt.ui.event.client.IDblclickEventListener;

import com.google.gwt.core.client.JavaScriptObject;

import java.util.List;

/**
 * 菜单的条目
 */
public class MenuItem {
	/**
	 * Only id and menuId are needed for callbacks. The other fields are copied into the script
	 * object.
	 */
	private boolean line = false; // 是否是线段

	private String id;

	private String text = null; // 菜单文本

	private String icon = null; // 菜单图标，应该是css类

	private String img = null; // 菜单图片url

	private String menuId;

	private boolean disable = false; // 是否可用
	private List<MenuItem> children;
	private IClickEventListener click = null;// 单击事件
	private IDblclickEventListener dblclick = null;// 双击事件

	/**
	 * menuId is filled in by the owning Menu's constructor, so an item added later through addItem
	 * keeps a null menuId.
	 */
	public MenuItem(String id) {
		this.id = id;
	}

	public MenuItem() {
	}

	/**
	 * 菜单项的json对象
	 */
	public native JavaScriptObject getJsonObject() /*-{
		var self = this;
		var obj = new Object();

		obj.text = this.@cn.valbetor.web.gwt.ui.menu.client.MenuItem::text;
		obj.line = this.@cn.valbetor.web.gwt.ui.menu.client.MenuItem::line;
		obj.disable = this.@cn.valbetor.web.gwt.ui.menu.client.MenuItem::disable;
		obj.menuId = this.@cn.valbetor.web.gwt.ui.menu.client.MenuItem::menuId;
		obj.id = this.@cn.valbetor.web.gwt.ui.menu.client.MenuItem::id;

		if (this.@cn.valbetor.web.gwt.ui.menu.client.MenuItem::icon)
			obj.icon = this.@cn.valbetor.web.gwt.ui.menu.client.MenuItem::icon;
		if (this.@cn.valbetor.web.gwt.ui.menu.client.MenuItem::img)
			obj.img = this.@cn.valbetor.web.gwt.ui.menu.client.MenuItem::img;
		if (this.@cn.valbetor.web.gwt.ui.menu.client.MenuItem::children)
			obj.children = @cn.valbetor.web.gwt.ui.menu.client.MenuItem::toJson(Ljava/util/List;)(this.@cn.valbetor.web.gwt.ui.menu.client.MenuItem::children);

		if (this.@cn.valbetor.web.gwt.ui.menu.client.MenuItem::click)
			obj.click = function(item, element) {
				self.@cn.valbetor.web.gwt.ui.menu.client.MenuItem::click.@cn.valbetor.web.gwt.ui.event.client.IClickEventListener::onClick()();
			};

		if (this.@cn.valbetor.web.gwt.ui.menu.client.MenuItem::dblclick) {
			obj.dblclick = function(event) {
				var item = $wnd.L.availability.itemId2Item(this.id);
				self.@cn.valbetor.web.gwt.ui.menu.client.MenuItem::dblclick.@cn.valbetor.web.gwt.ui.event.client.IDblclickEventListener::dblclick()();
			};
		}
		return obj;
	}-*/;

	/**
	 * The items' option objects as a script array; null stays null.
	 */
	static native JavaScriptObject toJson(List<MenuItem> items) /*-{
		if (items == null)
			return null;
		var array = [];
		for (var i = 0; i < items.@java.util.List::size()(); i++)
			array.push(items.@java.util.List::get(I)(i).@cn.valbetor.web.gwt.ui.menu.client.MenuItem::getJsonObject()());
		return array;
	}-*/;

	/**
	 * 直线
	 */
	public MenuItem line(boolean line) {
		// Marks the item as a separator line.
		this.line = line;
		return this;
	}

	public MenuItem id(String id) {
		this.id = id;
		return this;
	}

	public MenuItem text(String str) {
		this.text = str;
		return this;
	}

	public MenuItem icon(String icon) {
		this.icon = icon;
		return this;
	}

	public MenuItem img(String img) {
		this.img = img;
		return this;
	}

	public MenuItem disable(boolean disable) {
		this.disable = disable;
		return this;
	}

	public MenuItem children(List<MenuItem> children) {
		this.children = children;
		return this;
	}

	public MenuItem click(IClickEventListener click) {
		this.click = click;
		return this;
	}

	public MenuItem dblclick(IDblclickEventListener dblclick) {
		this.dblclick = dblclick;
		return this;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Not a chained setter: it returns nothing and is called by Menu on each item.
	 */
	public void menuId(String menuId) {
		this.menuId = menuId;
	}
}

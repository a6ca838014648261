/*
 * Wraps a script-side menu bar that is built from a MenuBarSetting and placed in a panel whose
 * element carries the setting's id. addItem turns a MenuBarItem into its option object and hands
 * it to the insideWidget held by the base class.
 */
package cn.valbetor.web.gwt.ui.menuBar.client;

import cn.valbetor.web.gwt.ui.core.client.common.AbsComposite;
import cn.valbetor.web.gwt.ui.core.client.extend.HtmlPanel;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.ui.IsWidget;

/**
 * 菜单条
 */
public class MenuBar extends AbsComposite {
	private final static long serialVersionUID = 1L;

	/**
	 * The default setting has no items, so the bar is created empty and filled later through
	 * addItem.
	 */
	public MenuBar() {
		this(new MenuBarSetting());
	}

	public MenuBar(MenuBarSetting setting) {
		super(setting);
	}

	@Override
	public IsWidget init() {
		HtmlPanel panel = new HtmlPanel();
		panel.getElement().setId(setting.getId());
		return panel;
	}

	/**
	 * When the script returns nothing, an alert is shown, but the empty result is still returned.
	 */
	@Override
	public native JavaScriptObject create() /*-{
	    var menuBar = $wnd.L.availability.menuBar.create(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()());
	    if (!(menuBar)) {
	        alert("id error");
	    }
	    return menuBar;
	}-*/;

	/**
	 * 添加 菜单 子项
	 */
	public native void addItem(MenuBarItem item) /*-{
	    var insideWidget = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::insideWidget;
	    insideWidget.addItem(item.@cn.valbetor.web.gwt.ui.menuBar.client.MenuBarItem::getJsonObject()());
	}-*/;
}

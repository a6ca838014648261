/*
 * Wraps a script-side menu object. The constructor tags each item with a menu id and builds a menu
 * with no element, and bind later builds a new one on a widget's element. That new menu replaces
 * the held one each time the widget attaches. Every other method forwards to whichever script menu
 * is held at that moment, so calls made before binding reach the menu with no element. A show
 * handler that is set before binding runs after each bind.
 */
package cn.valbetor.web.gwt.ui.menu.client;

import cn.valbetor.web.gwt.ui.core.client.common.IJson;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Widget;

/**
 * 菜单组件
 */
public class Menu {

	/**
	 * The handler is read inside each bind, so it must be set before the widget attaches for
	 * onShow to fire on that attach.
	 */
	public void setShowListener(IMenuHandler handler) {
		this.menuHandler = handler;
	}

	public interface IMenuHandler {
		void onShow();
	}

	private final static long serialVersionUID = 1L;

	private Widget widget;
	private IJson setting;
	private JavaScriptObject menu;
	private IMenuHandler menuHandler;

	public Menu(MenuSetting setting) {
		this.setting = setting;
		String id = this.setting.getId();
		// When the setting has no id, a unique DOM id is generated with '-' turned into '_', so
		// 'gwt-uid-3' becomes 'gwt_uid_3'. That id goes only to the items and is not written back
		// to the setting.
		if (id == null) {
			id = DOM.createUniqueId();
			id = id.replace("-", "_");
		}
		if (setting.items != null) {
			for (MenuItem item:setting.items) {
				item.menuId(id);
			}
		}
		// Building a menu with no element here lets the forwarding methods work before bind, which
		// later replaces this object.
		this.menu = create();
	}

	public void bind(final Widget widget) {
		// A null or blank id is replaced by a generated one, because the script side finds the
		// element through its id.
		if (widget.getElement().getId() == null || widget.getElement().getId().trim().length() == 0) {
			String id = DOM.createUniqueId();
			id = id.replace("-", "_");

			widget.getElement().setId(id);
		}

		// A widget that is already attached is bound at once. The handler below rebinds on every
		// later attach, and each time it creates a new script menu.
		if (widget.isAttached()) {
			bind(widget.getElement().getId());
		}

		widget.addAttachHandler(new AttachEvent.Handler() {
			@Override
			public void onAttachOrDetach(AttachEvent event) {
				if (event.isAttached()) {
					bind(widget.getElement().getId());
				}
			}
		});
	}

	/**
	 * The element is looked up by id in the document, so the widget must already be in the page.
	 * The result is stored in menu even when creation fails and only the alert shows it.
	 */
	private native void bind(String id) /*-{
		var _obj = $wnd.L.availability.menu.create($doc.getElementById(id), "0", this.@cn.valbetor.web.gwt.ui.menu.client.Menu::setting.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()());
		if (!_obj) {
			alert("id error");
		}
		this.@cn.valbetor.web.gwt.ui.menu.client.Menu::menu = _obj;
		if (this.@cn.valbetor.web.gwt.ui.menu.client.Menu::menuHandler) {
			this.@cn.valbetor.web.gwt.ui.menu.client.Menu::menuHandler.@cn.valbetor.web.gwt.ui.menu.client.Menu.IMenuHandler::onShow()();
		}
		return _obj;
	}-*/;

	public native JavaScriptObject create() /*-{
		var _obj = $wnd.L.availability.menu.create(null, "0", this.@cn.valbetor.web.gwt.ui.menu.client.Menu::setting.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()());
		if (!_obj) {
			alert("id error");
		}
		return _obj;
	}-*/;

	public Widget getPanel() {
		return widget;
	}

	public IJson getSetting() {
		return setting;
	}

	public JavaScriptObject getMenu() {
		return menu;
	}

	public native void setMenuText(String idString, String strString)/*-{
		var menu = this.@cn.valbetor.web.gwt.ui.menu.client.Menu::menu;
		menu.setMenuText(idString, strString);
	}-*/;

	/**
	 * Works on the menu of the Menu passed in, not on this one; hide does the same.
	 */
	public native void hideAllSubMenu(Menu menuObj)/*-{
		var menu = menuObj.@cn.valbetor.web.gwt.ui.menu.client.Menu::menu;
		menu.hideAllSubMenu();
	}-*/;

	public native void addItem(MenuItem item)/*-{
		var menu = this.@cn.valbetor.web.gwt.ui.menu.client.Menu::menu;
		menu.addItem(item.@cn.valbetor.web.gwt.ui.menu.client.MenuItem::getJsonObject()());
	}-*/;

	public native int getItemCount()/*-{
		var menu = this.@cn.valbetor.web.gwt.ui.menu.client.Menu::menu;
		return menu.getItemCount();
	}-*/;

	public native boolean isEnable(String idString)/*-{
		var menu = this.@cn.valbetor.web.gwt.ui.menu.client.Menu::menu;
		return menu.isEnable(idString);
	}-*/;

	public native void setDisabled(String idString)/*-{
		var menu = this.@cn.valbetor.web.gwt.ui.menu.client.Menu::menu;
		menu.setDisabled(idString);
	}-*/;

	public native void setEnabled(String idString)/*-{
		var menu = this.@cn.valbetor.web.gwt.ui.menu.client.Menu::menu;
		menu.setEnabled(idString);
	}-*/;

	public native void removeItem(String idString)/*-{
		var menu = this.@cn.valbetor.web.gwt.ui.menu.client.Menu::menu;
		menu.removeItem(idString);
	}-*/;

	public native void toggle() /*-{
		var menu = this.@cn.valbetor.web.gwt.ui.menu.client.Menu::menu;
		menu.toggle();
	}-*/;

	public native void hide(Menu menuObj) /*-{
		var menu = menuObj.@cn.valbetor.web.gwt.ui.menu.client.Menu::menu;
		menu.hide();
	}-*/;
}

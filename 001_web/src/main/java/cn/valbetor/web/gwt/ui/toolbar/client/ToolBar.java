package cn.valbetor.web.gwt.ui.toolbar.client;

import cn.valbetor.web.gwt.ui.core.client.common.AbsComposite;
import cn.valbetor.web.gwt.ui.core.client.extend.HtmlPanel;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.ui.IsWidget;

/**
 * Toolbar widget; items are added and changed through native methods keyed by item id.
 */
public class ToolBar extends AbsComposite {

	private static final long serialVersionUID = 1L;

	public ToolBar(JavaScriptObject jsElement) {
		super(jsElement);
	}

	public ToolBar(ToolBarSetting setting) {
		super(setting);

	}

	@Override
	public IsWidget init() {
		HtmlPanel panel = new HtmlPanel();
		// The panel takes the setting id so the native toolbar can be created over this element.
		panel.getElement().setId(this.setting.getId());
		return panel;
	}

	@Override
	public void refresh() {
		super.refresh();
	}

	/**
	 * Builds the w2ui toolbar over this widget's element, named by its id.
	 */
	@Override
	public native JavaScriptObject create() /*-{
		var id = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getId()();
		var json = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.toolbar.client.ToolBarSetting::getJsonObject()();
		var items = [];
		for (var i = 0; i < json.items.length; i++) {
			items.push(@cn.valbetor.web.gwt.ui.toolbar.client.ToolBar::toItem(Lcom/google/gwt/core/client/JavaScriptObject;)(json.items[i]));
		}
		if ($wnd.w2ui[id]) {
			$wnd.w2ui[id].destroy();
		}
		return $wnd.jQuery("#" + id).w2toolbar({
			name : id,
			items : items
		});
	}-*/;

	/**
	 * A ToolBarItem's options as a w2ui toolbar item: a line is a break, icon names the icon
	 * class, img is shown before the text and click runs on the item's click.
	 */
	private static native JavaScriptObject toItem(JavaScriptObject item) /*-{
		if (item.line) {
			return {
				type : "break",
				id : item.id
			};
		}
		return {
			type : item.type || (item.menu ? "menu" : "button"),
			items : item.menu ? (item.menu.items || item.menu) : undefined,
			id : item.id,
			text : (item.img ? "<img src='" + item.img + "' style='vertical-align:middle'/> " : "") + item.text,
			icon : item.icon ? "l-icon l-icon-" + item.icon : null,
			disabled : item.disable,
			color : item.color,
			style : item.width ? "width:" + item.width + "px" : "",
			onClick : item.click
		};
	}-*/;

	/**
	 * Item methods work on the id given to each item when it was created.
	 */
	public native void addItem(ToolBarItem item) /*-{
		this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement.add(@cn.valbetor.web.gwt.ui.toolbar.client.ToolBar::toItem(Lcom/google/gwt/core/client/JavaScriptObject;)(item.@cn.valbetor.web.gwt.ui.toolbar.client.ToolBarItem::getJsonObject()()));
	}-*/;

	public native void removeItem(String itemId) /*-{
		this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement.remove(itemId);
	}-*/;

	public native void setDisabled(String itemId) /*-{
		this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement.disable(itemId);
	}-*/;

	public native void setEnabled(String itemId) /*-{
		this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement.enable(itemId);
	}-*/;

	public native boolean isEnable(String itemId) /*-{
		return !this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement.get(itemId).disabled;
	}-*/;

	public native void setVisible(String itemId, boolean visible) /*-{
		if (visible) {
			this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement.show(itemId);
		} else {
			this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement.hide(itemId);
		}
	}-*/;

	public native void setText(String itemId, String text) /*-{
		this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement.set(itemId, {
			text : text
		});
	}-*/;
}

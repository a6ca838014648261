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

	@Override
	public native JavaScriptObject create()
;

	/**
	 * Item methods work on the id given to each item when it was created.
	 */
	public native void addItem(ToolBarItem item)
;

	public native void removeItem(String itemId)
;

	public native void setDisabled(String itemId)
;

	public native void setEnabled(String itemId)
;

	public native boolean isEnable(String itemId)
;

	public native void setVisible(String itemId, boolean visible)
;

	public native void setText(String itemId, String text)
;
}

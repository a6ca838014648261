package cn.valbetor.web.gwt.ui.tab.client;

import cn.valbetor.web.gwt.ui.core.client.common.AbsComposite;
import cn.valbetor.web.gwt.ui.core.client.extend.HtmlPanel;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.ui.IsWidget;

/**
 * Tab item
 *
 */
public class TabItem extends AbsComposite {

	/**
	 * Only a markup carrier read by the tab plugin; it has no script instance of its own.
	 */
	private static final long serialVersionUID = 1L;

	public TabItem(final TabItemSetting setting) {
		super(setting);
	}

	@Override
	public IsWidget init() {
		// The plugin reads the title, tabid, lselected and showClose values from the element, so they
		// must be set before the parent Tab is created.
		final HtmlPanel item = new HtmlPanel();
		item.getElement().setAttribute("title",
				((TabItemSetting) setting).getTitle());
		item.getElement().setAttribute("tabid",
				((TabItemSetting) setting).getTabid());
		item.getElement().setPropertyBoolean("lselected",
				((TabItemSetting) setting).isLselected());
		item.getElement().setPropertyBoolean("showClose",
				((TabItemSetting) setting).isShowClose());
		return item;
	}

	public void add(final IsWidget w) {
		((HtmlPanel) getWidget()).add(w);
	}

	/**
	 * Returns an empty object because no plugin is bound to a single tab item.
	 */
	@Override
	public JavaScriptObject create() {
		return JavaScriptObject.createObject();

	}
}

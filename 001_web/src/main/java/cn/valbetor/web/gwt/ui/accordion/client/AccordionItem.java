/*
 * One accordion section. init builds an HtmlPanel whose title attribute holds the title from
 * AccordionItemSetting, add places a widget in that panel, and create returns an empty JavaScript
 * object.
 */
package cn.valbetor.web.gwt.ui.accordion.client;

import cn.valbetor.web.gwt.ui.core.client.common.AbsComposite;
import cn.valbetor.web.gwt.ui.core.client.extend.HtmlPanel;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.ui.IsWidget;

public class AccordionItem extends AbsComposite {
	private static final long serialVersionUID = 1L;

	public AccordionItem(String title) {
		super(new AccordionItemSetting(title));
	}

	@Override
	public IsWidget init() {
		HtmlPanel item = new HtmlPanel();
		item.getElement().setAttribute("title",((AccordionItemSetting) setting).getTitle());
		return  item;
	}

	public void add(final IsWidget w) {
		// A null widget is skipped silently, so nothing is added.
		if (w != null)
			((HtmlPanel)getWidget()).add(w);
	}


	@Override
	public JavaScriptObject create() {
		return JavaScriptObject.createObject();
	}

}

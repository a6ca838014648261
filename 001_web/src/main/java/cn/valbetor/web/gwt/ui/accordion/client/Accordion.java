package cn.valbetor.web.gwt.ui.accordion.client;

import cn.valbetor.web.gwt.ui.core.client.common.AbsComposite;
import cn.valbetor.web.gwt.ui.core.client.extend.HtmlPanel;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.ui.IsWidget;

/**
 * Accordion widget backed by a jQuery accordion; the root panel carries the setting id so create()
 * can find it by getID().
 */
public class Accordion extends AbsComposite {
	private static final long serialVersionUID = 1L;

	public Accordion() {
		this(new AccordionSetting());
	}

	public Accordion(AccordionSetting setting) {
		super(setting);
	}

	@Override
	public IsWidget init() {
		HtmlPanel panel = new HtmlPanel();
		panel.getElement().setId(setting.getId());
		return panel;
	}

	/**
	 * Each item becomes its own AccordionItem panel, titled by its title attribute, appended in
	 * call order to the root panel.
	 */
	public void addItem(String title, IsWidget widget) {
		AccordionItem item = new AccordionItem(title);
		item.add(widget);
		((HtmlPanel) getWidget()).add(item);
	}

	/**
	 * Merges the setting JSON with a create callback that inserts a ui-menu-line div after the
	 * accordion element, then sizes it to its parent. Returns null, so no JavaScript handle is
	 * kept.
	 */
	@Override
	public native JavaScriptObject create() /*-{
		var dom = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()();
		var thiz = this;
		var accordion = $wnd.jQuery(dom).accordion($wnd.jQuery
				.extend(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getSetting()().@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()(),
						{
							create : function(event, ui) {
								var thiz = thiz;
								var thisdiv = $wnd.jQuery(this);
								$wnd.jQuery("<div class='ui-menu-line'>").insertAfter(
										thisdiv);
							}
						}));

		this.@cn.valbetor.web.gwt.ui.accordion.client.Accordion::onResize()();
		return null;
	}-*/;

	public native void setHeight(int height)/*-{
		var dom = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()();
		$wnd.jQuery(dom).accordion("option", "setHeight", height);
	}-*/;

	/**
	 * Sets the height once from the parent now, then again on every resize event of the parent.
	 */
	public native void onResize()/*-{
		var thiz = this;
		var dom = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()();
		var container = $wnd.jQuery(dom).parent();
		thiz
				.@cn.valbetor.web.gwt.ui.accordion.client.Accordion::setHeight(I)(container
						.height());

		$wnd.jQuery(container).resize(function() {
			thiz.@cn.valbetor.web.gwt.ui.accordion.client.Accordion::setHeight(I)(container
					.height());
		});
	}-*/;

	@Override
	public void refresh() {
		super.refresh();
	}
}

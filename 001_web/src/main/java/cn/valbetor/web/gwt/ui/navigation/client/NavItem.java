/*
 * Navigation entries as widgets: one form is a paragraph whose span holds the item's text and can
 * be marked selected; the other is the three-part hover marker.
 */
package cn.valbetor.web.gwt.ui.navigation.client;

import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Widget;

public class NavItem extends Widget {
	private Element span;

	private String id;

	public NavItem(Navigation navigation, String text, String id, String url) {

		Element div = DOM.createElement("P");
		this.setElement(div);
		span = DOM.createSpan();
		span.setClassName("currHover");
		// setInnerText keeps the text from being parsed as HTML.
		span.setInnerText(text);
		this.id = id;
		this.getElement().appendChild(span);
	}

	public NavItem() {
		this.setElement(DOM.createDiv());
		this.getElement().setClassName("publicNavHover");
		this.getElement()
				.setInnerHTML(
						"<div class=\"publicNavHoverF\"></div><div class=\"publicNavHoverM\"></div><div class=\"publicNavHoverE\"></div>");
	}

	public String getItemId() {
		return id;
	}

	/**
	 * Only items built with the four-argument constructor have a span; on the marker form span is
	 * null and this throws.
	 */
	public void checked(boolean checked) {
		if (checked) {
			this.span.addClassName("hover");
		} else {
			this.span.removeClassName("hover");
		}
	}
}

/*
 * A list item for Navigation1 whose span carries the item id in a kyMenuId attribute, which
 * Navigation1's click handler reads to select the item.
 */
package cn.valbetor.web.gwt.ui.navigation.client;

import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Widget;

public class NavItem1 extends Widget {
	private String id;

	public NavItem1(Navigation1 navigation, String text, String id, String url) {
		this.setElement(DOM.createElement("li"));
		// Each value is HTML-escaped before it goes into the markup; a null value is written as
		// the text null.
		String idHtml = id == null ? "null" : SafeHtmlUtils.htmlEscape(id);
		String urlHtml = url == null ? "null" : SafeHtmlUtils.htmlEscape(url);
		String textHtml = text == null ? "null" : SafeHtmlUtils.htmlEscape(text);
		this.getElement().setInnerHTML(" <span kyMenuId=\"" + idHtml+ "\"><img style=\"width:48px;height:48px;\" src=\"" + urlHtml+ "\" title=\"" + textHtml + "\" /><h2>" + textHtml + "</h2></span>");
		this.id = id;
	}

	public String getItemId() {
		return id;
	}
}

package cn.valbetor.web.gwt.ui.navigation.client;

import cn.valbetor.web.gwt.ui.core.client.extend.HtmlPanel;

import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.SimplePanel;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a top navigation bar whose hover indicator slides under the selected or hovered span. It
 * relies on jQuery being present on $wnd.
 */
public class Navigation extends Composite {
	SimplePanel sp = new SimplePanel();
	HtmlPanel panel = new HtmlPanel();
	private List<NavItem> items = new ArrayList<NavItem>();
	private List<NavigationSelectHandler> handlers = new ArrayList<NavigationSelectHandler>();
	/**
	 * -1 means no item is selected. navHover returns early for it.
	 */
	private int currentNavIndex = -1;

	public Navigation() {
		sp.getElement().setClassName("publicNav");
		sp.getElement().setId("publicNav");
		this.initWidget(sp);
		panel.getElement().setClassName("publicNav_nav");
		sp.add(panel);
		this.addAttachHandler(new AttachEvent.Handler() {
			@Override
			public void onAttachOrDetach(AttachEvent event) {
				// The hover indicator is added on each attach, then load binds the mouse handlers
				// and positions the indicator.
				if (event.isAttached()) {
					panel.add(new NavItem());
					load();
				}
			}
		});

	}

	/**
	 * Selecting the current index again does nothing and fires no event. With fireEvent set, the
	 * index must be valid in items, or get throws.
	 */
	public void setSelectedItem(int index, boolean fireEvent) {
		if (currentNavIndex == index)
			return;
		currentNavIndex = index;
		if (this.isAttached())
			navHover(currentNavIndex);
		if (fireEvent) {
			for (NavigationSelectHandler handler : handlers) {
				handler.select(items.get(currentNavIndex).getItemId());
			}
		}
	}

	public void addSelectHandler(NavigationSelectHandler handler) {
		handlers.add(handler);
	}

	public void addItem(String text, String id, String url) {
		NavItem item = new NavItem(this, text, id, url);
		panel.add(item);
		items.add(item);
	}

	/**
	 * This calls load first, which rebinds the document-ready handlers. It skips a span that
	 * already has "hover". The indicator animates over 500 ms to top - 65 - 27, so 92 px above the
	 * span's top.
	 */
	private native void navHover(int index)/*-{
		this.@cn.valbetor.web.gwt.ui.navigation.client.Navigation::load()();
		var arrlist = $wnd.$($doc).find(".publicNav_nav").find(
				".publicNavHover");
		if (index==-1) return;
		var currentMenuname = $wnd.$($doc).find("#publicNav").find(
				".publicNav_nav").find("P").find("SPAN").get(index);
		if (currentMenuname == null) {
			return;
		}
		var item = $wnd.$(currentMenuname);
		if (item.hasClass("hover")) {
			return;
		}
		var left = item.position().left;
		var top = item.position().top;
		var right = item.position().left + item.width();
		var bottom = item.position().top + item.height();
		var height = item.height();
		basePostion = $wnd.$(arrlist[0]).position();
		var itemtopMove = -27;
		arrlist.animate({
			width : item.width(),
			left : left,
			top : top - 65 + itemtopMove,
			height : height,
			opacity : 1
		}, 500, function() {
		});
	}-*/;

	/**
	 * Runs when the document is ready. The start item is the last "ul .selected", or else
	 * "#ulPublic .cur". The indicator jumps there at once (duration 0), or hides if none is found.
	 * On hover it animates over 500 ms. On mouseout it returns to the anchor whose em has
	 * "selected", or hides.
	 */
	private native void load()/*-{
		$wnd.$($doc).ready(
				function() {
					var thisl;
					$wnd.$($doc).find("ul .selected").each(function() {
						thisl = $wnd.$(this);
					});
					if (thisl == null || thisl == undefined
							|| thisl.length == 0) {
						thisl = $wnd.$($doc).find("#ulPublic .cur");
					}
					if (thisl.length > 0) {
						$wnd.$(".publicNavHover").show();
						var item = thisl;
						var left = item.position().left - 2;
						var top = item.position().top;
						var right = item.position().left + item.width();
						var bottom = item.position().top + item.height();
						var height = item.height();
						var basePostion = $wnd.$($wnd.$(".publicNavHover"))
								.position();
						var itemtopMove = -27;
						 $wnd.$(".publicNavHover").animate({
							left : left + 'px',
							top : top + itemtopMove + 'px',
							width : item.width() + 'px',
							height : height + 'px',
							opacity : 1
						}, 0, function() {
						});
					} else {
						 $wnd.$(".publicNavHover").hide();
					}
					 $wnd.$(".publicNav_nav span").mouseover(function() {
						 $wnd.$(".publicNavHover").show();
						var left = $wnd.$(this).position().left;
						var top = $wnd.$(this).position().top;
						var right = $wnd.$(this).position().left
								+ $wnd.$(this).width();
						var bottom = $wnd.$(this).position().top
								+ $wnd.$(this).height();
						var height = $wnd.$(this).height();
						var basePostion = $wnd.$(
								$wnd.$(".publicNavHover")).position();
						var itemtopMove = -27;
						 $wnd.$(".publicNavHover").stop(true);
						 $wnd.$(".publicNavHover").animate({
							left : left-2 + 'px',
							top : top + itemtopMove + 'px',
							width : $wnd.$(this).width() + 'px',
							height : height + 'px',
							opacity : 1
						}, 500, function() {
						});
					});
					 $wnd
							.$(".publicNav_nav span")
							.mouseout(
									function() {
										var currentMenu;
										 $wnd
												.$("#ulPublic a")
												.each(function() {
													var span = $wnd.$(this).find("em");
													if ($wnd
															.$(span)
															.hasClass("selected")) {
														currentMenu = $wnd.$(this);
														return;
													}
												});
										if (currentMenu) {
											 $wnd.$(".publicNavHover").stop(true);
											var currentMenuname = currentMenu.find("span")
											var left = $wnd.$(currentMenuname).position().left - 2;
											var top = $wnd.$(currentMenuname).position().top;
											var right = $wnd.$(currentMenuname).position().left + $wnd.$(currentMenuname).width();
											var bottom = $wnd.$(currentMenuname).position().top + $wnd.$(currentMenuname).height();
											var height = $wnd.$(currentMenuname).height();
											var basePostion = $wnd.$(
													$wnd
															.$("publicNavHover"))
													.position();
											var itemtopMove = -27;
											 $wnd.$(".publicNavHover").animate({
												left : left + 'px',
												top : top + itemtopMove + 'px',
												width : $wnd.$(currentMenuname).width() + 'px',
												height : height + 'px',
												opacity : 1
											}, 500, function() {
											});
										} else {
											 $wnd.$(".publicNavHover").hide();
										}
									});
				});
	}-*/;
}

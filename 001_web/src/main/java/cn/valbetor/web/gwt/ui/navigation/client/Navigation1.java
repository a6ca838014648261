package cn.valbetor.web.gwt.ui.navigation.client;

import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a list-style navigation. Its hover pieces are positioned relative to #publicNav.
 */
public class Navigation1  extends Widget {
	private List<NavigationSelectHandler> handlers = new ArrayList<NavigationSelectHandler>();
	private String itemId;

	public Navigation1() {
		this.setElement(DOM.createElement("ul"));
		this.getElement().setClassName("nav");
		this.addAttachHandler(new AttachEvent.Handler() {
			@Override
			public void onAttachOrDetach(AttachEvent event) {
				if (event.isAttached()) {
					init();
				}
			}
		});
	}
	/**
	 * Positions are offset by #publicNav's position. Piece 0 sits 113 px above the anchor. Piece 1
	 * goes directly under piece 0. Piece 2 is centred vertically on the anchor. With no selected
	 * anchor on mouseout, the pieces collapse to zero size.
	 */
	public native void init()/*-{
		var self = this;
		$wnd.$(this.@com.google.gwt.user.client.ui.UIObject::getElement()()).off('click').on('click', 'span[kyMenuId]', $entry(function() {
			self.@cn.valbetor.web.gwt.ui.navigation.client.Navigation1::setSelectedItem(Ljava/lang/String;Z)($wnd.$(this).attr('kyMenuId'), true);
		}));
		$wnd.$(document).ready(function() {
			var arrlist = $wnd.$("#ulPublic").find(".publicNavHover");
			var baseHoverPosition = $wnd.$("#publicNav").position();
			var publicNavListhover = $wnd.$("#publicNavListhover");
			$wnd.$("#ulPublic a").mouseover(
					function() {
						var left = $wnd.$(this).position().left - baseHoverPosition.left;
						var top = $wnd.$(this).position().top - baseHoverPosition.top;
						var right = $wnd.$(this).position().left + $wnd.$(this).width() - baseHoverPosition.left;
						var bottom = $wnd.$(this).position().top + $wnd.$(this).height()- baseHoverPosition.top;
						var height = $wnd.$(this).height();
						var basePostion = $wnd.$(arrlist[0]).position();
						var itemtopMove = -113;
						arrlist.eq(0).css({
							left : (left -4) + 'px',
							top : (top+ itemtopMove ) + 'px'
						});
						arrlist.eq(1).css({
							left : (left - 4 ) + 'px',
							top : arrlist.eq(0).position().top + arrlist.eq(0).height()
									+ 'px'
						});
						arrlist
								.eq(2)
								.css(
										{
											left : (left-4)  + 'px',
											top : (top+ $wnd.$(this).height()/2 - arrlist.eq(2).height()/2 ) + 'px'
										});
						publicNavListhover.eq(0).height($wnd.$(this).height());
						publicNavListhover.eq(0).width($wnd.$(this).width());
						publicNavListhover.eq(0).css({
							position : 'absolute',
							left : left + 'px',
							top : top + 'px'
						});
					});
			$wnd.$("#ulPublic a").mouseout(
					function() {
						var currentMenu;
						$wnd.$("#ulPublic a").each(function() {
							var span = $wnd.$(this).find("em");
							if ($wnd.$(span).hasClass("selected")) {
								currentMenu = $wnd.$(this);
								return;
							}
						});
						if (currentMenu) {
							var left = currentMenu.position().left - baseHoverPosition.left;
							var top = currentMenu.position().top - baseHoverPosition.top;
							var right = currentMenu.position().left + currentMenu.width()- baseHoverPosition.left;
							var bottom = currentMenu.position().top + currentMenu.height()- baseHoverPosition.top;
							var height = currentMenu.height();
							var basePostion = $wnd.$(arrlist[0]).position();
							var itemtopMove = -113;
							arrlist.eq(0).css({
								left : (left - 4) + 'px',
								top : (top + itemtopMove) + 'px'
							});
							arrlist.eq(1).css({
								left : (left - 4) + 'px',
								top : arrlist.eq(0).position().top
										+ arrlist.eq(0).height() + 'px'
							});
							arrlist
									.eq(2)
									.css(
											{
												left : (left-4)  + 'px',
												top : (top + currentMenu.height()/2+currentMenu.height()/2 - arrlist.eq(2).height()/2)
														+ 'px'
											});
						} else {
							arrlist.eq(0).css({
								width : 0
							});
							arrlist.eq(1).css({
								width : 0
							});
							arrlist.eq(2).css({
								height : 0
							});
						}
					});
		});
	}-*/;

	/**
	 * Only the item whose kyMenuId equals itemId keeps "cur". All others lose it.
	 */
	private native void selected(String itemId)/*-{
		this.@cn.valbetor.web.gwt.ui.navigation.client.Navigation1::itemId = itemId;
		var nav = $wnd.$(this.@com.google.gwt.user.client.ui.UIObject::getElement()());
		nav.find("span[kyMenuId='"+itemId+"']").addClass("cur");
		nav.find('span[kyMenuId!="'+itemId+'"]').removeClass("cur");
	}-*/;

	/**
	 * This compares by reference, so only the same String object skips the update. Equal strings
	 * that are different objects reselect and refire.
	 */
	public void setSelectedItem(String itemId, boolean fireEvent) {
		if (this.itemId == itemId)
			return;
		selected(itemId);
		if (fireEvent) {
			for (NavigationSelectHandler handler : handlers) {
				handler.select(itemId);
			}
		}
	}

	public void addSelectHandler(NavigationSelectHandler handler) {
		handlers.add(handler);
	}

	public void addItem(String text, String id, String url) {
		NavItem1 item = new NavItem1(this,text, id, url);
		// The item's element is appended directly. NavItem1 is not added as a child widget.
		this.getElement().appendChild(item.getElement());
	}
	
}

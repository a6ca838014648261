/*
 * Builds a side menu as a dl element for a jQuery accordion. Each group is a dd holding a title
 * div and a ul of items, and each item is an li tagged with its page id. Items may be added before
 * attachment. The first attach runs init, which starts the accordion and routes item clicks to
 * clickItem and the registered handlers. openGroup opens a group by clicking its title div, and
 * selectedItem moves the active mark to a given item.
 */
package cn.valbetor.web.gwt.ui.accordion.client;

import com.google.gwt.dom.client.Element;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JqueryAccord1 extends Widget implements IAccord{
	private List<IAccordItemClickHanlder> handlers = new ArrayList<IAccordItemClickHanlder>();
	/**
	 * Maps a group id to that group's item list, which is created on the group's first addItem.
	 */
	Map<String, Element> map = new HashMap<String,Element>();
	public JqueryAccord1(){
		//jquery-ui 左侧菜单
		 Element e = DOM.createElement("dl");
		 e.setClassName("leftmenu");
		 setElement(e);
		 addAttachHandler(new AttachEvent.Handler() {
			 // Set after the first attach so that init starts the accordion only once.
			 private boolean flag = false;
			 
			@Override
			public void onAttachOrDetach(AttachEvent event) {
				if(event.isAttached()){
					if(!flag){
						init();
						flag = true;
					}
				}
			}
		});
	}
	
	/* (non-Javadoc)
	 * @see cn.valbetor.web.gwt.ui.accordion.client.IAccord#addItemClickHandler(cn.valbetor.web.gwt.ui.accordion.client.IAccordItemClickHanlder)
	 */
	@Override
	public void addItemClickHandler(IAccordItemClickHanlder handler){
		// Null handlers and duplicate handlers are ignored.
		if(handler != null && !handlers.contains(handler)){
			handlers.add(handler);
		}

	}
	
	/* (non-Javadoc)
	 * @see cn.valbetor.web.gwt.ui.accordion.client.IAccord#openGroup(java.lang.String)
	 */
	@Override
	public native void openGroup(String groupId)/*-{
		var dom = this.@cn.valbetor.web.gwt.ui.accordion.client.JqueryAccord1::getElement()();
		$wnd.jQuery(dom).find("ul[kygroupid='"+groupId+"']").prev("div.title").click();
	}-*/;
	/**
	 * Id of the last item marked through selectedItem or a click. selectedItem clears active only
	 * on this one remembered item, while a click clears every li.active. selectedItem still adds
	 * active to the given item even when its id matches.
	 */
	private String currentSelectedItem;
	/* (non-Javadoc)
	 * @see cn.valbetor.web.gwt.ui.accordion.client.IAccord#selectedItem(java.lang.String)
	 */
	@Override
	public native  void selectedItem(String itemId)/*-{
		var currentSelectedItem = this.@cn.valbetor.web.gwt.ui.accordion.client.JqueryAccord1::currentSelectedItem;
		var dom = this.@cn.valbetor.web.gwt.ui.accordion.client.JqueryAccord1::getElement()();
		if(currentSelectedItem!= itemId){
			$wnd.jQuery(dom).find("li[kypageid='"+currentSelectedItem+"']").removeClass("active");
		}
		$wnd.jQuery(dom).find("li[kypageid='"+itemId+"']").addClass("active");
		this.@cn.valbetor.web.gwt.ui.accordion.client.JqueryAccord1::currentSelectedItem = itemId;
	}-*/;

	private void clickItem(String itemId){
		this.currentSelectedItem = itemId;
		for(IAccordItemClickHanlder handler: handlers){
			handler.onClick(itemId);
		}
	}
	
	/**
	 * heightStyle 'content' sizes each panel to its own content. A click on an item moves the
	 * "active" mark to it and hands the item's id to clickItem.
	 */
	private native void init()/*-{
		var dom = this.@cn.valbetor.web.gwt.ui.accordion.client.JqueryAccord1::getElement()();
		var thiz = this;
		$wnd.jQuery(dom).accordion({
			heightStyle:'content',
			header:'> dd > div.title'
		}).on('click', 'li[kypageid]', $entry(function() {
			$wnd.jQuery(dom).find('li.active').removeClass('active');
			$wnd.jQuery(this).addClass('active');
			thiz.@cn.valbetor.web.gwt.ui.accordion.client.JqueryAccord1::clickItem(Ljava/lang/String;)($wnd.jQuery(this).attr('kypageid'));
		}));
	}-*/;
	/* (non-Javadoc)
	 * @see cn.valbetor.web.gwt.ui.accordion.client.IAccord#addItem(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void addItem(String groupId, String groupLabel, String groupIcon, String itemId, String itemLabel, String itemIcon){
		Element ul = map.get(groupId);
		if(ul == null){
			Element container = DOM.createElement("dd");			
			// A null or blank icon falls back to the default image. For example, "  " trims to
			// length 0.
			if(groupIcon == null || groupIcon.trim().length() == 0){
				groupIcon = "images/leftico01.png";
			}
			// The icon path and the label are HTML-escaped before they go into the markup.
			// String.valueOf turns a null label into the text null.
			container.setInnerHTML("<div class=\"title\"><span><img style=\"width:16px;height:16px\" src=\""+SafeHtmlUtils.htmlEscape(groupIcon)+"\" /></span>"+SafeHtmlUtils.htmlEscape(String.valueOf(groupLabel))+"</div>");
			ul = DOM.createElement("ul");
			ul.setClassName("menuson");
			// openGroup finds the group by this attribute under its lowercase name kygroupid.
			ul.setAttribute("kyGroupId", groupId);
			container.appendChild(ul);
			map.put(groupId, ul);
			getElement().appendChild(container);
		}
		if(itemIcon == null || itemIcon.trim().length() == 0){
			itemIcon = "images/list.gif";
		}
		Element li = DOM.createElement("li");
		// The kypageid attribute is what init's click delegate reads and what selectedItem
		// searches for.
		li.setAttribute("kyPageId", itemId);
		li.setInnerHTML(" <cite style=\"padding-right:5px\"><img style=\"width:16px;height:16px;\" src=\""+SafeHtmlUtils.htmlEscape(itemIcon)+"\" /></cite><label>"+SafeHtmlUtils.htmlEscape(String.valueOf(itemLabel))+"</label><i></i>");
		ul.appendChild(li);
	}
}

/*
 * Builds a two-level side menu as a ul element and hands it to a jQuery accordion plugin. addItem
 * fills the DOM with group and item elements, and this can happen before the widget is attached.
 * The first attach runs init, which starts the plugin and routes item clicks back to clickItem.
 * clickItem and selectedItem share currentSelectedItem, and clickItem passes the clicked id to
 * each registered handler.
 */
package cn.valbetor.web.gwt.ui.accordion.client;

import com.google.gwt.dom.client.Element;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JqueryAccord extends Widget implements IAccord{
	private List<IAccordItemClickHanlder> handlers = new ArrayList<IAccordItemClickHanlder>();
	/**
	 * Maps a group id to that group's submenu ul, so later items with the same group id land in
	 * the same list. A null group id is also a valid key.
	 */
	Map<String, Element> map = new HashMap<String,Element>();
	public JqueryAccord(){
		//jquery-ui 左侧菜单
		 Element e = DOM.createElement("ul");
		 e.setId("accordion");
		 e.setClassName("accordion");
		 setElement(e);
		 addAttachHandler(new AttachEvent.Handler() {
			 // Makes init run only on the first attach, so detaching and attaching again does not
			 // start the plugin a second time.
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
		// Null handlers and handlers already registered are ignored, so each handler is called
		// once per click.
		if(handler != null && !handlers.contains(handler)){
			handlers.add(handler);
		}

	}
	/**
	 * Id of the item last selected or clicked, starting as null. A first selectedItem call with a
	 * non-null id therefore passes the comparison, and its search for kymenuid='null' removes
	 * nothing.
	 */
	private String currentSelectedItem;
	/* (non-Javadoc)
	 * @see cn.valbetor.web.gwt.ui.accordion.client.IAccord#selectedItem(java.lang.String)
	 */
	@Override
	public native  void selectedItem(String itemId)/*-{
		var currentSelectedItem = this.@cn.valbetor.web.gwt.ui.accordion.client.JqueryAccord::currentSelectedItem;
		if(currentSelectedItem!= itemId){
			var root = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.accordion.client.JqueryAccord::getElement()());
			root.find("li[kymenuid='"+currentSelectedItem+"']").removeClass("selected");
			root.find("li[kymenuid='"+itemId+"']").addClass("selected").parent().show();
			this.@cn.valbetor.web.gwt.ui.accordion.client.JqueryAccord::currentSelectedItem = itemId;
		}
	}-*/;
	
	private void clickItem(String itemId){
		// The id is recorded before the handlers run, so a handler that calls selectedItem with
		// the same id finds it already current, and nothing changes.
		this.currentSelectedItem = itemId;
		for(IAccordItemClickHanlder handler: handlers){
			handler.onClick(itemId);
		}
	}
	
	private native void init()/*-{
		var dom = this.@cn.valbetor.web.gwt.ui.accordion.client.JqueryAccord::getElement()();
		var thiz = this;
		$wnd.jQuery(dom).accordion({
			frame  : "menu",
			items  : "a",
			header : ".link",
			content : "ul",
			panelHeight : "auto",
			load: function(event,ui){
				ui.panel.find("ul").delegate("li","click",function(event){
					var kymenuid = $wnd.jQuery(this).attr("kymenuid");
					thiz.@cn.valbetor.web.gwt.ui.accordion.client.JqueryAccord::clickItem(Ljava/lang/String;)(kymenuid);
				});
			}
		});
	}-*/;
	/* (non-Javadoc)
	 * @see cn.valbetor.web.gwt.ui.accordion.client.IAccord#addItem(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void addItem(String groupId, String groupLabel, String groupIcon, String itemId, String itemLabel, String itemIcon){
		Element ul = map.get(groupId);
		if(ul == null){
			Element container = DOM.createElement("li");	
			//UI模板 目录分组  UL标签
			Element link = DOM.createDiv();
			link.setClassName("link");
			Element ip = DOM.createElement("i");
			ip.setClassName("fa");
			ip.addClassName("fa-paint-brush");
			// The text is set before the icons are added because setInnerText replaces all
			// children. The chevron is then appended after the text.
			link.setInnerText(groupLabel);
			link.insertFirst(ip);
			Element ia = DOM.createElement("i");
			ia.setClassName("fa");
			ia.addClassName("fa-chevron-down");
			link.appendChild(ia);
			container.appendChild(link);
			ul = DOM.createElement("ul");
			ul.setClassName("submenu");
			container.appendChild(ul);
			map.put(groupId, ul);
			getElement().appendChild(container);
		}
		//UI模板 目录分组  ul标签
		Element li = DOM.createElement("li");
		// HTML documents lowercase attribute names, so this kyMenuId is what the kymenuid
		// selectors in selectedItem and init match.
		li.setAttribute("kyMenuId", itemId);
		Element span = DOM.createSpan();
		span.setInnerText(itemLabel);
		li.appendChild(span);
		ul.appendChild(li);
	}
	@Override
	/**
	 * jquery 左侧菜单暂不支持闭合开启
	 */
	public void openGroup(String groupId) {
		
	}
}

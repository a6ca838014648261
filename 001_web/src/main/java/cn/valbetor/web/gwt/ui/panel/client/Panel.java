/*
 * Wraps a ligerPanel around an HtmlPanel: init creates the panel element with the setting's id,
 * create applies the plugin with the setting's JSON, and the other methods find the panel again by
 * that id in the document. flag records whether the collapse button and tool area are hidden, and
 * collapse, expand and toggle keep it in step.
 */
package cn.valbetor.web.gwt.ui.panel.client;

import cn.valbetor.web.gwt.ui.core.client.common.AbsComposite;
import cn.valbetor.web.gwt.ui.core.client.extend.HtmlPanel;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.ui.IsWidget;

public class Panel extends AbsComposite {

	private static final long serialVersionUID = 1L;
	private boolean flag = false;
	private HtmlPanel panel;
	public Panel() {
		this(new PanelSetting());
	}

	public Panel(PanelSetting setting) {
		super(setting);
	}

	/**
	 * panel stays null until this runs, so addWidget, create and the JSNI methods all need init
	 * first.
	 */
	@Override
	public IsWidget init() {
		panel = new HtmlPanel();
		panel.getElement().setId(setting.getId());
		return panel;
	}

	public void addWidget(IsWidget widget) {
		panel.add(widget);
	}

	@Override
	public native JavaScriptObject create()/*-{
		var parms = this.@cn.valbetor.web.gwt.ui.panel.client.Panel::setting;
		var panel = this.@cn.valbetor.web.gwt.ui.panel.client.Panel::panel.@com.google.gwt.user.client.ui.UIObject::getElement()();
		var jsonData = parms.@cn.valbetor.web.gwt.ui.core.client.common.AbsBasicConfig::getJsonObject()();
		return $wnd.$(panel).ligerPanel(jsonData);
	}-*/;

	/**
	 * Acts only while flag is false, so a second call does nothing; it turns off the manager's
	 * collapseButtonVisible option and hides the div.l-tools inside the panel.
	 */
	public native void collapse()/*-{
		if(!this.@cn.valbetor.web.gwt.ui.panel.client.Panel::flag){
			this.@cn.valbetor.web.gwt.ui.panel.client.Panel::flag = true;
			var panel = this.@cn.valbetor.web.gwt.ui.panel.client.Panel::panel.@com.google.gwt.user.client.ui.UIObject::getElement()();
			$wnd.$.ligerNamespace.get($wnd.$("#"+panel.id)).ligerGetPanelManager().options.collapseButtonVisible=false;
			$wnd.$("#"+panel.id+" div.l-tools").hide();
		}
	}-*/;

	public native void expand()/*-{
		if(this.@cn.valbetor.web.gwt.ui.panel.client.Panel::flag){
			this.@cn.valbetor.web.gwt.ui.panel.client.Panel::flag = false;
			var panel = this.@cn.valbetor.web.gwt.ui.panel.client.Panel::panel.@com.google.gwt.user.client.ui.UIObject::getElement()();
			$wnd.$.ligerNamespace.get($wnd.$("#"+panel.id)).ligerGetPanelManager().options.collapseButtonVisible=true;
			$wnd.$("#"+panel.id+" div.l-tools").show();
		}
	}-*/;

	/**
	 * Flips flag first and then applies the new state: from false it becomes true and the tools
	 * are hidden; from true it becomes false and they are shown.
	 */
	public native void toggle()/*-{
		this.@cn.valbetor.web.gwt.ui.panel.client.Panel::flag = !this.@cn.valbetor.web.gwt.ui.panel.client.Panel::flag;
		var panel = this.@cn.valbetor.web.gwt.ui.panel.client.Panel::panel.@com.google.gwt.user.client.ui.UIObject::getElement()();
		if(this.@cn.valbetor.web.gwt.ui.panel.client.Panel::flag){
			$wnd.$.ligerNamespace.get($wnd.$("#"+panel.id)).ligerGetPanelManager().options.collapseButtonVisible=false;
			$wnd.$("#"+panel.id+" div.l-tools").hide();
		}else{
			$wnd.$.ligerNamespace.get($wnd.$("#"+panel.id)).ligerGetPanelManager().options.collapseButtonVisible=true;
			$wnd.$("#"+panel.id+" div.l-tools").show();
		}
	}-*/;

	/**
	 * Hides the panel with display none but leaves it in the document, so show can bring it back.
	 */
	public native void close()/*-{
		var panel = this.@cn.valbetor.web.gwt.ui.panel.client.Panel::panel.@com.google.gwt.user.client.ui.UIObject::getElement()();
		$wnd.$("#"+panel.id).css("display","none");;
	}-*/;

	public native void show()/*-{
		var panel = this.@cn.valbetor.web.gwt.ui.panel.client.Panel::panel.@com.google.gwt.user.client.ui.UIObject::getElement()();
		$wnd.$("#"+panel.id).css("display","block");;
	}-*/;

}

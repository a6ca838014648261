/*
 * Wraps a div in the jQuery kyButton plugin. init makes the div with the setting's id, and create
 * starts the plugin with ButtonSetting's JSON options. The other methods send named commands, such
 * as setValue or disable, to the plugin on that same element.
 */
package cn.valbetor.web.gwt.ui.button.client;

import cn.valbetor.web.gwt.ui.core.client.common.AbsComposite;
import cn.valbetor.web.gwt.ui.core.client.extend.HtmlPanel;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.ui.IsWidget;

public class Button extends AbsComposite {
	private static final long serialVersionUID = 1L;

	public Button(){
		this(new ButtonSetting());
	}
	public Button(JavaScriptObject jsElement) {
		super(jsElement);
	}
	
	public Button(ButtonSetting setting) {
		super(setting);
	}

	@Override
	public IsWidget init() {
		HtmlPanel panel = new HtmlPanel();
		panel.getElement().setId(setting.getId());
		// tabindex lets the div take keyboard focus.
		panel.getElement().setAttribute("tabindex", "100");
		return panel;
	}
	
	/**
	 * Returns whatever the plugin call returns, unlike Accordion.create, which returns null.
	 */
	@Override
	public native JavaScriptObject create() /*-{
		var dom = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()();
		var thiz = this;
		return $wnd.jQuery(dom).kyButton(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getSetting()().@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()());
	}-*/;
	
	public native void setWidth(int width)/*-{
		$wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).kyButton("setWidth",width);
	}-*/;
	
	public native void setValue(String value)/*-{
		$wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).kyButton("setValue",value);
	}-*/;
	
	/**
	 * The value comes from the plugin's getValue command, not from the settings.
	 */
	public native String getValue()/*-{
		return $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).kyButton("getValue");
	}-*/;
	
	/**
	 * These take no argument because enabling and disabling are separate plugin commands.
	 */
	public native void setEnabled()/*-{
		$wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).kyButton("enable");
	}-*/;
	
	public native void setDisabled()/*-{
		$wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).kyButton("disable");
	}-*/;
	
	public native void setIcon(String icon)/*-{
		$wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).kyButton("setIcon",icon);
	}-*/;
	
	@Override
	public void refresh() {
		super.refresh();
	}
}

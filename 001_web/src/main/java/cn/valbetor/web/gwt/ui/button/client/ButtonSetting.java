/*
 * Options for Button, set through chained setters. getJsonObject turns them into the object given
 * to the kyButton plugin.
 */
package cn.valbetor.web.gwt.ui.button.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;

import com.google.gwt.core.client.JavaScriptObject;

public class ButtonSetting extends Setting {
	private Integer width = 60;
	private String text = "Button";
	private String icon = null;
	/**
	 * When set, the button's click option calls this listener's onClick.
	 */
	private IClickEventListener click;
	private boolean disabled = false;
	
	/**
	 * Builds a new object on each call. width is unboxed with intValue, and a null width stays
	 * null. The listener is wrapped in $entry so it runs inside GWT's entry handling, and no click
	 * key is added when there is no listener.
	 */
	@Override
	public native JavaScriptObject getJsonObject()/*-{
		var container = new Object();
		container.width = this.@cn.valbetor.web.gwt.ui.button.client.ButtonSetting::width == null ? null : this.@cn.valbetor.web.gwt.ui.button.client.ButtonSetting::width.@java.lang.Integer::intValue()();
		container.text = this.@cn.valbetor.web.gwt.ui.button.client.ButtonSetting::text;
		container.icon = this.@cn.valbetor.web.gwt.ui.button.client.ButtonSetting::icon;
		container.disabled = this.@cn.valbetor.web.gwt.ui.button.client.ButtonSetting::disabled;
		var click = this.@cn.valbetor.web.gwt.ui.button.client.ButtonSetting::click;
		if(click != null){
			container.click = $entry(function(){
				click.@cn.valbetor.web.gwt.ui.event.client.IClickEventListener::onClick()();
			});
		}
		return container;
	}-*/;

	public ButtonSetting width(Integer width){
		this.width = width;
		return this;
	}
	
	public ButtonSetting text(String text){
		this.text = text;
		return this;
	}
	
	public ButtonSetting icon(String icon) {
		this.icon = icon;
		return this;
	}
	
	public ButtonSetting click(IClickEventListener click){
		this.click = click;
		return this;
	}
	
	public ButtonSetting disabled(boolean disabled){
		this.disabled = disabled;
		return this;
	}
	public Integer getWidth(){
		return width;
	}
}

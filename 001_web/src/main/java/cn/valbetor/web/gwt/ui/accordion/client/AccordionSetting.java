/*
 * Options for an Accordion, set through chained setters and handed to the jQuery accordion plugin
 * as one JavaScript object. Accordion.create merges that object with its own create callback.
 */
package cn.valbetor.web.gwt.ui.accordion.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;

import com.google.gwt.core.client.JavaScriptObject;

public class AccordionSetting extends Setting {
	private Integer height = 100;
	private String speed = "normal";
	private boolean changeHeightOnResize = true;
	private Integer heightDiff = 20;

	/**
	 * The options object is kept in a JavaScript property named container on this instance, made
	 * on the first call and reused after that. Each call rewrites its four keys from the current
	 * fields, so every caller shares one object.
	 */
	@Override
	public native JavaScriptObject getJsonObject() /*-{
		if (this.container == null) {
			this.container = new Object();
		}
		this.container.height = this.@cn.valbetor.web.gwt.ui.accordion.client.AccordionSetting::height;
		this.container.speed = this.@cn.valbetor.web.gwt.ui.accordion.client.AccordionSetting::speed;
		this.container.changeHeightOnResize = this.@cn.valbetor.web.gwt.ui.accordion.client.AccordionSetting::changeHeightOnResize;
		this.container.heightDiff = this.@cn.valbetor.web.gwt.ui.accordion.client.AccordionSetting::heightDiff;
		return this.container;
	}-*/;

	public AccordionSetting height(Integer height) {
		this.height = height;
		return this;
	}

	public AccordionSetting speed(String speed) {
		this.speed = speed;
		return this;
	}

	public AccordionSetting changeHeightOnResize(boolean changeHeightOnResize) {
		this.changeHeightOnResize = changeHeightOnResize;
		return this;
	}

	public AccordionSetting heightDiff(Integer heightDiff) {
		this.heightDiff = heightDiff;
		return this;
	}
}

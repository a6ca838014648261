/*
 * Collects message box options through chained setters and turns them into a plain JavaScript
 * object for the dialog plugin.
 */
package cn.valbetor.web.gwt.ui.messageBox.client;

import cn.valbetor.web.gwt.ui.button.client.ButtonSetting;
import cn.valbetor.web.gwt.ui.core.client.common.Setting;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;

import com.google.gwt.core.client.JavaScriptObject;

import java.util.List;

public class MessageBoxSetting extends Setting {

	/**
	 * The fields are public, so callers may also set them directly without the setters.
	 */
	public Integer width;
	public String content;
	public String title;
	/**
	 * Dragging stays on unless isDrag(false) is called; type starts as null.
	 */
	public boolean isDrag = true;
	public String type = null;
	/**
	 * onclik and buttons reach getJsonObject as Java object references; they are not turned into
	 * JavaScript functions or arrays.
	 */
	public IClickEventListener onclik;
	public List<ButtonSetting> buttons;

	public MessageBoxSetting() {
	}

	/**
	 * Each setter stores its argument unchanged, null included, and returns this so calls can be
	 * chained.
	 */
	public MessageBoxSetting width(Integer width) {
		this.width = width;
		return this;
	}

	public MessageBoxSetting type(String type) {
		this.type = type;
		return this;
	}

	public MessageBoxSetting content(String content) {
		this.content = content;
		return this;
	}

	public MessageBoxSetting isDrag(boolean isDrag) {
		this.isDrag = isDrag;
		return this;
	}

	public MessageBoxSetting title(String title) {
		this.title = title;
		return this;
	}

	public MessageBoxSetting setOnclik(IClickEventListener onclik) {
		this.onclik = onclik;
		return this;
	}

	public MessageBoxSetting buttons(List<ButtonSetting> buttons) {
		this.buttons = buttons;
		return this;
	}

	/**
	 * Builds a fresh object with the seven fields under the same keys on every call, so setter
	 * changes show up only in later results.
	 */
	@Override
	public native JavaScriptObject getJsonObject()/*-{
		var json = {
			width : this.@cn.valbetor.web.gwt.ui.messageBox.client.MessageBoxSetting::width,
			isDrag : this.@cn.valbetor.web.gwt.ui.messageBox.client.MessageBoxSetting::isDrag,
			type : this.@cn.valbetor.web.gwt.ui.messageBox.client.MessageBoxSetting::type,
			content : this.@cn.valbetor.web.gwt.ui.messageBox.client.MessageBoxSetting::content,
			title : this.@cn.valbetor.web.gwt.ui.messageBox.client.MessageBoxSetting::title,
			buttons : this.@cn.valbetor.web.gwt.ui.messageBox.client.MessageBoxSetting::buttons,
			onclik : this.@cn.valbetor.web.gwt.ui.messageBox.client.MessageBoxSetting::onclik
		}
		return json;
	}-*/;

}

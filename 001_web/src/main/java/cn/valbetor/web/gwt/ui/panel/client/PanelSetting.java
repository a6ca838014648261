/*
 * Collects ligerPanel options through chained setters and converts them in getJsonObject into a
 * JavaScript object. Width and height reach the plugin only as strings, which start as auto and
 * become pixel strings when set from integers.
 */
package cn.valbetor.web.gwt.ui.panel.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;
import cn.valbetor.web.gwt.ui.core.client.util.DataUtil;
import cn.valbetor.web.gwt.ui.event.client.ICloseEventListener;
import cn.valbetor.web.gwt.ui.event.client.IClosedEventListener;
import cn.valbetor.web.gwt.ui.event.client.ILoadEventListener;

import com.google.gwt.core.client.JavaScriptObject;

public class PanelSetting extends Setting {
	/**
	 * These integer copies are kept, but getJsonObject never reads them.
	 */
	private Integer height;
	private Integer width;
	
	private String widthString ="auto";
	private String heightString ="auto";
	/**
	 * The title defaults to Panel; showClose starts false and showToggle true.
	 */
	private String title = "Panel";
	private String content = null;
	private String url = null;
	private String frameName = null;
	private JavaScriptObject data = null;
	private boolean showClose = false;
	private boolean showToggle = true;
	private String icon = null;
	private ICloseEventListener onClose = null;
	private IClosedEventListener onClosed = null;
	private ILoadEventListener onLoaded = null;

	/**
	 * The width and height keys take the string forms, never the Integer fields; listeners and
	 * data go in as stored.
	 */
	@Override
	public native JavaScriptObject getJsonObject()/*-{
		var json = {
			width:this.@cn.valbetor.web.gwt.ui.panel.client.PanelSetting::widthString,
			height:this.@cn.valbetor.web.gwt.ui.panel.client.PanelSetting::heightString,
			title :this.@cn.valbetor.web.gwt.ui.panel.client.PanelSetting::title,
			content : this.@cn.valbetor.web.gwt.ui.panel.client.PanelSetting::content,
			url : this.@cn.valbetor.web.gwt.ui.panel.client.PanelSetting::url,
			frameName : this.@cn.valbetor.web.gwt.ui.panel.client.PanelSetting::frameName,
			data : this.@cn.valbetor.web.gwt.ui.panel.client.PanelSetting::data,
			showClose : this.@cn.valbetor.web.gwt.ui.panel.client.PanelSetting::showClose,
			showToggle : this.@cn.valbetor.web.gwt.ui.panel.client.PanelSetting::showToggle,
			icon : this.@cn.valbetor.web.gwt.ui.panel.client.PanelSetting::icon,
			onClose : this.@cn.valbetor.web.gwt.ui.panel.client.PanelSetting::onClose,
			onClosed : this.@cn.valbetor.web.gwt.ui.panel.client.PanelSetting::onClosed,
			onLoaded : this.@cn.valbetor.web.gwt.ui.panel.client.PanelSetting::onLoaded
		};
		return json;
	}-*/;
	
	public PanelSetting() {
		
	}

	/**
	 * Sets the string form directly, for a value such as auto, and leaves the Integer field as it
	 * was.
	 */
	public PanelSetting height(String height) {
		this.heightString = height;
		return this;
	}

	/**
	 * A value of 300 becomes 300px; null clears the Integer field but keeps the earlier string, so
	 * the plugin still gets the old height.
	 */
	public PanelSetting height(Integer height) {
		this.height = height;
		if (height != null) {
			this.heightString = height + "px";
		}
		return this;
	}

	public PanelSetting width(String width) {
		this.widthString = width;
		return this;
	}

	/**
	 * Works like height: 120 becomes 120px, and null keeps the earlier width string.
	 */
	public PanelSetting width(Integer width) {
		this.width = width;
		if (width != null) {
			this.widthString = width + "px";
		}
		return this;
	}

	public PanelSetting title(String title) {
		this.title = title;
		return this;
	}

	public PanelSetting content(String content) {
		this.content = content;
		return this;
	}
	

	public PanelSetting url(String url) {
		this.url = url;
		return this;
	}
	
	
	public PanelSetting frameName(String frameName) {
		this.frameName = frameName;
		return this;
	}

	/**
	 * The string goes through DataUtil.convertDataType once, here, and getJsonObject passes on the
	 * converted result.
	 */
	public PanelSetting data(String data) {
		this.data = DataUtil.convertDataType(data);
		return this;
	}

	public PanelSetting showClose(boolean showClose) {
		this.showClose = showClose;
		return this;
	}

	public PanelSetting icon(String icon) {
		this.icon = icon;
		return this;
	}
	
	

	public PanelSetting showToggle(boolean showToggle) {
		this.showToggle = showToggle;
		return this;
	}

	/**
	 * Each listener is stored as is and handed to the plugin object unchanged.
	 */
	public PanelSetting onClose(ICloseEventListener onClose) {
		this.onClose = onClose;
		return this;
	}

	public PanelSetting onClosed(IClosedEventListener onClosed) {
		this.onClosed = onClosed;
		return this;
	}

	public PanelSetting onLoaded(ILoadEventListener onLoaded) {
		this.onLoaded = onLoaded;
		return this;
	}

}

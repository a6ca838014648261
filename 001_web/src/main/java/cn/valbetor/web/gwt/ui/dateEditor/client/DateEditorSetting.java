/*
 * Holds the date editor's options and turns them into the JavaScript object handed to the widget.
 * Each setter stores one option and returns the same instance, so calls chain, as in new
 * DateEditorSetting().format("yyyy-MM-dd").showTime(true). getJsonObject starts from the object
 * that Setting.getJsObject returns and writes each option under a key named after its field, so a
 * change shows up only on the next call.
 */
package cn.valbetor.web.gwt.ui.dateEditor.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;
import cn.valbetor.web.gwt.ui.dateEditor.client.listener.IDateChangeEventListener;

import com.google.gwt.core.client.JavaScriptObject;

public class DateEditorSetting extends Setting {
	/**
	 * Passed to the widget as the 'format' string as is, and nothing here checks the pattern.
	 */
	private String format = "yyyy-MM-dd hh:mm";
	private boolean showTime = false;
	private boolean absolute = true;
	private boolean cancelable = true;
	private boolean readonly = false;
	/**
	 * A null width is still written, as a JavaScript null under 'width'.
	 */
	private Integer width = null;
	private String label = "label";
	private Integer labelWidth = 80;
	private String labelAlign = "center";
	/**
	 * While this is null, getJsonObject adds no 'onChangeDate' key at all.
	 */
	private IDateChangeEventListener onChangeDate = null;

	/**
	 * Integer options are unboxed with intValue so the widget gets plain numbers: labelWidth(120)
	 * becomes 120, and a null Integer becomes null rather than failing on the unboxing call. The
	 * listener is wrapped in a function taking the date string, so the widget can call it like any
	 * JavaScript callback.
	 */
	@Override
	public native JavaScriptObject getJsonObject() /*-{
		var jsObject = this.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsObject()();
		jsObject['label'] = this.@cn.valbetor.web.gwt.ui.dateEditor.client.DateEditorSetting::label;
		jsObject['labelWidth'] = this.@cn.valbetor.web.gwt.ui.dateEditor.client.DateEditorSetting::labelWidth == null ? null : this.@cn.valbetor.web.gwt.ui.dateEditor.client.DateEditorSetting::labelWidth.@java.lang.Integer::intValue()();
		jsObject['labelAlign'] = this.@cn.valbetor.web.gwt.ui.dateEditor.client.DateEditorSetting::labelAlign;
		jsObject['format'] = this.@cn.valbetor.web.gwt.ui.dateEditor.client.DateEditorSetting::format;
		jsObject['showTime'] = this.@cn.valbetor.web.gwt.ui.dateEditor.client.DateEditorSetting::showTime;
		jsObject['absolute'] = this.@cn.valbetor.web.gwt.ui.dateEditor.client.DateEditorSetting::absolute;
		jsObject['cancelable'] = this.@cn.valbetor.web.gwt.ui.dateEditor.client.DateEditorSetting::cancelable;
		jsObject['width'] = this.@cn.valbetor.web.gwt.ui.dateEditor.client.DateEditorSetting::width == null ? null : this.@cn.valbetor.web.gwt.ui.dateEditor.client.DateEditorSetting::width.@java.lang.Integer::intValue()();
		var onChangeDate = this.@cn.valbetor.web.gwt.ui.dateEditor.client.DateEditorSetting::onChangeDate;
		if (onChangeDate != null) {
			// wrap the Java listener so the JS widget can call it
			jsObject['onChangeDate'] = function(date) {
				onChangeDate.@cn.valbetor.web.gwt.ui.dateEditor.client.listener.IDateChangeEventListener::onChangeDate(Ljava/lang/String;)(date);
			};
		}
		jsObject['readonly'] = this.@cn.valbetor.web.gwt.ui.dateEditor.client.DateEditorSetting::readonly;
		return jsObject;
	}-*/;

	public DateEditorSetting label(String label) {
		this.label = label;
		return this;
	}

	public DateEditorSetting labelWidth(Integer labelWidth) {
		this.labelWidth = labelWidth;
		return this;
	}

	public DateEditorSetting labelAlign(String labelAlign) {
		this.labelAlign = labelAlign;
		return this;
	}

	public DateEditorSetting format(String format) {
		this.format = format;
		return this;
	}

	public DateEditorSetting showTime(boolean showTime) {
		this.showTime = showTime;
		return this;
	}

	public DateEditorSetting absolute(boolean absolute) {
		this.absolute = absolute;
		return this;
	}

	public DateEditorSetting cancelable(boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}

	public DateEditorSetting readonly(boolean readonly) {
		this.readonly = readonly;
		return this;
	}

	/**
	 * 设置日历的onchange事件
	 * 
	 * @param onChangeDate
	 * @return
	 */
	public DateEditorSetting onChangeDate(IDateChangeEventListener onChangeDate) {
		// One field holds the listener, so a second call replaces the first and null drops it from
		// the next option object.
		this.onChangeDate = onChangeDate;
		return this;
	}

	/**
	 * Passing null clears a width set earlier.
	 */
	public DateEditorSetting width(Integer width) {
		this.width = width;
		return this;
	}
}

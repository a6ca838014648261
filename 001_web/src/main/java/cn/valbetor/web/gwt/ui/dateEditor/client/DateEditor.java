/*
 * Wraps a date-picker widget from the page's JavaScript in a GWT composite. init builds a panel
 * with a text input whose id is the setting's id, and create finds that input by id through the
 * page's $ function and calls newDate with the setting's option object. The other methods forward
 * to the JavaScript object in the inherited jsElement field, so they work only once that field
 * holds the widget.
 */
package cn.valbetor.web.gwt.ui.dateEditor.client;

import cn.valbetor.web.gwt.ui.core.client.common.AbsComposite;
import cn.valbetor.web.gwt.ui.core.client.extend.HtmlPanel;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.IsWidget;

public class DateEditor extends AbsComposite {
	private static final long serialVersionUID = 1L;

	public DateEditor() {
		this(new DateEditorSetting());
	}

	public DateEditor(JavaScriptObject jsElement) {
		super(jsElement);
	}

	public DateEditor(DateEditorSetting setting) {
		super(setting);
	}

	@Override
	public IsWidget init() {
		// create finds this input by the same setting id, so the two must agree.
		HtmlPanel panel = new HtmlPanel();
		Element element = DOM.createInputText();
		element.setId(setting.getId());
		panel.getElement().appendChild(element);
		return panel;
	}

	/**
	 * A setting id of "start" gives the selector "#start".
	 */
	@Override
	public native JavaScriptObject create()/*-{
		var id = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.dateEditor.client.DateEditorSetting::getId()();
		var settingObject = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.dateEditor.client.DateEditorSetting::getJsonObject()();
		return $wnd.$('#'+id).newDate(settingObject);
	}-*/;

	/**
	 * A fresh option object is built here, so setter changes made after creation reach the widget.
	 */
	public native void updateStyle()/*-{
		var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.dateEditor.client.DateEditorSetting::getJsonObject()();
		var dateEl = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;	
		dateEl.updateStyle(jsonObj);
	}-*/;

	public native void setEnabled()/*-{
		var jsElement = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		jsElement.setEnabled();
	}-*/;

	public native void setDisabled()/*-{
		var jsElement = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		jsElement.setDisabled();
	}-*/;

	public native void setValue(String date)/*-{
		var jsElement = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		jsElement.setValue(date);
	}-*/;

	/**
	 * Returns the widget's string unchanged, with no parsing or format check.
	 */
	public native String getValue()/*-{
		var jsElement = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		return jsElement.getValue();
	}-*/;
	
	public native void clear()/*-{
		var jsElement = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		jsElement.clear();
	}-*/;

}

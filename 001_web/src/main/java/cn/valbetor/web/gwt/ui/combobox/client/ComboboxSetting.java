package cn.valbetor.web.gwt.ui.combobox.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Options of a combobox form field.
 */
public class ComboboxSetting extends Setting {

	/**
	 * Adds no keys of its own, so the option object carries only the id.
	 */
	@Override
	public native JavaScriptObject getJsonObject() /*-{
		return this.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsObject()();
	}-*/;
}

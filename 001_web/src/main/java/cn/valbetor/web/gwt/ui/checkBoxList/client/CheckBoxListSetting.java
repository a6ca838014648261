package cn.valbetor.web.gwt.ui.checkBoxList.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Options of a check box list form field.
 */
public class CheckBoxListSetting extends Setting {

	/**
	 * Adds no keys of its own, so the option object carries only the id.
	 */
	@Override
	public native JavaScriptObject getJsonObject() /*-{
		return this.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsObject()();
	}-*/;
}

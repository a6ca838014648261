/*
 * Holds the tabs of a Condition and exposes them as a script object whose items key is the Java
 * list itself, unconverted.
 */
package cn.valbetor.web.gwt.ui.core.client.common;

import com.google.gwt.core.client.JavaScriptObject;

import java.util.List;

public class ConditionTab {
	
	private List<ConditionTabItem> items=null;
	
	public ConditionTab items(List<ConditionTabItem> items) {
        this.items = items;
        return this;
    }
	public native JavaScriptObject getJsonObject()
	/*-{
        var json = {
			items : this.@cn.valbetor.web.gwt.ui.core.client.common.ConditionTab::items
        }
        return json;
    }-*/;
}

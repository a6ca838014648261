/*
 * One tab of a Condition: a title and the fields shown under it. Setters chain, and getJsonObject
 * passes the title as text and the field list as the Java list itself.
 */
package cn.valbetor.web.gwt.ui.core.client.common;

import com.google.gwt.core.client.JavaScriptObject;

import java.util.List;

public class ConditionTabItem {
	
	private String title=null;
	private List<Field> fields;

	public ConditionTabItem setTitle(String title) {
		this.title=title;
		return this;
	}
	
	public ConditionTabItem setFields(List<Field> fields) {
		this.fields=fields;
		return this;
	}
	public native JavaScriptObject getJsonObject()
	/*-{
        var json = {
			title : this.@cn.valbetor.web.gwt.ui.core.client.common.ConditionTabItem::title,
			fields : this.@cn.valbetor.web.gwt.ui.core.client.common.ConditionTabItem::fields
        }
        return json;
    }-*/;
}

/*
 * Groups the columns of one row and exposes them as a script object whose columns key holds the
 * Java list itself.
 */
package cn.valbetor.web.gwt.ui.core.client.common;

import com.google.gwt.core.client.JavaScriptObject;

import java.util.List;

public class Row {

    private List<Column> columns;

    public native JavaScriptObject getJsonObject()
	/*-{
		var json = {
			columns : this.@cn.valbetor.web.gwt.ui.core.client.common.Row::columns
		}
		return json;
	}-*/;

    public Row columns(List<Column> columns) {
        this.columns = columns;
        return this;
    }
}

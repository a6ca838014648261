package cn.valbetor.web.gwt.ui.portal.client;

import com.google.gwt.core.client.JavaScriptObject;

import java.util.List;

/**
 * One portal row: the columns it holds.
 */
public class PortalRow {
    /**
     * getJsonObject() exports every column of this list, in order, as an array.
     */
    private List<PortalColumn> columns;

    /**
     * 获取当前对象的JS对象
     * 
     * @return 当前对象的JS对象
     */
    public native JavaScriptObject getJsonObject()/*-{
		var obj = {};
		var columns = this.@cn.valbetor.web.gwt.ui.portal.client.PortalRow::columns;
		if(columns !=null) {
			obj.columns = [];
			for (var i = 0; i < columns.@java.util.List::size()(); i++) {
				obj.columns.push(columns.@java.util.List::get(I)(i).@cn.valbetor.web.gwt.ui.portal.client.PortalColumn::getJsonObject()());
			}
		}
		return obj;
    }-*/;

    /**
     * 使用此方法为PortalRow设置相应的columns，需要传入相应的PortalColumn的List集合
     * 
     * @param columns  传入相应的PortalColumn的集合
     * @return PortalRow对象
     */
    public PortalRow columns(List<PortalColumn> columns) {
        this.columns = columns;
        return this;
    }

}

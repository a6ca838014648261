/*
 * Names the node properties the tree reads for checked state, children, name, title and url; every
 * default matches its key except title, which starts as an empty string.
 */
package cn.valbetor.web.gwt.ui.tree.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;

import com.google.gwt.core.client.JavaScriptObject;

public class Key extends Setting{

    public String checked = "checked";
    public String children = "children";
    public String name = "name";
    public String title = "";
    public String url = "url";
    
    /**
     * Values are copied as they stand, with no check for null or empty.
     */
    @Override
    public native JavaScriptObject getJsonObject()/*-{
        return {
            checked : this.@cn.valbetor.web.gwt.ui.tree.client.Key::checked,
            children : this.@cn.valbetor.web.gwt.ui.tree.client.Key::children,
            name : this.@cn.valbetor.web.gwt.ui.tree.client.Key::name,
            title : this.@cn.valbetor.web.gwt.ui.tree.client.Key::title,
            url : this.@cn.valbetor.web.gwt.ui.tree.client.Key::url
        };
    }-*/;
}

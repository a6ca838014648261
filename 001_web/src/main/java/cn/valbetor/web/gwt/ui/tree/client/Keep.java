/*
 * Two flags, leaf and parent, both false by default, copied into the object that Data places under
 * its keep key.
 */
package cn.valbetor.web.gwt.ui.tree.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;

import com.google.gwt.core.client.JavaScriptObject;

public class Keep extends Setting {

    public boolean leaf = false;
    public boolean parent = false;

    @Override
    public native JavaScriptObject getJsonObject()/*-{
        return {
            leaf : this.@cn.valbetor.web.gwt.ui.tree.client.Keep::leaf,
            parent : this.@cn.valbetor.web.gwt.ui.tree.client.Keep::parent
        };
    }-*/;

}

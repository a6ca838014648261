/*
 * Groups three nested option sets, keep, key and simpleData, and builds the tree's data object by
 * calling each one's getJsonObject in turn.
 */
package cn.valbetor.web.gwt.ui.tree.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;

import com.google.gwt.core.client.JavaScriptObject;

public class Data extends Setting{

    public Keep keep = new Keep();
    public Key key = new Key();
    public SimpleData simpleData = new SimpleData();
    
    /**
     * Each part is rebuilt on every call, so edits to the nested objects are picked up.
     */
    @Override
    public native JavaScriptObject getJsonObject()/*-{
        return {
            keep : this.@cn.valbetor.web.gwt.ui.tree.client.Data::keep.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()(),
            key : this.@cn.valbetor.web.gwt.ui.tree.client.Data::key.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()(),
            simpleData : this.@cn.valbetor.web.gwt.ui.tree.client.Data::simpleData.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()()
        };
    }-*/;
}

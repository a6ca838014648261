package cn.valbetor.web.gwt.ui.tree.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * rootPId is left null here; callers set it for rows whose root parent id is some other value.
 */
public class SimpleData extends Setting{

    public boolean enable = false;
    public String idKey = "id";
    public String pIdKey = "pId";
    public String rootPId;
    
    @Override
    public native JavaScriptObject getJsonObject() /*-{
        return {
            enable : this.@cn.valbetor.web.gwt.ui.tree.client.SimpleData::enable,
            idKey : this.@cn.valbetor.web.gwt.ui.tree.client.SimpleData::idKey,
            pIdKey : this.@cn.valbetor.web.gwt.ui.tree.client.SimpleData::pIdKey,
            rootPId : this.@cn.valbetor.web.gwt.ui.tree.client.SimpleData::rootPId
        };
    }-*/;
}

package cn.valbetor.web.gwt.ui.tree.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;
import cn.valbetor.web.gwt.ui.tree.client.listener.IDataFilterEventListener;

import com.google.gwt.core.client.JavaScriptObject;

import java.util.List;

public class Async extends Setting{

    /**
     * Each public field is read by name in getJsonObject and becomes the key of the same name in
     * the returned object, so renaming a field also renames the option the tree sees.
     */
    public String contentType = "application/x-www-form-urlencoded";
    public IDataFilterEventListener dataFilter;
    public String dataType = "text";
    public boolean enable = false;
    public String[] otherParam;
    public String type = "post";
    public String url = "";
    public List<String> autoParam;
    
    /**
     * The dataFilter wrapper is always emitted, even when dataFilter is null; a null listener then
     * fails only when the tree calls the filter, not when the settings are built.
     */
    @Override
    public native JavaScriptObject getJsonObject()/*-{
        return {
            contentType : this.@cn.valbetor.web.gwt.ui.tree.client.Async::contentType,
            autoParam : this.@cn.valbetor.web.gwt.ui.tree.client.Async::autoParam,
            dataFilter :
            $entry( function(treeId, parentNode, responseData) {
                return this.@cn.valbetor.web.gwt.ui.tree.client.Async::dataFilter.onDataFilter(treeId, parentNode, responseData);
            }),
            dataType : this.@cn.valbetor.web.gwt.ui.tree.client.Async::dataType,
            enable : this.@cn.valbetor.web.gwt.ui.tree.client.Async::enable,
            otherParam : this.@cn.valbetor.web.gwt.ui.tree.client.Async::otherParam,
            type : this.@cn.valbetor.web.gwt.ui.tree.client.Async::type,
            url : this.@cn.valbetor.web.gwt.ui.tree.client.Async::url
        };
        
    }-*/;
}

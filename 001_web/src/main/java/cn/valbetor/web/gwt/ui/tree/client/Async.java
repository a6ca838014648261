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
     * The tree's async options: autoParam as an array, the url under the module base as RPC's
     * calls are, and dataFilter, when set, as a function handing the listener the parent node and
     * the loaded nodes and the tree the nodes it returns.
     */
    @Override
    public native JavaScriptObject getJsonObject()/*-{
        var dataFilter = this.@cn.valbetor.web.gwt.ui.tree.client.Async::dataFilter;
        var autoParam = this.@cn.valbetor.web.gwt.ui.tree.client.Async::autoParam;
        // the body goes under the content type given, as JSON for application/json (zTree's choice), else as
        // k=v&k=v text; the servlets read it raw
        return {
            contentType : this.@cn.valbetor.web.gwt.ui.tree.client.Async::contentType,
            headers : {"Content-Type" : this.@cn.valbetor.web.gwt.ui.tree.client.Async::contentType},
            autoParam : autoParam == null ? [] : autoParam.@java.util.List::toArray()(),
            dataFilter : dataFilter == null ? null :
            $entry( function(treeId, parentNode, responseData) {
                var nodes = dataFilter.@cn.valbetor.web.gwt.ui.tree.client.listener.IDataFilterEventListener::beforeAsync(Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;Lcn/valbetor/web/gwt/ui/core/client/data/ListData;)(treeId,
                        parentNode == null ? null : @cn.valbetor.web.gwt.ui.core.client.data.MapData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(parentNode),
                        @cn.valbetor.web.gwt.ui.core.client.data.ListData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(responseData));
                return nodes == null ? null : nodes.@cn.valbetor.web.gwt.ui.core.client.data.Data::getJsData()();
            }),
            dataType : this.@cn.valbetor.web.gwt.ui.tree.client.Async::dataType,
            enable : this.@cn.valbetor.web.gwt.ui.tree.client.Async::enable,
            otherParam : this.@cn.valbetor.web.gwt.ui.tree.client.Async::otherParam || [],
            type : this.@cn.valbetor.web.gwt.ui.tree.client.Async::type,
            url : @com.google.gwt.core.client.GWT::getModuleBaseURL()() + this.@cn.valbetor.web.gwt.ui.tree.client.Async::url
        };
        
    }-*/;
}

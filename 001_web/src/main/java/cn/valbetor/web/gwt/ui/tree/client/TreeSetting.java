/*
 * Top of the tree's option set: it holds six nested settings and builds the whole object passed to
 * the tree, each part through its own getJsonObject. setId hands one id to all six parts.
 */
package cn.valbetor.web.gwt.ui.tree.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;

import com.google.gwt.core.client.JavaScriptObject;

public class TreeSetting extends Setting{

    /**
     * treeId and treeObj are copied out unchanged; the container id reaches the parts through
     * setId, not through this field.
     */
    public String treeId = "";
    public Object treeObj;
    
    public Async async = new Async();
    public Callback callback = new Callback();
    public Check check = new Check();
    public Data data = new Data();
    public Edit edit = new Edit();
    public View view = new View();
    
    /**
     * Builds all six nested objects afresh on each call, so listeners and options changed after
     * construction are included.
     */
    @Override
    public native JavaScriptObject getJsonObject()/*-{
        return {
            treeId : this.@cn.valbetor.web.gwt.ui.tree.client.TreeSetting::treeId,
            treeObj : this.@cn.valbetor.web.gwt.ui.tree.client.TreeSetting::treeObj,
            async : this.@cn.valbetor.web.gwt.ui.tree.client.TreeSetting::async.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()(),
            callback : this.@cn.valbetor.web.gwt.ui.tree.client.TreeSetting::callback.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()(),
            check : this.@cn.valbetor.web.gwt.ui.tree.client.TreeSetting::check.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()(),
            data : this.@cn.valbetor.web.gwt.ui.tree.client.TreeSetting::data.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()(),
            edit : this.@cn.valbetor.web.gwt.ui.tree.client.TreeSetting::edit.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()(),
            view : this.@cn.valbetor.web.gwt.ui.tree.client.TreeSetting::view.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()()
        };
    }-*/;
    
    /**
     * Passes the id to each of the six nested settings, but neither stores it here nor changes
     * treeId.
     */
    @Override
	public void setId(String id) {
    	async.setId(id);
    	callback.setId(id);
    	check.setId(id);
    	data.setId(id);
    	edit.setId(id);
    	view.setId(id);
    }
}

/*
 * Holds the name-editing options together with the nested Drag settings, and builds the object
 * that TreeSetting places under its edit key.
 */
package cn.valbetor.web.gwt.ui.tree.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;

import com.google.gwt.core.client.JavaScriptObject;

public class Edit extends Setting {

    /**
     * Created here so getJsonObject always has a Drag to convert; a replacement Drag brings its
     * own options into the next object built.
     */
    public Drag drag = new Drag();
    public boolean editNameSelectAll = false;
    public boolean enable = false;
    public String removeTitle = "remove";
    public String renameTitle = "rename";
    public boolean showRemoveBtn = true;
    public boolean showRenameBtn = true;
    
    /**
     * The drag entry is the Drag's own object, built on this call; the keys come out in a
     * different order from the fields, which changes nothing.
     */
    @Override
    public native JavaScriptObject getJsonObject()/*-{
        return {
            drag : this.@cn.valbetor.web.gwt.ui.tree.client.Edit::drag.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()(),
            enable : this.@cn.valbetor.web.gwt.ui.tree.client.Edit::enable,
            editNameSelectAll : this.@cn.valbetor.web.gwt.ui.tree.client.Edit::editNameSelectAll,
            removeTitle : this.@cn.valbetor.web.gwt.ui.tree.client.Edit::removeTitle,
            renameTitle : this.@cn.valbetor.web.gwt.ui.tree.client.Edit::renameTitle,
            showRemoveBtn : this.@cn.valbetor.web.gwt.ui.tree.client.Edit::showRemoveBtn,
            showRenameBtn : this.@cn.valbetor.web.gwt.ui.tree.client.Edit::showRenameBtn
        };
    }-*/;
}

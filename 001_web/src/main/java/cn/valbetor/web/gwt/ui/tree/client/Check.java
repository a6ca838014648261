/*
 * Holds the tree's checkbox and radio options and turns them into the plain object that
 * TreeSetting puts under its check key, with chkboxType converted by its own getJsonObject and
 * nested inside.
 */
package cn.valbetor.web.gwt.ui.tree.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;

import com.google.gwt.core.client.JavaScriptObject;

public class Check extends Setting {

    public boolean autoCheckTrigger = false;
    /**
     * Built here so that getJsonObject always has a CheckBoxType to convert; a null put here would
     * reach that nested call.
     */
    public CheckBoxType chkboxType = new CheckBoxType();
    public String chkStyle = "checkbox";
    public boolean enable = false;
    public boolean nocheckInherit = false;
    public boolean chkDisabledInherit = false;
    public String radioType = "level";
    
    /**
     * Fields are read on each call, so changes made after construction show up in the next object
     * built.
     */
    @Override
    public native JavaScriptObject getJsonObject()/*-{
        return {
            autoCheckTrigger : this.@cn.valbetor.web.gwt.ui.tree.client.Check::autoCheckTrigger,
            chkboxType : this.@cn.valbetor.web.gwt.ui.tree.client.Check::chkboxType.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()(),
            chkStyle : this.@cn.valbetor.web.gwt.ui.tree.client.Check::chkStyle,
            enable  : this.@cn.valbetor.web.gwt.ui.tree.client.Check::enable,
            nocheckInherit  : this.@cn.valbetor.web.gwt.ui.tree.client.Check::nocheckInherit,
            chkDisabledInherit  : this.@cn.valbetor.web.gwt.ui.tree.client.Check::chkDisabledInherit,
            radioType : this.@cn.valbetor.web.gwt.ui.tree.client.Check::radioType            
        };
    }-*/;
}

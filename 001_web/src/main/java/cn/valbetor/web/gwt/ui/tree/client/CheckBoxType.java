/*
 * Gives the two rules y and n to the tree under the upper-case keys Y and N; both start as "ps".
 */
package cn.valbetor.web.gwt.ui.tree.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;

import com.google.gwt.core.client.JavaScriptObject;

public class CheckBoxType extends Setting{

    public String y = "ps";
    public String n = "ps";
    
    @Override
    public native JavaScriptObject getJsonObject()/*-{
        return {
            Y : this.@cn.valbetor.web.gwt.ui.tree.client.CheckBoxType::y,
            N : this.@cn.valbetor.web.gwt.ui.tree.client.CheckBoxType::n
        };
        
    }-*/;
}

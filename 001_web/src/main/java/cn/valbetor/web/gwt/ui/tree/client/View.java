/*
 * Holds the tree's display options and copies each field, unchanged, into the object that
 * TreeSetting places under its view key.
 */
package cn.valbetor.web.gwt.ui.tree.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;

import com.google.gwt.core.client.JavaScriptObject;

public class View extends Setting{

    /**
     * addDiyDom, addHoverDom and removeHoverDom are plain strings with no default, so they reach
     * the tree as null unless set.
     */
    public String addDiyDom;
    public String addHoverDom;
    /**
     * Most flags start true; only nameIsHTML and txtSelectedEnable start false.
     */
    public boolean autoCancelSelected = true;
    public boolean dblClickExpand = true;
    public String expandSpeed = "fast";
    /**
     * fontCss holds the text "{}", a string and not an object, and is passed on without parsing.
     */
    public String fontCss = "{}";
    public boolean nameIsHTML = false;
    public String removeHoverDom;
    public boolean selectedMulti = true;
    public boolean showIcon = true;
    public boolean showLine = true;
    public boolean showTitle = true;
    public boolean txtSelectedEnable = false;

    /**
     * Reads the fields at call time, so the tree gets whatever values they hold when it is built.
     */
    @Override
    public native JavaScriptObject getJsonObject()/*-{
        return {
            addDiyDom : this.@cn.valbetor.web.gwt.ui.tree.client.View::addDiyDom,
            addHoverDom : this.@cn.valbetor.web.gwt.ui.tree.client.View::addHoverDom,
            autoCancelSelected : this.@cn.valbetor.web.gwt.ui.tree.client.View::autoCancelSelected,
            dblClickExpand : this.@cn.valbetor.web.gwt.ui.tree.client.View::dblClickExpand,
            expandSpeed : this.@cn.valbetor.web.gwt.ui.tree.client.View::expandSpeed,
            fontCss : this.@cn.valbetor.web.gwt.ui.tree.client.View::fontCss,
            nameIsHTML : this.@cn.valbetor.web.gwt.ui.tree.client.View::nameIsHTML,
            removeHoverDom : this.@cn.valbetor.web.gwt.ui.tree.client.View::removeHoverDom,
            selectedMulti : this.@cn.valbetor.web.gwt.ui.tree.client.View::selectedMulti,
            showIcon : this.@cn.valbetor.web.gwt.ui.tree.client.View::showIcon,
            showLine : this.@cn.valbetor.web.gwt.ui.tree.client.View::showLine,
            showTitle : this.@cn.valbetor.web.gwt.ui.tree.client.View::showTitle,
            txtSelectedEnable : this.@cn.valbetor.web.gwt.ui.tree.client.View::txtSelectedEnable
        };
    }-*/;
}

/*
 * Holds drag-and-drop options, which Edit nests under its drag key, and copies each field
 * unchanged into a plain object.
 */
package cn.valbetor.web.gwt.ui.tree.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;

import com.google.gwt.core.client.JavaScriptObject;

public class Drag extends Setting{

    /**
     * These flags all start true, so copying, moving and the three drop positions prev, next and
     * inner are on unless a caller turns them off.
     */
    public boolean autoExpandTrigger = true;
    public boolean isCopy = true;
    public boolean isMove = true;
    public boolean prev = true;
    public boolean next = true;
    public boolean inner = true;
    /**
     * The sizes and times are Integer objects rather than int, so each can be set to null; their
     * defaults are 10, -5, 5, 5 and 500 in field order.
     */
    public Integer borderMax = 10;
    public Integer borderMin = -5;
    public Integer minMoveSize = 5;
    public Integer maxShowNodeNum = 5;
    public Integer autoOpenTime = 500;
    
    /**
     * Only reads fields; Edit calls it to fill its own drag entry.
     */
    @Override
    public native JavaScriptObject getJsonObject()/*-{
        return {
            autoExpandTrigger : this.@cn.valbetor.web.gwt.ui.tree.client.Drag::autoExpandTrigger,
            isCopy : this.@cn.valbetor.web.gwt.ui.tree.client.Drag::isCopy,
            isMove : this.@cn.valbetor.web.gwt.ui.tree.client.Drag::isMove,
            prev : this.@cn.valbetor.web.gwt.ui.tree.client.Drag::prev,
            next : this.@cn.valbetor.web.gwt.ui.tree.client.Drag::next,
            inner : this.@cn.valbetor.web.gwt.ui.tree.client.Drag::inner,
            borderMax : this.@cn.valbetor.web.gwt.ui.tree.client.Drag::borderMax,
            borderMin : this.@cn.valbetor.web.gwt.ui.tree.client.Drag::borderMin,
            minMoveSize : this.@cn.valbetor.web.gwt.ui.tree.client.Drag::minMoveSize,
            maxShowNodeNum : this.@cn.valbetor.web.gwt.ui.tree.client.Drag::maxShowNodeNum,
            autoOpenTime : this.@cn.valbetor.web.gwt.ui.tree.client.Drag::autoOpenTime
        };
    }-*/;
}

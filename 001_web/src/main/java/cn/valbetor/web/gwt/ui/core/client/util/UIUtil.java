/*
 * Writes, reads and deletes window properties by name. It also builds a four-column table widget
 * that lists properties and reads the target object attached to a jQuery selection.
 */
package cn.valbetor.web.gwt.ui.core.client.util;

import cn.valbetor.web.gwt.ui.button.client.Button;
import cn.valbetor.web.gwt.ui.core.client.common.Property;
import cn.valbetor.web.gwt.ui.core.client.i18n.UIConstants;

import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.ui.Grid;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

public class UIUtil
{
    /**
     * 把指定名称和JSON对象值放入页面JS全局对象
     * 
     * @param name
     * @param value
     */
    public static native void createJSObject(String name, Object value)
    /*-{
        $wnd[name] = value;
    }-*/;
    
    /**
     * 更新JS对象值
     * 
     * @param name
     * @param value
     */
    public static native void updateJSObject(String name, Object value)
    /*-{
        $wnd[name] = value;
    }-*/;
    
    /**
     * 获取指定名称JS对象值
     * 
     * @param name
     * 
     * @return Object
     */
    public static native Object getJSObject(String name)
    /*-{
        return $wnd[name];
    }-*/;
    
    /**
     * @param name
     */
    public static native void clearJSObject(String name)
    /*-{
        delete $wnd[name];
    }-*/;
    
    /**
     * 生成属性列表控件
     * 
     * @param propList
     * 
     * @return Widget
     */
    public static Widget createPropListWidget(List<Property> propList)
    {
        UIConstants constants =  GWT.create(UIConstants.class);
        // One header row plus one row per property; three properties give a 4 by 4 grid.
        Grid grid = new Grid(propList.size() + 1, 4);
        grid.setStyleName("l-prop-grid");
        
        grid.setWidget(0, 0, new HTML(constants.param()));
        grid.setWidget(0, 1, new HTML(constants.describe()));
        grid.setWidget(0, 2, new HTML(constants.type()));
        grid.setWidget(0, 3, new HTML(constants.defult()));
        // Starts at 1 so that the property rows do not overwrite the header row.
        int i = 1;
        for (Property prop : propList)
        {
            grid.setWidget(i, 0, new HTML(prop.getPropName()));
            grid.setWidget(i, 1, new HTML(prop.getPropDesc()));
            // A null type shows as an empty cell, while a null default value shows the text null.
            grid.setWidget(i, 2, new HTML(prop.getPropType() == null ? "" : prop.getPropType().toString()));
            grid.setWidget(i, 3, new HTML(prop.getDefaultVaule() == null ? "null" : prop.getDefaultVaule().toString()));
            i++;
        }
        
        return grid;
    }
    
    /**
     * The id is passed to jQuery unchanged as a selector, so the caller supplies the leading #
     * itself.
     */
    public static native Button getButton(String id)
    /*-{
       return $wnd.$(id).target;
    }-*/;
}

package cn.valbetor.web.gwt.ui.portal.client;

import cn.valbetor.web.gwt.ui.panel.client.PanelSetting;

import com.google.gwt.core.client.JavaScriptObject;

import java.util.List;

/**
 * One portal column: a width plus the panels it holds.
 */
public class PortalColumn {
    /**
     * Per the setter's doc this is a percentage; it defaults to 400 when never set.
     */
    private Integer width = 400;
    /**
     * getJsonObject() exports every entry of this list, in order, as an array.
     */
    private List<PanelSetting> panels;

    /**
     * 获取当前对象的JS对象
     * 
     * @return 当前对象的JS对象
     */
    public native JavaScriptObject getJsonObject()/*-{
		var obj = {};
		obj.width = this.@cn.valbetor.web.gwt.ui.portal.client.PortalColumn::width;
		var panels = this.@cn.valbetor.web.gwt.ui.portal.client.PortalColumn::panels;
		if(panels != null) {
			obj.panels = [];
			for (var i = 0; i < panels.@java.util.List::size()(); i++) {
				obj.panels.push(panels.@java.util.List::get(I)(i).@cn.valbetor.web.gwt.ui.panel.client.PanelSetting::getJsonObject()());
			}
		}
		return obj;
    }-*/;

    /**
     * 设置portalColumn的宽度，传入值为百分比
     * 
     * @param width
     *            设置的宽度值，百分比形式
     * @return portalColumn
     */
    public PortalColumn width(Integer width) {
        this.width = width;
        return this;
    }

    /**
     * 为portalColumn设置panels属性，用于传入PanelSetting对象列表
     * 
     * @param panels
     *            传入PanelSetting对象列表
     * @return portalColumn
     */
    public PortalColumn panels(List<PanelSetting> panels) {
        this.panels = panels;
        return this;
    }
}

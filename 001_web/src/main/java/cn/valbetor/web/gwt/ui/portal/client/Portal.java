package cn.valbetor.web.gwt.ui.portal.client;

import cn.valbetor.web.gwt.ui.core.client.common.AbsComposite;
import cn.valbetor.web.gwt.ui.core.client.extend.HtmlPanel;
import cn.valbetor.web.gwt.ui.panel.client.PanelSetting;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.ui.IsWidget;

/**
 * Portal layout widget: init() supplies the host element and create() builds the Ext portal on
 * that element by id.
 */
public class Portal extends AbsComposite {
    private static final long serialVersionUID = 1L;

    /**
     * 构造方法
     * 
     * @param setting
     *            Portal设置对象PortalSetting
     */
    public Portal(PortalSetting setting) {
        super(setting);
    }

    @Override
    public IsWidget init() {
        // The panel's element id must equal setting.getId(), because create() finds the host with
        // Ext.get(id).
        HtmlPanel htmlPanel = new HtmlPanel();
        htmlPanel.getElement().setId(setting.getId());
        return htmlPanel;
    }

    /**
     * Built with eval on a concatenated string, so an id holding a quote would break the
     * expression. onLoaded is called unguarded, so a Portal whose setting has no onLoaded listener
     * fails once loading finishes.
     */
    @Override
    public native JavaScriptObject create()/*-{
		var config = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()();
		var id = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getId()();
		return eval("Ext.create('Ext.ux.portal.Portal',{renderId : Ext.get('" + id + "'),autoRender: true,defaultColumns : config.columns,columnWidths : config.width,collapsible : config.collapsible,titleCollapse : config.titleCollapse,animCollapse : config.animCollapse,floatable : config.floatable,header : config.header,plateHeight : config.height,title: config.title,autoLoad: {url: config.url,scripts: config.scripts}, onLoaded : function(){this.userData = this;config.onLoaded.onLoaded();}})");
    }-*/;

    /**
     * 移除panel
     * 
     * @param row
     *            行
     * @param column
     *            添加的列值
     * @param index
     *            索引号
     */
    public native void remove(int row, int column, Integer index)/*-{
		var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		if(jsonObj != null){
			jsonObj.remove(jsonObj.getPanel(row, column, index));
		}
    }-*/;

    /**
     * 新增panel
     * 
     * @param row
     *            行
     * @param column
     *            添加的列值
     * @param index
     *            索引号
     * @param panel
     *            新增iframe的panel
     */
    public native void add(int row, int column, Integer index, PanelSetting panel)/*-{
		var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		var panelobj = panel.@cn.valbetor.web.gwt.ui.panel.client.PanelSetting::getJsonObject()();
		if(jsonObj != null){
			jsonObj.add(row, column, index, panelobj);
		}
    }-*/;

    /**
     * 获取所有panel
     * 
     * @return panels
     */
    public native JavaScriptObject getPanels()/*-{
		var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		if(jsonObj != null){
			return jsonObj.getPanels();
		}else{
			return null;
		}
    }-*/;

    /**
     * 获取对应索引按的panel
     * 
     * @param row
     *            行
     * @param column
     *            添加的列值
     * @param index
     *            索引号
     * 
     * @return 对应索引的panel
     */
    public native JavaScriptObject getPanel(int row, int column, int index)/*-{
		var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		if(jsonObj != null){
			return jsonObj.getPanel(row, column, index);
		}else{
			return null;
		}
    }-*/;

    /**
     * 收起Panel的方法,属性excludeSelf
     */
    public native void collapseAll()/*-{
		var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		if(jsonObj != null){
			jsonObj.collapseAll();
		}
    }-*/;

    /**
     * 展开Panel的方法,属性excludeSelf
     */
    public native void expandAll()/*-{
		var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		if(jsonObj != null){
			jsonObj.expandAll();
		}
    }-*/;
}

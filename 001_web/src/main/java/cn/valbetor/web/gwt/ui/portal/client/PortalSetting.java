package cn.valbetor.web.gwt.ui.portal.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;
import cn.valbetor.web.gwt.ui.core.client.util.DataUtil;
import cn.valbetor.web.gwt.ui.event.client.ILoadedEventListener;

import com.google.gwt.core.client.JavaScriptObject;

import java.util.List;

/**
 * Settings for Portal; getJsonObject() gives the config that Portal.create() reads.
 */
public class PortalSetting extends Setting {

    private Integer width;
    private List<PortalRow> rows;
    private List<PortalColumn> columns;
    private String url;

    /**
     * The default is lowercase "get", while getJsonObject() falls back to uppercase "GET" only
     * when the field is null.
     */
    private String method = "get";
    /**
     * Stored already converted by DataUtil, so getJsonObject() passes it through unchanged.
     */
    private JavaScriptObject parms;
    /**
     * Sent to JS as "floatable", which Portal.create() passes to the Ext portal.
     */
    private boolean draggable = false;

    /**
     * Portal.create() calls onLoaded.onLoaded() with no null check, so this listener is required
     * in practice.
     */
    private ILoadedEventListener onLoaded;

    /**
     * 页面布局生成完毕后的事件，参考ILoadedEventListener
     * 
     * @param onLoaded
     *            页面布局生成完毕后的事件，参考ILoadedEventListener
     * @return Portal布局设置参数
     */
    public PortalSetting onLoaded(ILoadedEventListener onLoaded) {
        this.onLoaded = onLoaded;
        return this;
    }

    /**
     * 设置Portal的宽
     * 
     * @param width
     *            Portal布局的宽
     * @return Portal布局设置参数
     */
    public PortalSetting width(Integer width) {
        this.width = width;
        return this;
    }

    /**
     * 设置Portal的行集合
     * 
     * @param rowsList
     *            行集合
     * @return Portal布局设置参数
     */
    public PortalSetting rows(List<PortalRow> rowsList) {
        this.rows = rowsList;
        return this;
    }

    /**
     * 设置Portal的列集合
     * 
     * @param columnsList
     *            列集合
     * @return Portal布局设置参数
     */
    public PortalSetting columns(List<PortalColumn> columnsList) {
        this.columns = columnsList;
        return this;
    }

    /**
     * 设置需要加载内容的地址
     * 
     * @param url
     *            加载的URL
     * @return Portal布局设置参数
     */
    public PortalSetting url(String url) {
        this.url = url;
        return this;
    }

    /**
     * 设置url加载时，传递参数的方式，取值为get或post,默认get
     * 
     * @param method
     *            传递方式get,post
     * @return Portal布局设置参数
     */
    public PortalSetting method(String method) {
        this.method = method;
        return this;
    }

    /**
     * 设置需要传递的参数，FormPanel使用提交，数据使用Binding
     * 
     * @param parms
     *            请求时传递的参数
     * @return Portal布局设置参数
     */
    public PortalSetting parms(String parms) {
        // The string is converted here, so a caller sees parse problems at set time, not at render
        // time.
        this.parms = DataUtil.convertDataType(parms);
        return this;
    }

    /**
     * 是否可以拖拽
     * 
     * @param draggable
     *           是否可以拖拽
     * @return Portal布局设置参数
     */
    public PortalSetting draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    /**
     * 获取当前对象的JS对象
     * 
     * @return 当前对象的JS对象
     */
    @Override
    public native JavaScriptObject getJsonObject()/*-{
		var obj = {};
		obj.width = this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::width;
		if (this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::method != null
				|| this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::method != undefined)
			obj.method = this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::method;
		else
			obj.method = "GET";
		obj.url = this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::url;
		if (this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::parms != null)
			obj.parms = this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::parms;
		obj.collapsible = this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::collapsible;
		obj.height = this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::height;
		if (this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::draggable != null) {
			obj.floatable = this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::draggable;
		}
		if (this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::closeable != null) {
			obj.closeable = this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::closeable;
		}
		obj.titleCollapse = this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::titleCollapse;
		obj.title = this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::title;
		obj.header = this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::header;
		obj.hidden = this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::hidden;
		obj.disabled = this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::disabled;
		obj.cls = this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::cls;
		obj.style = this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::style;
		obj.animCollapse = this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::animCollapse;
		//TODO 解决重复调用
		obj.collapseToggle = function() {
			obj.collapseToggle.onCollapseToggle && obj.collapseToggle.onCollapseToggle();
		};
		//TODO 解决重复调用
		obj.effectHide = function() {
			obj.effectHide.onEffectHide && obj.effectHide.onEffectHide();
		};
		var rows = this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::rows;
		if (rows != null) {
			obj.rows = [];
			for (var i = 0; i < rows.@java.util.List::size()(); i++) {
				obj.rows.push(rows.@java.util.List::get(I)(i).@cn.valbetor.web.gwt.ui.portal.client.PortalRow::getJsonObject()());
			}
		}
		var columns = this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::columns;
		if (columns != null) {
			obj.columns = [];
			for (var i = 0; i < columns.@java.util.List::size()(); i++) {
				obj.columns.push(columns.@java.util.List::get(I)(i).@cn.valbetor.web.gwt.ui.portal.client.PortalColumn::getJsonObject()());
			}
		}
		if(this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::onLoaded != null) {
			obj.onLoaded = this.@cn.valbetor.web.gwt.ui.portal.client.PortalSetting::onLoaded;
		}
		return obj;
    }-*/;
}

/*
 * Collects the listeners and height for a grid row's expandable detail. getJsonObject turns them
 * into a plain JavaScript object whose callbacks read the fields only when an event fires, so a
 * listener set after getJsonObject still takes effect. Each callback wraps the row record in
 * MapData and skips the call when no listener is set.
 */
package cn.valbetor.web.gwt.ui.grid.client;

import cn.valbetor.web.gwt.ui.grid.client.listener.IDetailCollapseEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IDetailExtendEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IShowDetailEventListener;

import com.google.gwt.core.client.JavaScriptObject;

public class Detail {

	private IShowDetailEventListener onShowDetail = null;
	private IDetailExtendEventListener onExtend = null;
	/**
	 * Used only while height is null, so the default "auto" applies until a number is given.
	 */
	private String heightString = "auto";
	/**
	 * Takes precedence when not null: setHeight(200) yields 200 even after setHeight("50%").
	 */
	private Integer height = null;
	private IDetailCollapseEventListener onCollapse = null;
	
	/**
	 * Only onShowDetail passes its listener's return value back to the grid. onExtend and
	 * onCollapse return nothing and hand over the detail element unwrapped beside the record.
	 */
	public native JavaScriptObject getJsonObject()/*-{
		var self = this;
		var result = {};
		result.style = "";
		result.onShowDetail = function(rec, colIndex) {
			if(self.@cn.valbetor.web.gwt.ui.grid.client.Detail::onShowDetail != null){
				return self.@cn.valbetor.web.gwt.ui.grid.client.Detail::onShowDetail.@cn.valbetor.web.gwt.ui.grid.client.listener.IShowDetailEventListener::onShowDetail(Lcn/valbetor/web/gwt/ui/core/client/data/MapData;)(@cn.valbetor.web.gwt.ui.core.client.data.MapData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(rec));
			}
		};
		result.onExtend = function(rec, detail, colIndex) {
			if(self.@cn.valbetor.web.gwt.ui.grid.client.Detail::onExtend != null){
				self.@cn.valbetor.web.gwt.ui.grid.client.Detail::onExtend.@cn.valbetor.web.gwt.ui.grid.client.listener.IDetailExtendEventListener::onExtend(Lcn/valbetor/web/gwt/ui/core/client/data/MapData;Lcom/google/gwt/dom/client/Element;)(@cn.valbetor.web.gwt.ui.core.client.data.MapData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(rec), detail);
			}
		};

		result.height = this.@cn.valbetor.web.gwt.ui.grid.client.Detail::height != null ? this.@cn.valbetor.web.gwt.ui.grid.client.Detail::height : this.@cn.valbetor.web.gwt.ui.grid.client.Detail::heightString;

		result.onCollapse = function(rec, detail) {
			if(self.@cn.valbetor.web.gwt.ui.grid.client.Detail::onCollapse != null){
				self.@cn.valbetor.web.gwt.ui.grid.client.Detail::onCollapse.@cn.valbetor.web.gwt.ui.grid.client.listener.IDetailCollapseEventListener::onCollapse(Lcn/valbetor/web/gwt/ui/core/client/data/MapData;Lcom/google/gwt/dom/client/Element;)(@cn.valbetor.web.gwt.ui.core.client.data.MapData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(rec), detail);
			}
		};
		return result;
	}-*/;
	
	/**
	 * 在展开扩展细节之前发生
	 */
	public Detail onShowDetail(IShowDetailEventListener onShowDetail){
		this.onShowDetail = onShowDetail;
		return this;
	}
	
	/**
	 * 在扩展的细节已经呈现而尚未在屏幕上显示时发生
	 */
	public Detail onExtend(IDetailExtendEventListener onExtend){
		this.onExtend = onExtend;
		return this;
	}
	
	public Detail setHeight(String height){
		this.heightString = height;
		return this;
	}
	
	/**
	 * Passing null here brings back the string height.
	 */
	public Detail setHeight(Integer height){
		this.height = height;
		return this;
	}
	/**
	 * 在细节折叠以后
	 * @param onCollapse
	 * @return
	 */
	public Detail onCollapse(IDetailCollapseEventListener onCollapse){
		this.onCollapse = onCollapse;
		return this;
	}
	
}

package cn.valbetor.web.gwt.ui.event.client;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.core.client.function.IFunction;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * jquery方法
 * 
 */
public class JqueryObject{
	
	/**
	 * Each method applies to every element in this jQuery set.
	 */
	private JavaScriptObject jqueryObject;
	
	/**
	 * The object is stored as given; no check is made that it is a jQuery object.
	 */
	public JqueryObject(JavaScriptObject jqueryObject){
		this.jqueryObject = jqueryObject;
	}
	
	/**
	 * 给Dom元素设置属性
	 * <p> 功能说明: 给Dom元素设置属性
	 *    	
	 * @param attr			所添加属性规则定义
	 */
	public native void attr(MapData attr)/*-{
		var jqueryObject = this.@cn.valbetor.web.gwt.ui.event.client.JqueryObject::jqueryObject;
		var $attrMap = attr.@cn.valbetor.web.gwt.ui.core.client.data.Data::getJsData()();
		jqueryObject.attr($attrMap);
	}-*/;
	
	/**
	 * 给Dom元素设置css
	 * <p> 功能说明: 给Dom元素设置css
	 * <p> 使用实例:<code>css(map)</code><br>
	 *    	
	 * @param cssMap			map对象
	 */
	public native void css(MapData cssMap)/*-{
		var jqueryObject = this.@cn.valbetor.web.gwt.ui.event.client.JqueryObject::jqueryObject;
		var $cssMap = cssMap.@cn.valbetor.web.gwt.ui.core.client.data.Data::getJsData()();
		jqueryObject.css($cssMap);
	}-*/;
	
	/**
	 * ‘点击’事件
	 * <p> 功能说明: ‘点击’事件
	 *    	
	 * @param f			函数句柄
	 */
	public native void click(IFunction f)/*-{
		var jqueryObject = this.@cn.valbetor.web.gwt.ui.event.client.JqueryObject::jqueryObject;
		var g = f; f = function() { g.@cn.valbetor.web.gwt.ui.core.client.function.IFunction::function()(); };
		jqueryObject.click(f);
	  }-*/;
	
	/**
	 * ‘双击’事件
	 * <p> 功能说明: ‘双击’事件
	 *    	
	 * @param f			函数句柄
	 */
	public native void dbclick(IFunction f)/*-{
		var jqueryObject = this.@cn.valbetor.web.gwt.ui.event.client.JqueryObject::jqueryObject;
		var g = f; f = function() { g.@cn.valbetor.web.gwt.ui.core.client.function.IFunction::function()(); };
		jqueryObject.dblclick(f);
	  }-*/;
}

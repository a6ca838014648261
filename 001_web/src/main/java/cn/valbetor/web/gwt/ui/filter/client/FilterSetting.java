package cn.valbetor.web.gwt.ui.filter.client;

import cn.valbetor.web.gwt.ui.core.client.common.Editor;
import cn.valbetor.web.gwt.ui.core.client.common.Field;
import cn.valbetor.web.gwt.ui.core.client.common.Setting;
import cn.valbetor.web.gwt.ui.core.client.util.DataUtil;

import com.google.gwt.core.client.JavaScriptObject;

import java.util.List;

/**
 * Collects fields, operators and editors for the filter widget.
 */
public class FilterSetting extends Setting {
	
	private List<Field> fields;
	
    private JavaScriptObject operators;
    
    private List<Editor> editors;
    
    public FilterSetting(){
    	
    }
    
    /**
     * Null lists become empty arrays, so the result always has editors and fields arrays even when
     * none were set.
     */
    @Override
	public native JavaScriptObject getJsonObject() /*-{
		var o = this.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsObject()();
		var s = this.@cn.valbetor.web.gwt.ui.filter.client.FilterSetting::editors;
		var editors = new Array();
		for(var i=0; s != null && i<s.@java.util.List::size()(); i++){
			editors.push(s.@java.util.List::get(I)(i).@cn.valbetor.web.gwt.ui.core.client.common.Editor::getJsonObject()());
		}		
		o.editors = editors;
		
		var f = this.@cn.valbetor.web.gwt.ui.filter.client.FilterSetting::fields;
		var fields = new Array();
		for(var i=0; f != null && i<f.@java.util.List::size()(); i++){
			fields.push(f.@java.util.List::get(I)(i).@cn.valbetor.web.gwt.ui.core.client.common.Field::getJsonObject()());
		}
		o.fields = fields;
		
		o.operators = this.@cn.valbetor.web.gwt.ui.filter.client.FilterSetting::operators;
		
		return o;
	  }-*/;
		    
	/**
	 * The list is kept by reference, so later changes to it show up in the next getJsonObject
	 * call.
	 */
	public FilterSetting fields(List<Field> fields){
		this.fields = fields;
		return this;
    }
    
	/**
	 * The operators string is converted through DataUtil into a JavaScript object before it is
	 * stored.
	 */
	public FilterSetting operators(String operators){
    	this.operators = DataUtil.convertDataType(operators);
		return this;
    }
    
    public FilterSetting editors(List<Editor> editors) {
		this.editors = editors;
		return this;
	}
}

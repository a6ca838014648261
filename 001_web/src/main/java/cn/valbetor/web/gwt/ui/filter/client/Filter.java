package cn.valbetor.web.gwt.ui.filter.client;

import cn.valbetor.web.gwt.ui.core.client.common.AbsComposite;
import cn.valbetor.web.gwt.ui.core.client.extend.HtmlPanel;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.ui.IsWidget;

/**
 * Query builder widget mounted on a panel whose id comes from the setting.
 */
public class Filter extends AbsComposite{

	private static final long serialVersionUID = 1L;

	public Filter() {
		this(new FilterSetting());
	}
	
	/**
	 * The setting must carry an id; init and create both locate the element by it.
	 */
	public Filter(FilterSetting setting){
		super(setting);
	}
	
	/**
	 * The panel id must equal the setting id because create() finds the element through "#" plus
	 * that id.
	 */
	@Override
	public IsWidget init() {
		HtmlPanel panel = new HtmlPanel();
		panel.getElement().setId(setting.getId());
		return panel;
	}
	
	/**
	 * The filters below are a fixed sample rule set and are not read from the setting; the setting
	 * only supplies the element id.
	 */
	@Override
	public native JavaScriptObject create() /*-{
		var setting = this.@cn.valbetor.web.gwt.ui.filter.client.Filter::setting;
		var be = setting.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite$AbsSetting::getJsonObject()();
		var options = {
		    filters : {
		    	groups : [
	            	{
	                  	op : "AND",
	                  	rules : [
	                  		{
	                    		field : "id",
	                    		op : "eq",
	                    		value : 1
	                  		},
	                  		{
	                    		field : "item",
	                    		op : "reg",
	                    		in : ["男", "女"],
	                    		nin : ["棉", "丝"]
	                  		}
	                  	],
	                  	id : "rg1"
	                }
	            ],
	            rules : [
	              	{
	                	field : "disabled",
	                	op : "nin",
	                	value : 255
	              	}
	            ],
	            id : "r1"
		    }
		};
		
		return $wnd.jQuery("#" + be.id).queryBuilder(options);
	}-*/;
	
	/**
	 * 设置表单的数据
	 */
	public native void setData(String data)/*-{
		var filter = this.@cn.valbetor.web.gwt.ui.filter.client.Filter::getBase()();
		filter.setRules(JSON.parse(data));
	  }-*/;
	
	/**
	 * 获取表单数据
	 */
	public native String getData() /*-{
		var filter = this.@cn.valbetor.web.gwt.ui.filter.client.Filter::getBase()();
	 	return JSON.stringify(filter.getRules());
	  }-*/;
	
	/**
	 * 获取条件的条件值
	 */
	public native String getField(String field)/*-{
		var filter = this.@cn.valbetor.web.gwt.ui.filter.client.Filter::getBase()();
	 	var queryBuilder = $wnd.jQuery(filter);
		var rule = queryBuilder.queryBuilder("getRules").rules;
		for(var i=0; i<rule.length; i++){
			if(rule[i].field == field){
				return rule[i].value;
			}
		}
	}-*/;
}

/*
 * Builds a chart's tooltip settings, with each setter writing one option under a fixed string key
 * into the container inherited from BasicContainer. The trigger is stored as its enum constant
 * name, and the axis pointer and text style as the result of their get() call. Position and
 * multi-value padding are stored as a ListData. Setters are independent and order-free, and a null
 * enum or nested argument throws a NullPointerException.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings;

import cn.valbetor.web.gwt.ui.charts.client.settings.axis.ChartsAxisPointer;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.TriggerType;
import cn.valbetor.web.gwt.ui.charts.client.settings.style.ChartsTextStyle;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;

public class ChartsTooltip extends BasicContainer{
	
	public void setShow(Boolean show){
		container.put("show",show);
	}
	
	public void setZlevel(Integer zlevel){
		container.put("zlevel",zlevel);
	}
	
	public void setZ(Integer z){
		container.put("z",z);
	}
	
	public void setShowContent(Boolean showContent){
		container.put("showContent",showContent);
	}
	
	public void setTrigger(TriggerType trigger){
		container.put("trigger",trigger.name());
	}
	
	/**
	 * Writes a two-element list, x first and then y, so (10.0, 20.0) becomes [10.0, 20.0]; a new
	 * ListData is built on every call.
	 */
	public void setPosition(Double x,Double y){
		ListData data=new ListData();
		data.addDouble(x);
		data.addDouble(y);
		container.put("position",data);
	}
	
	public void setFormatter(String formatter){
		container.put("formatter",formatter);
	}
	
	public void setIslandFormatter(String islandFormatter){
		container.put("islandFormatter",islandFormatter);
	}
	
	public void setShowDelay(Integer showDelay){
		container.put("showDelay",showDelay);
	}
	
	public void setHideDelay(Integer hideDelay){
		container.put("hideDelay",hideDelay);
	}
	
	public void setTransitionDuration(Integer transitionDuration){
		container.put("transitionDuration",transitionDuration);
	}
	
	public void setEnterable(Boolean enterable){
		container.put("enterable",enterable);
	}
	
	public void setBackgroundColor(String backgroundColor){
		container.put("backgroundColor",backgroundColor);
	}
	
	public void setBorderColor(String borderColor){
		container.put("borderColor",borderColor);
	}
	
	public void setBorderRadius(Integer borderRadius){
		container.put("borderRadius",borderRadius);
	}
	
	public void setBorderWidth(Integer borderWidth){
		container.put("borderWidth",borderWidth);
	}
	
	/**
	 * Follows the same rule as ChartsToolbox.setPadding: one value is stored as an Integer,
	 * several as a ListData in order, and an empty call stores nothing.
	 */
	public void setPadding(Integer... padding) {
		if (padding.length == 1) {
			container.put("padding", padding[0]);
		} else if (padding.length > 1) {
			ListData data = new ListData();
			for (Integer tmp : padding) {
				data.addInteger(tmp);
			}
			container.put("padding", data);
		}
	}
	
	public void setAxisPointer(ChartsAxisPointer axisPointer){
		container.put("axisPointer",axisPointer.get());
	}
	
	public void setTextStyle(ChartsTextStyle textStyle) {
		container.put("textStyle", textStyle.get());
	}
	
}

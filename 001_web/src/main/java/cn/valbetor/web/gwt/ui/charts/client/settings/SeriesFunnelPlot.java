/*
 * Builds a funnel series' settings by writing each option under a fixed string key into the
 * container inherited from BasicContainer. The position and size options have Integer and String
 * overloads that write the same key, so either a number or a text form can be given. funnelAlign
 * and sort are stored as enum constant names, and a null enum throws a NullPointerException.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.HorizontalAlignment;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.Sort;

public class SeriesFunnelPlot extends BasicContainer{

	public void setX(Integer x){
		container.put("x", x);
	}
	
	public void setX(String x){
		container.put("x", x);
	}
	
	public void setY(Integer y){
		container.put("y", y);
	}
	
	public void setY(String y){
		container.put("y", y);
	}
	
	public void setX2(Integer x2){
		container.put("x2", x2);
	}
	
	public void setX2(String x2){
		container.put("x2", x2);
	}
	
	public void setY2(Integer y2){
		container.put("y2", y2);
	}
	
	public void setY2(String y2){
		container.put("y2", y2);
	}
	
	public void setWidth(Integer width){
		container.put("width", width);
	}
	
	public void setWidth(String width){
		container.put("width", width);
	}
	
	public void setHeight(Integer height){
		container.put("height", height);
	}
	
	public void setHeight(String height){
		container.put("height", height);
	}
	
	public void setFunnelAlign(HorizontalAlignment funnelAlign){
		container.put("funnelAlign",funnelAlign.name());
	}
	
	public void setMin(Integer min){
		container.put("min",min);
	}
	
	public void setMax(Integer max){
		container.put("max",max);
	}
	
	/**
	 * minSize and maxSize accept only Strings, whereas min and max accept only Integers.
	 */
	public void setMinSize(String minSize){
		container.put("minSize",minSize);
	}
	
	public void setMaxSize(String maxSize){
		container.put("maxSize",maxSize);
	}
	
	/**
	 * Stores sort.name(), so the value written is exactly the Sort constant's spelling.
	 */
	public void setSort(Sort sort){
		container.put("sort",sort.name());
	}
	
	public void setGap(Integer gap){
		container.put("gap",gap);
	}
	
	public void setLegendHoverLink(Boolean legendHoverLink){
		container.put("legendHoverLink",legendHoverLink);
	}
	
}

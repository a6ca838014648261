/*
 * Builds the settings for one chart axis, writing each option under a fixed string key into the
 * container inherited from BasicContainer. Enum options (type, position, nameLocation) are stored
 * as their constant names. The axis line, tick, label, split line, split area and name text style
 * objects are stored as the result of their get() call, while category data is stored as the
 * ListData passed in. Setters share only that container and may be called in any order.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.axis;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.AxisPosition;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.AxisType;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.NameLocation;
import cn.valbetor.web.gwt.ui.charts.client.settings.style.ChartsTextStyle;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;

public class ChartsAxis extends BasicContainer {

	public void setNameTextStyle(ChartsTextStyle nameTextStyle) {
		container.put("nameTextStyle", nameTextStyle.get());
	}

	public void setType(AxisType type) {
		container.put("type", type.name());
	}

	public void setShow(Boolean show) {
		container.put("show", show);
	}

	public void setZlevel(Integer zlevel) {
		container.put("zlevel", zlevel);
	}

	public void setZ(Integer z) {
		container.put("z", z);
	}

	public void setPosition(AxisPosition position) {
		container.put("position", position.name());
	}

    public void setName(String name) {
        container.put("name", name);
    }

    public void setNameLocation(NameLocation nameLocation) {
        container.put("nameLocation", nameLocation.name());
    }

	/**
	 * Both setBoundaryGap overloads write "boundaryGap"; a single true or false resolves to this
	 * Boolean overload, while Integer arguments go to the varargs one.
	 */
	public void setBoundaryGap(Boolean boundaryGap) {
		container.put("boundaryGap", boundaryGap);
	}
	
	/**
	 * Unlike setPadding, every call builds a list: one value gives a one-element list, no
	 * arguments store an empty ListData, and (0, 10) becomes [0, 10].
	 */
	public void setBoundaryGap(Integer... boundaryGap){
		ListData pads = new ListData();
		for (Integer tmp : boundaryGap) {
			pads.addInteger(tmp);
		}
		container.put("boundaryGap", pads);
	}
	
	public void setMin(Integer min){
		container.put("min", min);
	}
	
	public void setMax(Integer max){
		container.put("max", max);
	}
	
	public void setScale(Boolean scale){
		container.put("scale", scale);
	}
	
	public void setSplitNumber(Integer splitNumber){
		container.put("splitNumber", splitNumber);
	}
	
	public void setLogLabelBase(Integer logLabelBase){
		container.put("logLabelBase",logLabelBase);
	}
	
	public void setLogpositive(Boolean logpositive){
		container.put("logpositive", logpositive);
	}
	 // 类目数据，在类目轴（type: 'category'）中指定的所有类目名称列表。
	public void setData(ListData data){
		container.put("data", data);
	}
	
	public void setAxisLine(ChartsAxisLine axisLine){
		container.put("axisLine", axisLine.get());
	}
	
	public void setAxisTick(ChartsAxisTick axisTick){
		container.put("axisTick", axisTick.get());
	}
	
	public void setAxisLabel(ChartsAxisLabel axisLabel){
		container.put("axisLabel", axisLabel.get());
	}
	
	public void setSplitLine(ChartsSplitLine splitLine){
		container.put("splitLine", splitLine.get());
	}
	
	public void setSplitArea(ChartsSplitArea splitArea){
		container.put("splitArea", splitArea.get());
	}
	
}

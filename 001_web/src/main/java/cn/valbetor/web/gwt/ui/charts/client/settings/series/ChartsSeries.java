/*
 * Holds the options common to every series type, each under a fixed key in the inherited
 * container. Nested objects such as the tooltip, item style, mark point and mark line are embedded
 * through their get() results. Series data is accepted as a caller-built ListData. Boxed arguments
 * are unboxed, so a null argument throws NullPointerException, except in setName and setData,
 * which pass their values straight through.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.series;

import cn.valbetor.web.gwt.ui.charts.client.settings.ChartsTooltip;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.ChartsType;
import cn.valbetor.web.gwt.ui.charts.client.settings.style.ChartsItemStyle;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;

/**
 * 系列设置
 */
public class ChartsSeries extends BasicContainer {

	/**
	 * 一级层叠
	 * 
	 * @param zlevel
	 */
	public void setZlevel(Integer zlevel) {
		this.container.put("zlevel", zlevel.intValue());
	}

	/**
	 * 二级层叠
	 * 
	 * @param z
	 */
	public void setZ(Integer z) {
		this.container.put("z", z.intValue());
	}

	/**
	 * 图表类型
	 * 
	 * @param type
	 */
	public void setType(ChartsType type) {
		// Writes the ChartsType constant's declared name, so the enum's names are exactly the
		// strings placed under "type".
		this.container.put("type", type.name());
	}

	/**
	 * 系列名称，用于tooltip的显示，legend 的图例筛选，在 setOption 更新数据和配置项时用于指定对应的系列。
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.container.put("name", name);
	}

	/**
	 * tooltip设置
	 * 
	 * @param tooltip
	 */
	public void setTooltip(ChartsTooltip tooltip) {
		// Embeds the tooltip's built data, giving this series its own tooltip block inside its
		// container.
		this.container.put("tooltip", tooltip.get());
	}

	/**
	 * 数据图形是否可点击
	 * 
	 * @param clickable
	 */
	public void setClickable(Boolean clickable) {
		this.container.put("clickable", clickable.booleanValue());
	}

	/**
	 * 图形样式
	 * 
	 * @param itemStyle
	 */
	public void setItemStyle(ChartsItemStyle itemStyle) {
		this.container.put("itemStyle", itemStyle.get());
	}

	/**
	 * 系列中的数据内容数组
	 * 
	 * @param data
	 */
	public void setData(ListData data) {
		// The ListData is stored as given, so each element's layout is set by the caller.
		this.container.put("data", data);
	}

	/**
	 * 标点设置
	 * 
	 * @param markPoint
	 */
	public void setMarkPoint(ChartsMarkPoint markPoint) {
		this.container.put("markPoint", markPoint.get());
	}

	/**
	 * 标线设置
	 * 
	 * @param markLine
	 */
	public void setMarkLine(ChartsMarkLine markLine) {
		this.container.put("markLine", markLine.get());
	}

}

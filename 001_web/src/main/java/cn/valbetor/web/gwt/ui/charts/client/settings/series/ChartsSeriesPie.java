/*
 * Holds pie-series options under fixed keys in the inherited container. The center and radius
 * arrays become a single string for one element or a ListData for several. Enum options are stored
 * by constant name, and the boxed numbers and flags are unboxed, so a null argument throws
 * NullPointerException. Both selectedMode overloads write the same key.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.series;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.RoseType;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.SelectedMode;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;

/**
 * 饼状系列图设置
 */
public class ChartsSeriesPie extends BasicContainer {

	/**
	 * 圆心坐标（绝对值，百分比）
	 * 
	 * @param center
	 */
	public void setCenter(String[] center) {

		// One element is stored as a plain string and two or more as a list: {"50%", "50%"}
		// becomes a two-element ListData. An empty array writes nothing, and a null array throws
		// when its length is read.
		if (center.length == 1) {
			this.container.put("center", center[0]);
		} else if (center.length > 1) {
			ListData pads = new ListData();
			for (String tmp : center) {
				pads.addString(tmp);
			}
			this.container.put("center", pads);
		}
	}

	/**
	 * 半径（绝对值，百分比），两个值时为内半径和外半径
	 * 
	 * @param radius
	 */
	public void setRadius(String[] radius) {

		// Follows the same rule as setCenter: {"70%"} stores the string "70%", while {"40%",
		// "70%"} stores a list read as inner and outer radius.
		if (radius.length == 1) {
			this.container.put("radius", radius[0]);
		} else if (radius.length > 1) {
			ListData pads = new ListData();
			for (String tmp : radius) {
				pads.addString(tmp);
			}
			this.container.put("radius", pads);
		}
	}

	/**
	 * 起始角度。支持范围[0, 360]。
	 * 
	 * @param startAngle
	 */
	public void setStartAngle(Integer startAngle) {
		this.container.put("startAngle", startAngle.intValue());
	}

	/**
	 * 最小扇区角度
	 * 
	 * @param minAngle
	 */
	public void setMinAngle(Integer minAngle) {
		this.container.put("minAngle", minAngle.intValue());
	}

	/**
	 * 饼图的扇区是否是顺时针排布。
	 * 
	 * @param clockWise
	 */
	public void setClockWise(Boolean clockWise) {
		this.container.put("clockWise", clockWise.booleanValue());
	}

	/**
	 * 南丁格尔玫瑰图模式 ，'radius'（半径） | 'area'（面积）
	 * 
	 * @param roseType
	 */
	public void setRoseType(RoseType roseType) {
		// Writes the RoseType constant's declared name, so those names are the exact strings
		// stored under "roseType".
		this.container.put("roseType", roseType.name());
	}

	/**
	 * 选中扇区偏移距离
	 * 
	 * @param selectedOffset
	 */
	public void setSelectedOffset(Integer selectedOffset) {
		this.container.put("selectedOffset", selectedOffset.intValue());
	}

	/**
	 * 选择模式，可选single，multiple
	 * 
	 * @param selectedMode
	 */
	public void setSelectedMode(Boolean selectedMode) {
		this.container.put("selectedMode", selectedMode.booleanValue());
	}

	/**
	 * 选择模式，可选single，multiple
	 * 
	 * @param selectedMode
	 */
	public void setSelectedMode(SelectedMode selectedMode) {
		// Shares the "selectedMode" key with the Boolean overload, so the last call decides
		// whether a boolean or a SelectedMode name is stored.
		this.container.put("selectedMode", selectedMode.name());
	}

	
	/**
	 * 是否响应图例高亮
	 * 
	 * @param legendHoverLink
	 */
	public void setLegendHoverLink(Boolean legendHoverLink) {
		this.container.put("legendHoverLink", legendHoverLink.booleanValue());
	}
}

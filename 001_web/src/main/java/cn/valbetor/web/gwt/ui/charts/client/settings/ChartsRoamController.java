package cn.valbetor.web.gwt.ui.charts.client.settings;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.HorizontalAlignment;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.VerticalAlignment;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;

/**
 * Roam controller settings. Each setter writes one key, and the last write for a key wins.
 */
public class ChartsRoamController extends BasicContainer {
	/**
	 * @description 是否显示
	 * @param show
	 */
	public void setShow(Boolean show) {
		container.put("show", show);
	}

	/**
	 * @description 一级层叠
	 * @param zlevel
	 */
	public void setZlevel(Integer zlevel) {
		container.put("zlevel", zlevel);
	}

	/**
	 * @description 二级层叠
	 * @param z
	 */
	public void setZ(Integer z) {
		container.put("z", z);
	}

	/**
	 * @description 横向值或百分比
	 * @param x
	 */
	public void setX(Integer x) {
		// The Integer and HorizontalAlignment overloads share the key "x", so the later call
		// decides whether x is a number or a position name.
		container.put("x", x);
	}

	/**
	 * @description 横向值或百分比
	 * @param x
	 */
	public void setX(HorizontalAlignment x) {
		container.put("x", x.name());
	}

	/**
	 * @description 纵向值或百分比
	 * @param y
	 */
	public void setY(Integer y) {
		// The Integer and VerticalAlignment overloads share the key "y", so the later call decides
		// its type.
		container.put("y", y);
	}

	/**
	 * @description 纵向值或百分比
	 * @param y
	 */
	public void setY(VerticalAlignment y) {
		container.put("y", y.name());
	}

	/**
	 * @description 静态模式时图表宽度
	 * @param width
	 */
	public void setWidth(Integer width) {
		container.put("width", width);
	}

	/**
	 * @description 静态模式时图表高度
	 * @param height
	 */
	public void setHeight(Integer height) {
		container.put("height", height);
	}

	/**
	 * @description 背景颜色
	 * @param backgroundColor
	 */
	public void setBackgroundColor(String backgroundColor) {
		container.put("backgroundColor", backgroundColor);
	}

	/**
	 * @description 边框颜色
	 * @param borderColor
	 */
	public void setBorderColor(String borderColor) {
		container.put("borderColor", borderColor);
	}

	/**
	 * @description 边框宽度
	 * @param borderWidth
	 */
	public void setBorderWidth(Integer borderWidth) {
		container.put("borderWidth", borderWidth);
	}

	/**
	 * @description 内边距，单位px，默认各方向内边距为5，
	 * @param padding
	 */
	public void setPadding(Integer padding) {
		// Unlike the other components here, this takes a single padding value only, so separate
		// values per side cannot be given.
		container.put("padding", padding);
	}

	/**
	 * @description 框选取消填充区域颜色，取值同borderColor
	 * @param fillerColor
	 */
	public void setFillerColor(String fillerColor) {
		container.put("fillerColor", fillerColor);
	}
	/**
	 * @description 框选取消填充拖拽手柄颜色，取值同borderColor
	 * @param handleColor
	 */
	public void setHandleColor(String handleColor) {
		container.put("handleColor", handleColor);
	}

	/**
	 * @description 漫游、框选和区域缩放操作的步伐（每次操作的单位移动大小），百分比，默认10%
	 * @param step
	 */
	public void setStep(Integer step) {
		// Step is a percentage, so 10 means each operation moves by 10%.
		container.put("step", step);
	}

	/**
	 * @description 地图类型控制选项位设置
	 * @param mapTypeControl
	 */
	public void setMapTypeControl(MapData mapTypeControl) {
		// The MapData is stored itself, not a get() copy. Changes made to it after this call
		// affect what the container holds.
		container.put("mapTypeControl", mapTypeControl);
	}
	
}

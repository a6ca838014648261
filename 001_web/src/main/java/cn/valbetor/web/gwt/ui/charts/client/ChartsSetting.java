/*
 * Collects chart options as key-value entries in the inherited container and returns them as one
 * JavaScript object. Charts.refresh passes that object to the chart's setOption. Each option
 * method writes one key and replaces any earlier value under it. Section objects such as title or
 * legend are converted with their get method when the option method is called. id and theme are
 * kept in plain fields outside the container.
 */
package cn.valbetor.web.gwt.ui.charts.client;

import cn.valbetor.web.gwt.ui.charts.client.settings.ChartsDataRange;
import cn.valbetor.web.gwt.ui.charts.client.settings.ChartsDataZoom;
import cn.valbetor.web.gwt.ui.charts.client.settings.ChartsGrid;
import cn.valbetor.web.gwt.ui.charts.client.settings.ChartsRoamController;
import cn.valbetor.web.gwt.ui.charts.client.settings.ChartsTimeline;
import cn.valbetor.web.gwt.ui.charts.client.settings.ChartsTitle;
import cn.valbetor.web.gwt.ui.charts.client.settings.ChartsToolbox;
import cn.valbetor.web.gwt.ui.charts.client.settings.ChartsTooltip;
import cn.valbetor.web.gwt.ui.charts.client.settings.axis.ChartsAxis;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.legend.ChartsLegend;
import cn.valbetor.web.gwt.ui.charts.client.settings.series.ChartsSeries;
import cn.valbetor.web.gwt.ui.core.client.common.IJson;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;

import com.google.gwt.core.client.JavaScriptObject;

public class ChartsSetting extends BasicContainer implements IJson {

	/**
	 * This class does not write id into the container, so getJsonObject does not carry it.
	 */
	private String id; // 放置的容器
	private String theme;

	/**
	 * 背景颜色（rgba）
	 */
	public void backgroundColor(String color) {
		container.put("backgroundColor", color);
	}

	/**
	 * 调色盘颜色列表
	 * 
	 * @param colors
	 *            可变数组
	 */
	public void color(String... colors) {
		// Calling this with no colors stores an empty list under color.
		ListData data = new ListData();
		for (String color : colors) {
			data.addString(color);
		}
		container.put("color", data);
	}

	/**
	 * 以图片方式渲染
	 */
	public void renderAsImage(String image) {
		container.put("renderAsImage", image);
	}

	/**
	 * Both overloads write the renderAsImage key, so the last call decides whether it holds a
	 * string or a boolean.
	 */
	public void renderAsImage(boolean renderAsImage) {
		container.put("renderAsImage", renderAsImage);
	}

	public void calculable(boolean calculable) {
		container.put("calculable", calculable);
	}

	public void animation(boolean animation) {
		container.put("animation", animation);
	}

	public void timeline(final ChartsTimeline timeline) {
		// A null argument throws NullPointerException at get(). The same holds for each section
		// setter below.
		container.put("timeline", timeline.get());
	}

	/**
	 * 图表标题
	 * 
	 * @param title
	 *            标题对象
	 */
	public void title(final ChartsTitle title) {
		container.put("title", title.get());
	}

	/**
	 * 工具箱
	 * 
	 * @param toolbox
	 *            工具箱对象
	 */
	public void toolbox(final ChartsToolbox toolbox) {
		container.put("toolbox", toolbox.get());
	}

	/**
	 * 提示框
	 * 
	 * @param tooltip
	 *            提示框对象
	 */
	public void tooltip(final ChartsTooltip tooltip) {
		container.put("tooltip", tooltip.get());
	}

	/**
	 * 图例
	 * 
	 * @param legend
	 *            图例对象
	 */
	public void legend(final ChartsLegend legend) {
		container.put("legend", legend.get());
	}

	/**
	 * 值域
	 * 
	 * @param dataRange
	 *            值域对象
	 */
	public void dataRange(final ChartsDataRange dataRange) {
		container.put("dataRange", dataRange.get());
	}

	/**
	 * 数据区域缩放
	 * 
	 * @param dataZoom
	 *            数据区域缩放对象
	 */
	public void dataZoom(final ChartsDataZoom dataZoom) {
		container.put("dataZoom", dataZoom.get());
	}

	/**
	 * 漫游组件
	 * 
	 * @param roamController
	 *            漫游组件对象
	 */
	public void roamController(final ChartsRoamController roamController) {
		container.put("roamController", roamController.get());
	}

	/**
	 * 网格
	 * 
	 * @param grid
	 *            网格对象
	 */
	public void grid(final ChartsGrid grid) {
		container.put("grid", grid.get());
	}

	/**
	 * X轴设置，最多取前两个
	 * 
	 * @param xAxis
	 */
	public void xAxis(final ChartsAxis... xAxis) {
		ListData data = new ListData();
		// Only the first two axes are kept. With three axes, indexes 0 and 1 are stored and the
		// third is dropped, and with none the list is empty.
		for (int i = 0; i < 2 && i < xAxis.length; i++) {
			data.add(xAxis[i].get());
		}
		container.put("xAxis", data);
	}

	/**
	 * Y轴设置，最多取前两个
	 * 
	 * @param yAxis
	 */
	public void yAxis(final ChartsAxis... yAxis) {
		ListData data = new ListData();
		for (int i = 0; i < 2 && i < yAxis.length; i++) {
			data.add(yAxis[i].get());
		}
		container.put("yAxis", data);
	}

	/**
	 * 数据列设置
	 * 
	 * @param series
	 */
	public void series(final ChartsSeries... series) {
		ListData data = new ListData();
		// Unlike the axes, every series is kept, in argument order.
		for (int i = 0; i < series.length; i++) {
			data.add(series[i].get());
		}
		container.put("series", data);
	}

	@Override
	public JavaScriptObject getJsonObject() {
		// Returns the container's JavaScript data, which holds every key set so far.
		return container.getJsData();
	}

	@Override
	public String getId() {
		return this.id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public String getTheme() {
		return theme;
	}

	/**
	 * The theme is only stored here, and nothing in this class adds it to the options.
	 */
	public void setTheme(String theme) {
		this.theme = theme;
	}

}

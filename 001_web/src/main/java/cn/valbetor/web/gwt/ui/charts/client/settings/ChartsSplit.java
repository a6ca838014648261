package cn.valbetor.web.gwt.ui.charts.client.settings;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;

/**
 * One discrete split entry for ChartsDataRange.setSplitList. Fields left unset are simply not
 * written.
 */
public class ChartsSplit extends BasicContainer {
	/**
	 * @description 起始值
	 * @param start
	 */
	public void setStart(Integer start) {
		container.put("start", start);
	}

	/**
	 * @description 结束值
	 * @param end
	 */
	public void setEnd(Integer end) {
		container.put("end", end);
	}

	/**
	 * @description 标签
	 * @param label
	 */
	public void setLabel(String label) {
		container.put("label", label);
	}

	/**
	 * @description 颜色
	 * @param color
	 */
	public void setColor(String color) {
		container.put("color", color);
	}

}

package cn.valbetor.web.gwt.ui.charts.client.settings;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;

/**
 * A start/end pair used for the value-range selection. The two values are not checked against each
 * other.
 */
public class ChartsRange extends BasicContainer {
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

}

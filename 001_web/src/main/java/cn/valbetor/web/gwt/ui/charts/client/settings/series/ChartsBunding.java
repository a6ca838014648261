/*
 * Holds the edge-bundling options for a mark line. It unboxes enable and maxTurningAngle and
 * writes them under fixed keys, and ChartsMarkLine.setBundling then embeds the result of get().
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.series;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;

public class ChartsBunding extends BasicContainer {

	/**
	 * 捆绑主要用于有向图的边捆绑，是否启用边捆绑
	 * 
	 * @param enable
	 */
	public void setEnable(Boolean enable) {
		this.container.put("enable", enable.booleanValue());
	}

	/**
	 * 最大的转折的角度，用于限制相邻点之间需要连线的数量，避免过度捆绑
	 * 
	 * @param maxTurningAngle
	 */
	public void setMaxTurningAngle(Integer maxTurningAngle) {
		this.container.put("maxTurningAngle", maxTurningAngle.intValue());
	}

}

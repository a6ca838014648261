/*
 * Holds the minimum and maximum zoom bounds as unboxed ints, which
 * ChartsSeriesMap.setChartsScaleLimit embeds through get(). A null bound throws
 * NullPointerException.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.series;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;

/**
 * 缩放范围限制设置
 */
public class ChartsScaleLimit extends BasicContainer {

	/**
	 * 最小值
	 * 
	 * @param min
	 */
	public void setMin(Integer min) {
		this.container.put("min", min.intValue());
	}

	/**
	 * 最大值
	 * 
	 * @param max
	 */
	public void setMax(Integer max) {
		this.container.put("max", max.intValue());
	}

}

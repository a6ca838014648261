package cn.valbetor.web.gwt.ui.charts.client.settings.def;

/**
 * 数据过滤控制
 *
 */
public enum DataFilter {
	/**
	 * 取距离最近的数据点
	 */
	nearest,
	/**
	 * 取当前窗口的数据的最小值
	 */
	min,
	/**
	 * 取当前窗口的数据的最大值
	 */
	max,
	/**
	 * 取当前窗口的数据的平均值
	 */
	average
}

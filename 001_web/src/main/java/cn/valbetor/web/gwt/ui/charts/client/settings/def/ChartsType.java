package cn.valbetor.web.gwt.ui.charts.client.settings.def;

/**
 * Chart series type; the constant name is used as the type value.
 */
public enum ChartsType {
	/**
	 * 折线图
	 */
	line, 
	/**
	 * 柱状图
	 */
	bar, 
	/**
	 * 散点图
	 */
	scatter, 
	/**
	 * K线图
	 */
	k, 
	/**
	 * 饼图
	 */
	pie, 
	/**
	 * 雷达图
	 */
	radar, 
	/**
	 * 弦图
	 */
	chord, 
	/**
	 * 力导向布局图
	 */
	force, 
	/**
	 * 地图
	 */
	map
}

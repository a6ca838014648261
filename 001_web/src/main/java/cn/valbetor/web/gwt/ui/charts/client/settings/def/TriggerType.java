package cn.valbetor.web.gwt.ui.charts.client.settings.def;

/**
 * 触发类型
 *
 */
public enum TriggerType {
	/**
	 * 数据点触发，主要在散点图，饼图等无类目轴的图表中使用
	 */
	item,
	
	/**
	 * 坐标轴触发，主要在柱状图，折线图等会使用类目轴的图表中使用
	 */
	axis
}

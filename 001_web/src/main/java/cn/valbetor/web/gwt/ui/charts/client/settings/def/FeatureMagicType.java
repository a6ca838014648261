package cn.valbetor.web.gwt.ui.charts.client.settings.def;

/**
 * 显示图表类型
 * 可以设置line，bar，stack，tiled，pie，funnel，force，chord，
 * 分别是：线图，柱形图，堆积，平铺，饼图，漏斗图，力导向布局，和弦图
 *
 */
public enum FeatureMagicType {

	/**
	 * 折线图
	 */
	line,
	
	/**
	 * 柱状图
	 */
	bar,
	
	/**
	 * 堆积
	 */
	stack,
	
	/**
	 * 平铺
	 */
	tiled,
	
	/**
	 * 力导向图
	 */
	force,
	
	/**
	 * 弦图
	 */
	chord,
	
	/**
	 * 饼图
	 */
	pie,
	
	/**
	 * 漏斗图
	 */
	funnel
}

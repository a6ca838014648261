package cn.valbetor.web.gwt.ui.charts.client.settings.def;

/**
 * 坐标轴类型
 *
 */
public enum AxisType {

	/**
	 * 类目型
	 */
	category,
	
	/**
	 * 数值型
	 */
	value,
	
	/**
	 * 时间型
	 */
	time,
	
	/**
	 * 对数型 <br>
	 * 对数轴适用于对数数据
	 */
	log
}

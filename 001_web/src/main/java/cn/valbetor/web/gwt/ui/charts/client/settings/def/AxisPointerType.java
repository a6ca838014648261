package cn.valbetor.web.gwt.ui.charts.client.settings.def;

/**
 * 坐标轴指示器类型
 *
 */
public enum AxisPointerType {

	/**
	 * 指示器样式为线条
	 */
	line,
	
	/**
	 * 指示器样式为十字准星
	 */
	cross,
	
	/**
	 * 指示器样式为阴影
	 */
	shadow,
	
	/**
	 * 无样式
	 */
	none
}

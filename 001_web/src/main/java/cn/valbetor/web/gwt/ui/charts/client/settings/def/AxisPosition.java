package cn.valbetor.web.gwt.ui.charts.client.settings.def;

/**
 * Position of an axis; each constant's name is the value written into the chart settings.
 */
public enum AxisPosition {
	/**
	 * 底部
	 */
	bottom,
	
	/**
	 * 顶部
	 */
	top,
	
	/**
	 * 左部
	 */
	left,
	
	/**
	 * 右部
	 */
	right
}

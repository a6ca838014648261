package cn.valbetor.web.gwt.ui.charts.client.settings.def;

/**
 * 南丁格尔玫瑰图
 *
 */
public enum RoseType {
	/**
	 * 扇区圆心角展现数据的百分比，半径展现数据的大小
	 */
	radius,
	/**
	 * 所有扇区圆心角相同，仅通过半径展现数据大小
	 */
	area;
}

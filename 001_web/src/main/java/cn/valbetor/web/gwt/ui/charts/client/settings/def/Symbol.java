package cn.valbetor.web.gwt.ui.charts.client.settings.def;

/**
 * 标志图形
 *
 */
public enum Symbol {

	/**
	 * 圆
	 */
	circle,
	
	/**
	 * 方
	 */
	rectangle,
	
	/**
	 * 三角
	 */
	triangle,
	
	/**
	 * 菱形
	 */
	diamond,
	
	/**
	 * 空心圆
	 */
	emptyCircle,
	
	/**
	 * 空心方
	 */
	emptyRectangle,
	
	/**
	 * 空心三角
	 */
	emptyTriangle,
	
	/**
	 * 空心菱形
	 */
	emptyDiamond
}

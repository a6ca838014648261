package cn.valbetor.web.gwt.ui.charts.client.settings.def;

/**
 * Package-private, so only types in this package can use it.
 */
enum Position {
	/**
	 * 底部
	 */
	bottom,
	
	/**
	 * 顶部
	 */
	top,
	
	/**
	 * 左边
	 */
	left,
	
	/**
	 * 右边
	 */
	right
}

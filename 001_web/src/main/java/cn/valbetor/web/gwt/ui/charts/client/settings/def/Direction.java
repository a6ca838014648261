package cn.valbetor.web.gwt.ui.charts.client.settings.def;

/**
 * 方向
 *
 */
public enum Direction {

	/**
	 * 东
	 */
	E,
	
	/**
	 * 西
	 */
	W,
	
	/**
	 * 北
	 */
	N,
	
	/**
	 * 南
	 */
	S
}

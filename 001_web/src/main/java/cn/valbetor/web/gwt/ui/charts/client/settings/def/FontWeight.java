package cn.valbetor.web.gwt.ui.charts.client.settings.def;

/**
 * 字体粗细
 */
public enum FontWeight {

	/**
	 * 默认
	 */
	normal,
	
	/**
	 * 加粗
	 */
	bold,
	
	/**
	 * 额外加粗样式
	 */
	bolder,
	
	/**
	 * 变细
	 */
	lighter
}

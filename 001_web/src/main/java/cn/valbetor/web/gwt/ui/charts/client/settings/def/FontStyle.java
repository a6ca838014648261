package cn.valbetor.web.gwt.ui.charts.client.settings.def;

/**
 * 文字样式
 *
 */
public enum FontStyle {
	/**
	 * 默认
	 */
	normal,
	
	/**
	 * 斜体
	 */
	italic,
	
	/**
	 * 倾斜
	 */
	oblique
}

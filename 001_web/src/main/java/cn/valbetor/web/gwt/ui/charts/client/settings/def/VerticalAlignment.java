/*
 * Vertical alignment choices: top, bottom or vertically centered.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.def;

public enum VerticalAlignment {
	/**
	 * 上对齐
	 */
	top,
	
	/**
	 * 下对齐
	 */
	bottom,
	
	/**
	 * 垂直居中对齐
	 */
	center
}

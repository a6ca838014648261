/*
 * Horizontal alignment choices for layout: center, left or right.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.def;

public enum HorizontalAlignment {

	/**
	 * 居中对齐
	 */
	center,

	/**
	 * 居左对齐
	 */
	left,

	/**
	 * 居右对齐
	 */
	right
}

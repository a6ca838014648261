package cn.valbetor.web.gwt.ui.charts.client.settings.def;

/**
 * 缩放控件的位置
 *
 */
public enum ControlPosition {
	/**
	 * 水平居左显示
	 */
	left,
	/**
	 * 水平居右显示
	 */
	right,
	/**
	 * 不显示
	 */
	none
}

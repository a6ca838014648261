/*
 * Two timeline kinds: time-based or number-based, one constant each.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.def;

public enum TimelineType {
	/**
	 * 时间型时间轴
	 */
	time,
	/**
	 * 数值型时间轴
	 */
	number
}

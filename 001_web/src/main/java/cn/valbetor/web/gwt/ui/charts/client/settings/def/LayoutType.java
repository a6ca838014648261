package cn.valbetor.web.gwt.ui.charts.client.settings.def;

/**
 * 布局方式
 *
 */
public enum LayoutType {
	/**
	 * horizontal 左右布局
	 */
	horizontal,
	
	/**
	 * vertical布局方式上下布局
	 */
	vertical
}

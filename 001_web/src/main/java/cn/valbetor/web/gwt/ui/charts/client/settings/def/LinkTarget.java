package cn.valbetor.web.gwt.ui.charts.client.settings.def;

/**
 * 跳转链接打开方式
 *
 */
public enum LinkTarget {
	/**
	 * 当前窗口
	 */
	self,
	/**
	 * 新窗口
	 */
	blank
}

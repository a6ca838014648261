package cn.valbetor.web.gwt.ui.charts.client.settings.def;

/**
 * 线条类型
 *
 */
public enum LineType {
	/**
	 * 实线
	 */
	solid,
	/**
	 * 等距的点
	 */
	dotted,
	/**
	 * 等距的长线
	 */
	dashed,
	/**
	 * 平滑曲线，仅Line适用
	 */
	curve,
	/**
	 * 断线，仅Line适用
	 */
	broken
}

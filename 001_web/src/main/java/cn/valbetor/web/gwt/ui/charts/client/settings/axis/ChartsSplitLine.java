package cn.valbetor.web.gwt.ui.charts.client.settings.axis;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.style.ChartsLineStyle;

/**
 * @formatter:off 坐标轴在 grid 区域中的分隔线。
 * 
 * @formatter:on
 */
public class ChartsSplitLine extends BasicContainer {

	/** 是否显示分隔线。 */
	public void setShow(Boolean show) {
		container.put("show", show);
	}

	/** 坐标轴在 boundaryGap 为 true 的时候有效：可以保证刻度线和标签对齐；但是在刻度不足以分隔间隔时，在双数刻度上设置标签和标记会出现标签和标记的错位。 */
	public void setOnGap(Boolean onGap) {
		container.put("onGap", onGap);
	}

	/**
	 * Stored under "lineStyle"; a null style throws when get() is called.
	 */
	public void setLineStyle(ChartsLineStyle lineStyle) {
		container.put("lineStyle", lineStyle.get());
	}
}

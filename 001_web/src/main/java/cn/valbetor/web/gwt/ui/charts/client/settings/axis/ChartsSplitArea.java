package cn.valbetor.web.gwt.ui.charts.client.settings.axis;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.style.ChartsAreaStyle;

/**
 * @formatter:off 坐标轴在 grid 区域中的分隔区域。
 * 
 * @formatter:on
 */
public class ChartsSplitArea extends BasicContainer {

	/** 是否显示分隔区域。 */
	public void setShow(Boolean show) {
		container.put("show", show);
	}

	/** 坐标轴在 boundaryGap 为 true 的时候有效：可以保证刻度线和标签对齐；但是在刻度不足以分隔间隔时，在双数刻度上设置标签和标记会出现标签和标记的错位。 */
	public void setOnGap(Boolean onGap) {
		container.put("onGap", onGap);
	}

	/**
	 * @formatter:off 每个片区设置背景样式。
	 * @formatter:on
	 */
	public void setAreaStyle(ChartsAreaStyle areaStyle) {
		container.put("areaStyle", areaStyle.get());
	}

}

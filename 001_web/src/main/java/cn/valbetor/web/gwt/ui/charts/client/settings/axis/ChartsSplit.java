/*
 * Writes one range segment's start, end, label and color under fixed keys into the container
 * inherited from BasicContainer; each setter stores its argument as given, without checks.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.axis;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;

/**
 * @formatter:off 指定分割段的范围，并配置不同的样式。
 * 
 * @formatter:on
 */
public class ChartsSplit extends BasicContainer {

	/** 段起始位置。start 和 end 都为 null 的段为其他数值范围的段。 */
	public void setStart(Integer start) {
		container.put("start", start);
	}

	public void setEnd(Integer end) {
		container.put("end", end);
	}

	/** 段的标签名称。 */
	public void setLabel(String label) {
		container.put("label", label);
	}

	public void setColor(String color) {
		container.put("color", color);
	}

}

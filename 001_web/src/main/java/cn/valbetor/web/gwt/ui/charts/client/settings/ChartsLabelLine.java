/*
 * Stores a guide line's show flag, length and line style in the inherited container, with each
 * setter writing its own key.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.style.ChartsLineStyle;

public class ChartsLabelLine extends BasicContainer {
	/**
	 * @description 是否显示视觉引导
	 * @param show
	 */
	public void setShow(Boolean show) {
		container.put("show", show);
	}

	/**
	 * @description 视觉引导线的长度
	 * @param length
	 */
	public void setLength(Integer length) {
		container.put("length", length);
	}

	/**
	 * @description 视觉引导线样式，包括线颜色线宽线型等
	 * @param lineStyle
	 */
	public void setLineStyle(ChartsLineStyle lineStyle) {
		// Stores the value returned by lineStyle.get() rather than the style object; a null
		// lineStyle throws a NullPointerException.
		container.put("lineStyle", lineStyle.get());
	}
}

/*
 * Holds heatmap settings, which ChartsSeriesMap.setHeatmap embeds through get(). Each setter
 * writes one fixed key. The gradient colors become a single string or a ListData, depending on how
 * many are given.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.series;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;

/**
 * 热力图系列图设置
 */
public class ChartsSeriesThermodynamic extends BasicContainer {

	/**
	 * 热力图系列核（kernel）的大小
	 * 
	 * @param blurSize
	 */
	public void setBlurSize(Integer blurSize) {
		this.container.put("blurSize", blurSize.intValue());
	}

	/**
	 * 热力图系列渐变颜色
	 * 
	 * @param gradientColors
	 */
	public void setGradientColors(String[] gradientColors) {
		// One color is stored as a plain string and two or more as a list, in the order given. An
		// empty array writes nothing.
		if (gradientColors.length == 1) {
			this.container.put("gradientColors", gradientColors[0]);
		} else if (gradientColors.length > 1) {
			ListData pads = new ListData();
			for (String tmp : gradientColors) {
				pads.addString(tmp);
			}
			this.container.put("gradientColors", pads);
		}
	}

	/**
	 * 热力图系列最小透明度
	 * 
	 * @param minAlpha
	 */
	public void setMinAlpha(Double minAlpha) {
		// minAlpha is stored as the Double itself, whereas setOpacity below calls doubleValue(),
		// so only setOpacity throws on null.
		this.container.put("minAlpha", minAlpha);
	}

	/**
	 * 热力图系列数值缩放比例
	 * 
	 * @param valueScale
	 */
	public void setValueScale(Integer valueScale) {
		this.container.put("valueScale", valueScale.intValue());
	}

	/**
	 * 热力图系列不透明度
	 * 
	 * @param opacity
	 */
	public void setOpacity(Double opacity) {
		this.container.put("opacity", opacity.doubleValue());
	}

}

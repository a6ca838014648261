/*
 * Holds radar-series options under fixed keys in the inherited container: polar index, symbol,
 * size, rotation and legend hover linking. Integers and Booleans are unboxed, so a null argument
 * to them throws NullPointerException. The symbol size becomes a single int or a list, depending
 * on how many values are passed.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.series;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;

/**
 * 雷达系列图设置
 */
public class ChartsSeriesRadar extends BasicContainer {

	/**
	 * 使用的极坐标系索引，0为第一个
	 * 
	 * @param polarIndex
	 */
	public void setPolarIndex(Integer polarIndex) {
		this.container.put("polarIndex", polarIndex.intValue());
	}

	/**
	 * 标点图形类型
	 * 
	 * @param symbol
	 */
	public void setSymbol(String symbol) {
		this.container.put("symbol", symbol);
	}

	/**
	 * 标点高宽尺寸, 单一数字 或 宽高两维尺寸 或 多维数据
	 * 
	 * @param symbolSize
	 */
	public void setSymbolSize(Integer[] symbolSize) {
		// A single size is stored as an int and several as a list: {8} writes 8, while {8, 12}
		// writes a two-element ListData. An empty array matches neither branch and writes nothing.
		if (symbolSize.length == 1) {
			this.container.put("symbolSize", symbolSize[0].intValue());
		} else if (symbolSize.length > 1) {
			ListData pads = new ListData();
			for (Integer tmp : symbolSize) {
				pads.addInteger(tmp);
			}
			this.container.put("symbolSize", pads);
		}
	}

	/**
	 * 标点旋转角度，0表示不旋转
	 * 
	 * @param symbolRotate
	 */
	public void setSymbolRotate(Integer symbolRotate) {
		this.container.put("symbolRotate", symbolRotate.intValue());
	}

	/**
	 * 是否响应图例高亮
	 * 
	 * @param legendHoverLink
	 */
	public void setLegendHoverLink(Boolean legendHoverLink) {
		this.container.put("legendHoverLink", legendHoverLink.booleanValue());
	}

}

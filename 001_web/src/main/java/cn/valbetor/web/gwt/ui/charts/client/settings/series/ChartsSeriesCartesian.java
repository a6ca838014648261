package cn.valbetor.web.gwt.ui.charts.client.settings.series;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.DataFilter;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.Symbol;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;

/**
 * 笛卡尔坐标类型系列图设置
 */
public class ChartsSeriesCartesian extends BasicContainer {

	/**
	 * 堆叠名称，同名系列堆叠显示
	 * 
	 * @param stack
	 */
	public void setStack(String stack) {
		this.container.put("stack", stack);
	}

	/**
	 * 笛卡尔坐标中x轴的索引
	 * 
	 * @param xAxisIndex
	 */
	public void setxAxisIndex(Integer xAxisIndex) {
		this.container.put("xAxisIndex", xAxisIndex.intValue());
	}

	/**
	 * 笛卡尔坐标中y轴的索引
	 * 
	 * @param yAxisIndex
	 */
	public void setyAxisIndex(Integer yAxisIndex) {
		this.container.put("yAxisIndex", yAxisIndex.intValue());
	}

	/**
	 * 同一个类目轴上不同系列间柱形图的间距，可以是百分比例如 "30%"，也可以是绝对值例如 20 表示20像素。
	 * 
	 * @param barGap
	 */
	public void setBarGap(String barGap) {
		// String form, for percentages such as "30%"; it shares the key with the Integer form,
		// which is used for pixels.
		this.container.put("barGap", barGap);
	}

	/**
	 * 同一个类目轴上不同系列间柱形图的间距，可以是百分比例如 "30%"，也可以是绝对值例如 20 表示20像素。
	 * 
	 * @param barGap
	 */
	public void setBarGap(Integer barGap) {
		// Pixel form; the last of the two overloads called sets the value.
		this.container.put("barGap", barGap.intValue());
	}

	/**
	 * 类目间柱形的距离
	 * 
	 * @param barCategoryGap
	 */
	public void setBarCategoryGap(String barCategoryGap) {
		this.container.put("barCategoryGap", barCategoryGap);
	}

	/**
	 * 类目间柱形的距离
	 * 
	 * @param barCategoryGap
	 */
	public void setBarCategoryGap(Integer barCategoryGap) {
		// Replaces any string percentage set by the String overload.
		this.container.put("barCategoryGap", barCategoryGap.intValue());
	}

	/**
	 * 柱条最小高度
	 * 
	 * @param barMinHeight
	 */
	public void setBarMinHeight(Integer barMinHeight) {
		this.container.put("barMinHeight", barMinHeight.intValue());
	}

	/**
	 * 柱条宽度，不设置时自适应
	 * 
	 * @param barWidth
	 */
	public void setBarWidth(String barWidth) {
		this.container.put("barWidth", barWidth);
	}

	/**
	 * 柱条最大宽度
	 * 
	 * @param barMaxWidth
	 */
	public void setBarMaxWidth(String barMaxWidth) {
		this.container.put("barMaxWidth", barMaxWidth);
	}

	/**
	 * 标点图形类型
	 * 
	 * @param symbol
	 */
	public void setSymbol(Symbol symbol) {
		// Stores the Symbol constant's name() as the symbol string.
		this.container.put("symbol", symbol.name());
	}

	/**
	 * 标点高宽尺寸, 单一数字 或 宽高两维尺寸 或 多维数据
	 * 
	 * @param symbolSize
	 */
	public void setSymbolSize(Integer[] symbolSize) {
		// A single size is stored as a number and several as a list, e.g. {10} gives 10 and
		// {10,20} gives [10,20]. An empty array stores nothing.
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
	 * 标点旋转角度
	 * 
	 * @param symbolRotate
	 */
	public void setSymbolRotate(Integer symbolRotate) {
		this.container.put("symbolRotate", symbolRotate.intValue());
	}

	/**
	 * 显示所有图形。
	 * <p>
	 * 当标记图形过多时，可以通过 'false' 参数隐藏掉有重叠的图形。
	 * 
	 * @param showAllSymbol
	 */
	public void setShowAllSymbol(Boolean showAllSymbol) {
		this.container.put("showAllSymbol", showAllSymbol.booleanValue());
	}

	/**
	 * 平滑曲线显示
	 * 
	 * @param smooth
	 */
	public void setSmooth(Boolean smooth) {
		this.container.put("smooth", smooth.booleanValue());
	}

	/**
	 * 数据过滤，是对折线图或散点图数据的过滤。
	 * 
	 * @param dataFilter
	 */
	public void setDataFilter(DataFilter dataFilter) {
		// Stores the DataFilter constant's name() as the filter string.
		this.container.put("dataFilter", dataFilter.name());
	}

	/**
	 * 大数据标识
	 * 
	 * @param large
	 */
	public void setLarge(Boolean large) {
		this.container.put("large", large.booleanValue());
	}

	/**
	 * 大数据时标识开始优化启用的数据临界值
	 * 
	 * @param largeThreshold
	 */
	public void setLargeThreshold(Integer largeThreshold) {
		// Only the threshold is stored; the large flag is a separate setter.
		this.container.put("largeThreshold", largeThreshold.intValue());
	}

	/**
	 * 是否响应图例高亮
	 * <p>
	 * 设置false时，图例高亮时系列不会高亮。
	 * 
	 * @param legendHoverLink
	 */
	public void setLegendHoverLink(Boolean legendHoverLink) {
		this.container.put("legendHoverLink", legendHoverLink.booleanValue());
	}

}

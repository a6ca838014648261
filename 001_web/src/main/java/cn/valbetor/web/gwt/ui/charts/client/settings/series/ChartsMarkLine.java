/*
 * Configures mark lines on a series: plain options are written under fixed keys, and bundling,
 * effect and item style are embedded through their own get() results. ChartsSeries.setMarkLine
 * takes the finished object and stores its get() result under "markLine". The data list is taken
 * as a ready-built ListData, so the caller shapes the start and end point pairs.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.series;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.style.ChartsItemStyle;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;

/**
 * 系列值的箭头标线设置
 */
public class ChartsMarkLine extends BasicContainer {

	/**
	 * 标线图形是否可点击
	 * 
	 * @param clickable
	 */
	public void setClickable(Boolean clickable) {
		this.container.put("clickable", clickable.booleanValue());
	}

	/**
	 * 标记的图形
	 * 
	 * @param symbol
	 */
	public void setSymbol(String symbol) {
		this.container.put("symbol", symbol);
	}

	/**
	 * 标记的大小
	 * 
	 * @param symbolSize
	 */
	public void setSymbolSize(String symbolSize) {
		this.container.put("symbolSize", symbolSize);
	}

	/**
	 * 标记的旋转角度
	 * 
	 * @param symbolRotate
	 */
	public void setSymbolRotate(Integer... symbolRotate) {
		// Always writes a list, even for a single angle: setSymbolRotate(0, 90) stores a
		// two-element ListData and setSymbolRotate() stores an empty one. This differs from the
		// scalar-or-list pattern used elsewhere.
		ListData data = new ListData();
		for (Integer integer : symbolRotate) {
			data.addInteger(integer);
		}
		this.container.put("symbolRotate", data);
	}

	/**
	 * 是否开启大规模线段模式以优化性能
	 * 
	 * @param large
	 */
	public void setLarge(Boolean large) {
		this.container.put("large", large.booleanValue());
	}

	/**
	 * 是否平滑曲线显示
	 * 
	 * @param smooth
	 */
	public void setSmooth(Boolean smooth) {
		this.container.put("smooth", smooth.booleanValue());
	}

	/**
	 * 平滑度，只在smooth为true时有效
	 * 
	 * @param smoothness
	 */
	public void setSmoothness(Double smoothness) {
		// The Double is stored without unboxing, unlike the Boolean and Integer setters, so a null
		// argument is not rejected here. The same holds for precision below.
		this.container.put("smoothness", smoothness);
	}

	/**
	 * 数据精度
	 * 
	 * @param precision
	 */
	public void setPrecision(Double precision) {
		this.container.put("precision", precision);
	}

	/**
	 * Embeds the result of bundling.get(), so the ChartsBunding must be built by the caller before
	 * it is passed in.
	 */
	public void setBundling(ChartsBunding bundling) {
		this.container.put("bundling", bundling.get());
	}

	public void setEffect(ChartsEffect effect) {
		this.container.put("effect", effect.get());
	}

	public void setItemStyle(ChartsItemStyle itemStyle) {
		this.container.put("itemStyle", itemStyle.get());
	}

	/**
	 * 示例： [ { name: '数值字符' }, { x: 10, y: 20, name: '坐标字符' },
	 * [{标记线：坐标对,开始点}，{标记线：坐标对,结束点}] ]
	 * 
	 * @param data
	 */
	public void setData(ListData data) {
		// The list is stored as given, with no check of its shape or element types.
		this.container.put("data", data);
	}

}

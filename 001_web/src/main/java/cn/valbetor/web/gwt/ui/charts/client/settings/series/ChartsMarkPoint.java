package cn.valbetor.web.gwt.ui.charts.client.settings.series;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.style.ChartsItemStyle;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;

/**
 * 系列值的点标注
 */
public class ChartsMarkPoint extends BasicContainer {

	/**
	 * 标注图形是否可点击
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
	public void setSymbolSize(Double symbolSize) {
		// A Double is stored directly, so null is not rejected, unlike the unboxed setters.
		this.container.put("symbolSize", symbolSize);
	}

	/**
	 * 标记的旋转角度
	 * 
	 * @param symbolRotate
	 */
	public void setSymbolRotate(Double symbolRotate) {
		this.container.put("symbolRotate", symbolRotate);
	}

	/**
	 * 是否开启大规模标注模式以优化性能
	 * 
	 * @param large
	 */
	public void setLarge(Boolean large) {
		this.container.put("large", large.booleanValue());
	}

	public void setEffect(ChartsEffect effect) {
		// Captures the effect's get() output when called, so configure the effect first.
		this.container.put("effect", effect.get());
	}

	public void setItemStyle(ChartsItemStyle itemStyle) {
		this.container.put("itemStyle", itemStyle.get());
	}

	/**
	 * 示例： [ { name: '数值字符' }, { x: 10, y: 20, name: '坐标字符' },
	 * { type: 'max', name: '最大值' }, { type: 'min', name: '最小值' }, ]
	 * 
	 * @param data
	 */
	public void setData(ListData data) {
		// Entries are passed through unchecked; a type of 'max' or 'min' needs no coordinates.
		this.container.put("data", data);
	}

}

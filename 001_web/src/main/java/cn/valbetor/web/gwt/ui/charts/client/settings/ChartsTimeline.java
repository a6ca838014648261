package cn.valbetor.web.gwt.ui.charts.client.settings;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.ControlPosition;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.TimelineType;
import cn.valbetor.web.gwt.ui.charts.client.settings.style.ChartsCheckpointStyle;
import cn.valbetor.web.gwt.ui.charts.client.settings.style.ChartsControlStyle;
import cn.valbetor.web.gwt.ui.charts.client.settings.style.ChartsLineStyle;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;

/**
 * Timeline settings. Each setter writes one key into the inherited container, and String and
 * Integer overloads that share a key overwrite each other.
 */
public class ChartsTimeline extends BasicContainer  {
	/**
	 * @description 是否显示
	 * @param show
	 */
	public void setShow(Boolean show) {
		container.put("show", show);
	}

	/**
	 * @description 一级层叠
	 * @param zlevel
	 */
	public void setZlevel(Integer zlevel) {
		container.put("zlevel", zlevel);
	}

	/**
	 * @description 二级层叠
	 * @param z
	 */
	public void setZ(Integer z) {
		container.put("z", z);
	}

	/**
	 * @description 可选类型为时间轴：time，序列轴：number
	 * @param type
	 */
	public void setType(TimelineType type) {
		// Stores the TimelineType constant name. A null type throws here.
		container.put("type", type.name());
	}

	/**
	 * @description time轴模式下，配置项数据是否叠加，默认是true
	 * @param notMerge
	 */
	public void setNotMerge(Boolean notMerge) {
		// The value is passed through exactly as given. The key name and the comment above it
		// describe opposite senses of true, so check the consumer before relying on either.
		container.put("notMerge", notMerge);
	}

	/**
	 * @description 是否实时调用setOption刷新
	 * @param realtime
	 */
	public void setRealtime(Boolean realtime) {
		container.put("realtime", realtime);
	}

	/**
	 * @description 横向值或百分比
	 * @param x
	 */
	public void setX(Integer x) {
		container.put("x", x);
	}

	/**
	 * @description 横向值或百分比
	 * @param x
	 */
	public void setX(String x) {
		container.put("x", x);
	}

	/**
	 * @description 纵向值或百分比
	 * @param y
	 */
	public void setY(Integer y) {
		container.put("y", y);
	}

	/**
	 * @description 纵向值或百分比
	 * @param y
	 */
	public void setY(String y) {
		container.put("y", y);
	}

	/**
	 * @description 长宽
	 * @param x2
	 */
	public void setX2(Integer x2) {
		container.put("x2", x2);
	}

	/**
	 * @description 长宽
	 * @param x2
	 */
	public void setX2(String x2) {
		container.put("x2", x2);
	}

	/**
	 * @description 长宽
	 * @param y2
	 */
	public void setY2(Integer y2) {
		container.put("y2", y2);
	}

	/**
	 * @description 长宽
	 * @param y2
	 */
	public void setY2(String y2) {
		container.put("y2", y2);
	}

	/**
	 * @description 静态模式时图表宽度
	 * @param width
	 */
	public void setWidth(String width) {
		container.put("width", width);
	}

	/**
	 * @description 静态模式时图表宽度
	 * @param width
	 */
	public void setWidth(Integer width) {
		container.put("width", width);
	}

	/**
	 * @description 静态模式时图表高度
	 * @param height
	 */
	public void setHeight(Integer height) {
		container.put("height", height);
	}

	/**
	 * @description 静态模式时图表高度
	 * @param height
	 */
	public void setHeight(String height) {
		container.put("height", height);
	}

	/**
	 * @description 背景颜色
	 * @param backgroundColor
	 */
	public void setBackgroundColor(String backgroundColor) {
		container.put("backgroundColor", backgroundColor);
	}

	/**
	 * @description 边框宽度
	 * @param borderWidth
	 */
	public void setBorderWidth(Integer borderWidth) {
		container.put("borderWidth", borderWidth);
	}

	/**
	 * @description 边框颜色
	 * @param borderColor
	 */
	public void setBorderColor(String borderColor) {
		container.put("borderColor", borderColor);
	}

	/**
	 * @description 内边距，单位px，默认各方向内边距为5，
	 * @param padding
	 */
	public void setPadding(Integer... padding) {
		// A single value is stored as a bare number and several as a list in CSS order. With no
		// arguments nothing is written.
		if (padding.length == 1) {
			container.put("padding", padding[0]);
		} else if (padding.length > 1) {
			ListData data = new ListData();
			for (Integer tmp : padding) {
				data.addInteger(tmp);
			}
			container.put("padding", data);
		}
	}

	/**
	 * @description 播放控制器位置
	 * @param controlPosition
	 */
	public void setControlPosition(ControlPosition controlPosition) {
		container.put("controlPosition", controlPosition.name());
	}

	/**
	 * @description 是否自动播放
	 * @param autoPlay
	 */
	public void setAutoPlay(Boolean autoPlay) {
		container.put("autoPlay", autoPlay);
	}

	/**
	 * @description 循环播放
	 * @param loop
	 */
	public void setLoop(Boolean loop) {
		container.put("loop", loop);
	}

	/**
	 * @description 播放时间间隔，单位ms
	 * @param playInterval
	 */
	public void setPlayInterval(Integer playInterval) {
		// The interval is in milliseconds, so 2000 steps to the next time point every two seconds.
		container.put("playInterval", playInterval);
	}

	/**
	 * @description 时间轴线条样式，包括线颜色线宽线型等。
	 * @param lineStyle
	 */
	public void setLineStyle(ChartsLineStyle lineStyle) {
		container.put("lineStyle", lineStyle.get());
	}

	/**
	 * @description 标签，示例静态模式
	 * @param label
	 */
	public void setLabel(ChartsLabel label) {
		// The label's get() result is stored, and a null label throws here.
		container.put("label", label.get());
	}

	/**
	 * @description 时间刻度样式，包括线颜色线宽线型等。
	 * @param checkpointStyle
	 */
	public void setCheckpointStyle(ChartsCheckpointStyle checkpointStyle) {
		container.put("checkpointStyle", checkpointStyle.get());
	}

	/**
	 * @description 控制按钮样式，详见controlStyle
	 * @param controlStyle
	 */
	public void setControlStyle(ChartsControlStyle controlStyle) {
		container.put("controlStyle", controlStyle.get());
	}

	/**
	 * @description 时间刻度标记的图形，默认有'circle', 'rectangle', 'triangle',
	 *              'diamond', 'emptyCircle', 'emptyRectangle', 'emptyTriangle',
	 *              'emptyDiamond'，可以通过 'image://url' 设置为图片，可以通过 'path://' 将
	 *              SVG 的 path 设置为图形，路径来自 SVG 教程
	 * @param symbol
	 */
	public void setSymbol(String symbol) {
		container.put("symbol", symbol);
	}

	/**
	 * @description 时间刻度标记的大小，默认为8
	 * @param symbolSize
	 */
	public void setSymbolSize(Integer symbolSize) {
		container.put("symbolSize", symbolSize);
	}

	/**
	 * @description 初始时选中项
	 * @param currentIndex
	 */
	public void setCurrentIndex(Integer currentIndex) {
		// The index is not checked against the length of data, so a value past the end is passed
		// on as it is.
		container.put("currentIndex", currentIndex);
	}
	
	/**
	 * @description 各个时间点的名称
	 * @param data
	 */
	public void setData(String[] data) {
		// An empty array writes nothing, so any earlier data stays. A null array throws when its
		// length is read.
		ListData datas = new ListData();
		if (data.length > 0) {
			for (String tmp : data) {
				datas.addString(tmp);
			}
			// The put sits inside the length check, so only a non-empty array replaces an earlier
			// value.
			container.put("data", datas);
		}
	}
	
	/**
	 * @description 各个时间点的名称
	 * @param data
	 */
	public void setData(ListData data) {
		// The ListData is stored itself, so changes made to it afterwards affect this setting. An
		// empty list is stored, unlike with the array overload.
		container.put("data", data);
	}

}

/*
 * Builds the legend part of a chart configuration by writing each option into the container
 * inherited from BasicContainer, one fixed key per setter. Callers create an instance, call
 * whichever setters they need, and then read the result through the inherited get() method, as the
 * other settings classes here do with their children. Single boxed values are unboxed before they
 * are stored, so a null argument throws NullPointerException. Arrays, varargs and maps are turned
 * into ListData or MapData, and nested settings such as the text style or LegendData entries are
 * folded in through their own get() results.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.legend;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.LayoutType;
import cn.valbetor.web.gwt.ui.charts.client.settings.style.ChartsTextStyle;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;

import java.util.Map;

/**
 * 图例设置
 */
public class ChartsLegend extends BasicContainer {

	/**
	 * 是否显示图例
	 * 
	 * @param show
	 */
	public void setShow(Boolean show) {
		this.container.put("show", show.booleanValue());
	}

	/**
	 * 一级层叠
	 * 
	 * @param zlevel
	 */
	public void setZlevel(Integer zlevel) {
		this.container.put("zlevel", zlevel.intValue());
	}

	/**
	 * 二级层叠
	 * 
	 * @param z
	 */
	public void setZ(Integer z) {
		this.container.put("z", z.intValue());
	}

	/**
	 * 图例布局朝向（'horizontal', 'vertical'）
	 * 
	 * @param orient
	 */
	public void setOrient(LayoutType orient) {
		// Stores the enum constant's declared name, so renaming a LayoutType constant changes the
		// string written under "orient".
		this.container.put("orient", orient.name());
	}

	/**
	 * 左（left），右（right）
	 * 
	 * @param x
	 */
	public void setX(String x) {
		// Both setX overloads write the same "x" key, so the value stored is a keyword string here
		// and a plain int in the Integer overload.
		this.container.put("x", x);
	}

	/**
	 * 坐标
	 * 
	 * @param x
	 */
	public void setX(Integer x) {
		this.container.put("x", x.intValue());
	}

	/**
	 * 顶（top），底（bottom）
	 * 
	 * @param y
	 */
	public void setY(String y) {
		this.container.put("y", y);
	}

	/**
	 * 坐标
	 * 
	 * @param y
	 */
	public void setY(Integer y) {
		this.container.put("y", y.intValue());
	}

	/**
	 * 图例的背景颜色，随便的颜色格式，默认为空，表示没有背景。
	 * 
	 * @param backgroundColor
	 */
	public void setBackgroundColor(String backgroundColor) {
		this.container.put("backgroundColor", backgroundColor);
	}

	/**
	 * 图例的边框颜色，随便的颜色格式。
	 * 
	 * @param borderColor
	 */
	public void setBorderColor(String borderColor) {
		this.container.put("borderColor", borderColor);
	}

	/**
	 * 图例的边框宽度，单位px。
	 * 
	 * @param borderWidth
	 */
	public void setBorderWidth(Integer borderWidth) {
		this.container.put("borderWidth", borderWidth.intValue());
	}

	/**
	 * 图例的内边距，单位px, padding: 10，padding: [10,30,20,10]
	 * 
	 * @param padding
	 */
	public void setPadding(Integer... padding) {
		// One value is stored as a plain int and several as a list: setPadding(10) writes 10,
		// while setPadding(10, 30, 20, 10) writes a four-element ListData. Calling it with no
		// arguments matches neither branch, and nothing is written.
		if (padding.length == 1) {
			this.container.put("padding", padding[0].intValue());
		} else if (padding.length > 1) {
			// Elements are added as Integer objects without calling intValue(), unlike the
			// single-value branch above.
			ListData data = new ListData();
			for (Integer tmp : padding) {
				data.addInteger(tmp);
			}
			this.container.put("padding", data);
		}
	}

	/**
	 * 图例间隔，单位为px
	 * 
	 * @param itemGap
	 */
	public void setItemGap(Integer itemGap) {
		this.container.put("itemGap", itemGap.intValue());
	}

	/**
	 * 图例标志图形的宽度，单位为px
	 * 
	 * @param itemWidth
	 */
	public void setItemWidth(Integer itemWidth) {
		this.container.put("itemWidth", itemWidth.intValue());
	}

	/**
	 * 图例标志图形的高度，单位为px
	 * 
	 * @param itemHeight
	 */
	public void setItemHeight(Integer itemHeight) {
		this.container.put("itemHeight", itemHeight.intValue());
	}

	/**
	 * 图例默认的文字文本样式，文档详见ChartsTextStyle
	 * 
	 * @param textStyle
	 */
	public void setTextStyle(ChartsTextStyle textStyle) {
		// Stores whatever textStyle.get() returns, so a ChartsTextStyle is embedded as its built
		// data rather than as the settings object itself.
		this.container.put("textStyle", textStyle.get());
	}

	/**
	 * 用来格式化图例文本，使用模板时模板内容为要替换的文本，'{name}'代表选中项文本
	 * 
	 * @param formatter
	 */
	public void setFormatter(String formatter) {
		this.container.put("formatter", formatter);
	}

	/**
	 * 选择模式，可选single，multiple，false，multiple表示可以选择多个，single表示单选
	 * 
	 * @param selectedMode
	 */
	public void setSelectedMode(String selectedMode) {
		this.container.put("selectedMode", selectedMode);
	}

	/**
	 * 图例选择的状态表，key为图例项名称，value为是否选择
	 * 
	 * @param selected
	 */
	public void setSelected(Map<String, Boolean> selected) {
		// Copies the map entry by entry into a MapData, unboxing each value: {"A": true, "B":
		// false} becomes a MapData with the same two pairs. A null value throws
		// NullPointerException, and an empty map writes an empty MapData.
		MapData data = new MapData();
		for (String key : selected.keySet()) {
			data.put(key, selected.get(key).booleanValue());
		}
		this.container.put("selected", data);
	}

	/**
	 * 图例内容数组
	 * 
	 * @param data
	 */
	public void setData(String... data) {
		// Unlike setPadding, this always writes a list, so a call with no arguments stores an
		// empty ListData under "data".
		ListData datas = new ListData();
		for (String tmp : data) {
			datas.addString(tmp);
		}
		this.container.put("data", datas);
	}

	/**
	 * 图例内容数组
	 * 
	 * @param data
	 */
	public void setData(LegendData... data) {
		// Shares the "data" key with the String overload, but each element here is the built
		// result of a LegendData object's get(), so items can carry their own icon and text style.
		ListData datas = new ListData();
		for (LegendData tmp : data) {
			datas.add(tmp.get());
		}
		this.container.put("data", datas);
	}

}

package cn.valbetor.web.gwt.ui.charts.client.settings;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.HorizontalAlignment;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.LayoutType;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.SelectedMode;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.VerticalAlignment;
import cn.valbetor.web.gwt.ui.charts.client.settings.style.ChartsTextStyle;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;

/**
 * Value-range (visual map) settings. Each setter writes one key into the inherited container, and
 * a later call with the same key replaces the earlier value, so the last setter called wins.
 */
public class ChartsDataRange extends BasicContainer {
	/**
	 * @description 是否启用值域选择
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
	 * @description 布局方式，默认为纵向布局，可选为： 'vertical' | 'horizontal'
	 * @param orient
	 */
	public void setOrient(LayoutType orient) {
		// The enum constant's name() is stored, so the stored string matches the constant's
		// spelling exactly. Passing null throws a NullPointerException here rather than storing
		// null.
		container.put("orient", orient.name());
	}

	/**
	 * @description 水平安放位置，默认为'left'，可指定为：'center' | 'left' |
	 *              'right' | {number}（x坐标，单位px）
	 * @param x
	 */
	public void setX(HorizontalAlignment x) {
		// This overload and setX(Integer) share the key "x", so whichever is called last decides
		// whether x is a named position or a pixel number.
		container.put("x", x.name());
	}

	/**
	 * @description 水平安放位置，默认为'left'，可指定为：'center' | 'left' |
	 *              'right' | {number}（x坐标，单位px）
	 * @param x
	 */
	public void setX(Integer x) {
		container.put("x", x);
	}

	/**
	 * @description 垂直安放位置，默认为纵向布局时为'top'，横向布局时为'bottom'，可指定为：
	 *              'top' | 'bottom' | 'center' | {number}（y坐标，单位px）
	 * @param y
	 */
	public void setY(VerticalAlignment y) {
		container.put("y", y.name());
	}

	/**
	 * @description 垂直安放位置，默认为纵向布局时为'top'，横向布局时为'bottom'，可指定为：
	 *              'top' | 'bottom' | 'center' | {number}（y坐标，单位px）
	 * @param y
	 */
	public void setY(Integer y) {
		container.put("y", y);
	}

	/**
	 * @description 背景颜色，默认为'rgba(0,0,0,0)'
	 * @param backgroundColor
	 */
	public void setBackgroundColor(String backgroundColor) {
		container.put("backgroundColor", backgroundColor);
	}

	/**
	 * @description 边框颜色，默认为'#ccc'
	 * @param borderColor
	 */
	public void setBorderColor(String borderColor) {
		container.put("borderColor", borderColor);
	}

	/**
	 * @description 边框线宽，默认为0（无边框）
	 * @param borderWidth
	 */
	public void setBorderWidth(Integer borderWidth) {
		container.put("borderWidth", borderWidth);
	}

	/**
	 * @description 间距，可以单独设置四个方向，默认为5，单位px，参见css中padding的设置方式，单位px
	 * @param padding
	 *            上下左右四个边界可以单独设置
	 */
	public void setPadding(Integer... padding) {
		// A single value is stored as a bare number and two or more go in as a list, so
		// setPadding(5) and setPadding(5, 10) give different shapes. With no arguments nothing is
		// written, and any earlier padding stays.
		if (padding.length == 1) {
			container.put("padding", padding[0]);
		} else if (padding.length > 1) {
			ListData pads = new ListData();
			// Values are added in argument order, so for four values the order is top, right,
			// bottom, left, as in CSS.
			for (Integer tmp : padding) {
				pads.addInteger(tmp);
			}
			container.put("padding", pads);
		}
	}

	/**
	 * @description 值域图形间距，默认为7，单位px
	 * @param itemGap
	 */
	public void setItemGap(Integer itemGap) {
		container.put("itemGap", itemGap);
	}

	/**
	 * @description 值域图形宽度，默认为20，单位px
	 * @param itemWidth
	 */
	public void setItemWidth(Integer itemWidth) {
		container.put("itemWidth", itemWidth);
	}

	/**
	 * @description 值域图形高度，默认为 14，单位px
	 * @param itemHeight
	 */
	public void setItemHeight(Integer itemHeight) {
		container.put("itemHeight", itemHeight);
	}

	/**
	 * @description 极小值，定义域，没有可以忽略
	 * @param min
	 */
	public void setMin(Integer min) {
		container.put("min", min);
	}

	/**
	 * @description 极大值，定义域，没有可以忽略
	 * @param max
	 */
	public void setMax(Integer max) {
		container.put("max", max);
	}

	/**
	 * @description 默认数值精度，从0到小数点位数为止，默认为0，即整数。
	 * @param precision
	 */
	public void setPrecision(Integer precision) {
		container.put("precision", precision);
	}

	/**
	 * @description 连续梯度段数，默认为20。calculable 为true且splitList为空时生效
	 * @param splitNumber
	 */
	public void setSplitNumber(Integer splitNumber) {
		container.put("splitNumber", splitNumber);
	}

	/**
	 * @description 离散型定义域分割，每段包括属性：start, end, label, color。也可是仅包含label的标签组,
	 *              这里是一个参数数组
	 * @param splitList
	 */
	public void setSplitList(ChartsSplit... splitList) {
		// The list is always written, even when empty, so calling this with no arguments replaces
		// any earlier splitList with an empty list.
		ListData pads = new ListData();
		for (ChartsSplit chartsSplit : splitList) {
			// Each split's get() result is taken at this moment. Whether later changes to that
			// split show up here depends on what get() returns.
			pads.add(chartsSplit.get());
		}
		container.put("splitList", pads);
	}

	/**
	 * @description 当前数值选择，在splitList和min、max、splitNumber指定其一时生效，低版本IE(<9)不支持
	 * @param range
	 */
	public void setRange(ChartsRange range) {
		// The range's get() result is stored under "range". A null range throws here.
		container.put("range", range.get());
	}

	/**
	 * @description 选择模式，默认开启，可选为： true | false | 'single' | 'multiple'，如果值域选择作为图一部分可以设置为false
	 * @param selectedMode
	 */
	public void setSelectedMode(Boolean selectedMode) {
		// This overload and the SelectedMode one share the key "selectedMode", so the last call
		// decides whether a boolean or a mode name is stored.
		container.put("selectedMode", selectedMode);
	}

	/**
	 * @description 选择模式，默认开启，可选为： true | false | 'single' | 'multiple'，如果值域选择作为图一部分可以设置为false
	 * @param selectedMode
	 */
	public void setSelectedMode(SelectedMode selectedMode) {
		container.put("selectedMode", selectedMode.name());
	}

	/**
	 * @description 值域漫游（计算间隔融合，数据区域过大时造成性能负担，缺省在关闭状态 )
	 * @param calculable
	 */
	public void setCalculable(Boolean calculable) {
		container.put("calculable", calculable);
	}

	/**
	 * @description 启用hover联动，表示启用鼠标移动到对应色块，其它数据项透明度渐变效果，低版本IE（<9）不支持
	 * @param hoverLink
	 */
	public void setHoverLink(Boolean hoverLink) {
		container.put("hoverLink", hoverLink);
	}

	/**
	 * @description 实时反馈，range变化时实时改变图表，如果希望在手动拖拽成都放开才刷新图表，取false，详见交互
	 * @param realtime
	 */
	public void setRealtime(Boolean realtime) {
		container.put("realtime", realtime);
	}

	/**
	 * @description 两端颜色，对应着数值高低
	 * @param color
	 */
	public void setColor(String... color) {
		// The list is always written, even when empty. The colours keep their argument order,
		// which lines up with the two ends of the range.
		ListData pads = new ListData();
		for (String tmp : color) {
			pads.addString(tmp);
		}
		container.put("color", pads);
	}

	/**
	 * @description 值域标度单值格式器，{value}为占位变量,低版本IE（<9）不支持
	 * @param formatter
	 */
	public void setFormatter(String formatter) {
		container.put("formatter", formatter);
	}

	/**
	 * @description 两端文本，如['高', '低']，可以自带单位，如['高(°C)', '低(°C)']
	 * @param text
	 */
	public void setText(String... text) {
		// The labels keep their argument order, so the first string goes to the first end, as in
		// ['高', '低']. An empty call still writes an empty list.
		ListData pads = new ListData();
		for (String tmp : text) {
			pads.addString(tmp);
		}
		container.put("text", pads);
	}

	/**
	 * @description 值域文字样式
	 * @param textStyle
	 */
	public void setTextStyle(ChartsTextStyle textStyle) {
		// The style's get() result is stored, and a null style throws here.
		container.put("textStyle", textStyle.get());
	}

}

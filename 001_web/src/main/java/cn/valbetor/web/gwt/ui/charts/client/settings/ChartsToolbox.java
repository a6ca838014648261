/*
 * Builds a chart's toolbox settings by writing each option under a fixed string key into the
 * container inherited from BasicContainer. Plain values are stored as given, enum options as their
 * constant name, and nested settings objects as the result of their get() call. Multi-value
 * options are stored as a ListData. Setters share only that container and may be called in any
 * order. A null enum or nested-settings argument throws a NullPointerException before anything is
 * written.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.HorizontalAlignment;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.LayoutType;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.VerticalAlignment;
import cn.valbetor.web.gwt.ui.charts.client.settings.feature.ChartsFeature;
import cn.valbetor.web.gwt.ui.charts.client.settings.style.ChartsTextStyle;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;

public class ChartsToolbox extends BasicContainer {

	public void setShow(Boolean show) {
		container.put("show", show);
	}

	public void setZlevel(Integer zlevel) {
		container.put("zlevel", zlevel);
	}

	public void setZ(Integer z) {
		container.put("z", z);
	}

	public void setOrient(LayoutType orient) {
		container.put("orient", orient.name());
	}

	/**
	 * Both setX overloads write the key "x": this one stores the alignment's constant name, while
	 * the Integer overload stores a number.
	 */
	public void setX(HorizontalAlignment x) {
		container.put("x", x.name());
	}
	
	public void setX(Integer x){
		container.put("x",x);
	}

	public void setY(VerticalAlignment y) {
		container.put("y", y.name());
	}
	
	public void setY(Integer y){
		container.put("y", y);
	}

	public void setBackgroundColor(String backgroundColor) {
		container.put("backgroundColor", backgroundColor);
	}

	public void setBorderColor(String borderColor) {
		container.put("borderColor", borderColor);
	}

	public void setBorderWidth(Integer borderWidth) {
		container.put("borderWidth", borderWidth);
	}

	/**
	 * A single value is stored as a bare Integer, and two or more as a ListData in argument order,
	 * so (5, 10) becomes [5, 10]; a call with no arguments writes nothing.
	 */
	public void setPadding(Integer... padding) {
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

	public void setItemGap(Integer itemGap) {
		container.put("itemGap", itemGap);
	}

	public void setItemSize(Integer itemSize) {
		container.put("itemSize", itemSize);
	}

	/**
	 * Colours are written only when two or more are passed, as a ListData in argument order; with
	 * one or zero colours no put happens.
	 */
	public void setColor(String... color) {
		if (color.length > 1) {
			ListData data = new ListData();
			for (String tmp : color) {
				data.addString(tmp);
			}
			container.put("color", data);
		}
	}

	public void setDisableColor(String disableColor) {
		container.put("disableColor", disableColor);
	}

	public void setEffectiveColor(String effectiveColor) {
		container.put("effectiveColor", effectiveColor);
	}

	public void setShowTitle(Boolean showTitle) {
		container.put("showTitle", showTitle);
	}

	public void setTextStyle(ChartsTextStyle textStyle) {
		container.put("textStyle", textStyle.get());
	}
	
	public void setFeature(ChartsFeature feature){
		container.put("feature",feature.get());
	}
}

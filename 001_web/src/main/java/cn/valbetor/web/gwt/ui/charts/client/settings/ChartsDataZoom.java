package cn.valbetor.web.gwt.ui.charts.client.settings;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.HorizontalAlignment;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.LayoutType;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;

/**
 * Data zoom settings. Each setter writes one key into the inherited container, and the last write
 * for a key wins.
 */
public class ChartsDataZoom extends BasicContainer {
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
	 * @description 是否启用
	 * @param show
	 */
	public void setShow(Boolean show) {
		container.put("show", show);
	}

	/**
	 * @description 布局方式，默认为水平布局，可选为： 'horizontal' | 'vertical'
	 * @param orient
	 */
	public void setOrient(LayoutType orient) {
		container.put("orient", orient.name());
	}

	/**
	 * @description 默认为0，相对于容器高度的百分比
	 * @param x
	 */
	public void setX(Integer x) {
		container.put("x", x);
	}

	/**
	 * @description 默认为0，相对于容器高度的百分比
	 * @param x
	 */
	public void setX(HorizontalAlignment x) {
		// Stores the enum name under the same key as setX(Integer), so the later call decides the
		// type.
		container.put("x", x.name());
	}

	/**
	 * @description 默认为0，相对于容器高度的百分比
	 * @param y
	 */
	public void setY(Integer y) {
		container.put("y", y);
	}

	/**
	 * @description 默认为0，相对于容器高度的百分比
	 * @param y
	 */
	public void setY(HorizontalAlignment y) {
		// The y position takes a HorizontalAlignment, not a VerticalAlignment, so only horizontal
		// constant names can be stored here.
		container.put("y", y.name());
	}

	/**
	 * @description 默认为0，相对于容器高度的百分比
	 * @param width
	 */
	public void setWidth(Integer width) {
		container.put("width", width);
	}

	/**
	 * @description 默认为0，相对于容器高度的百分比
	 * @param height
	 */
	public void setHeight(Integer height) {
		container.put("height", height);
	}

	/**
	 * @description 背景颜色 默认是'rgba(0,0,0,0)'。
	 * @param backgroundColor
	 */
	public void setBackgroundColor(String backgroundColor) {
		container.put("backgroundColor", backgroundColor);
	}

	/**
	 * @description 数据缩略背景颜色，默认 '#ddd'。
	 * @param dataBackgroundColor
	 */
	public void setDataBackgroundColor(String dataBackgroundColor) {
		container.put("dataBackgroundColor", dataBackgroundColor);
	}

	/**
	 * @description 选中范围的填充颜色。默认 'rgba(198,226,255,0.8)'
	 * @param fillerColor
	 */
	public void setFillerColor(String fillerColor) {
		container.put("fillerColor", fillerColor);
	}

	/**
	 * @description 控制手柄的颜色，默认 '#6e7079'
	 * @param handleColor
	 */
	public void setHandleColor(String handleColor) {
		container.put("handleColor", handleColor);
	}

	/**
	 * @description 控制手柄的尺寸
	 * @param handleSize
	 */
	public void setHandleSize(Integer handleSize) {
		container.put("handleSize", handleSize);
	}

	/**
	 * @description 是个数字或数字数组（可选），和 yAxisIndex
	 *              类似，表示这个 dataZoom组件控制哪条 xAxis
	 * @param xAxisIndex
	 */
	public void setxAxisIndex(Integer... xAxisIndex) {
		// One index is stored as a bare number and two or more as a list. With no arguments
		// nothing is written, and any earlier value stays.
		if (xAxisIndex.length == 1) {
			container.put("xAxisIndex", xAxisIndex[0]);
		} else if (xAxisIndex.length > 1) {
			ListData pads = new ListData();
			for (Integer tmp : xAxisIndex) {
				pads.addInteger(tmp);
			}
			container.put("xAxisIndex", pads);
		}

	}

	/**
	 * @description 是个数字或数字数组（可选），和 xAxisIndex
	 *              类似，表示这个 dataZoom组件控制哪条 yAxis
	 * @param yAxisIndex
	 */
	public void setyAxisIndex(Integer... yAxisIndex) {
		// Same rule as xAxisIndex: one value is stored bare, several as a list, and none leaves
		// the key unchanged.
		if (yAxisIndex.length == 1) {
			container.put("yAxisIndex", yAxisIndex[0]);
		} else if (yAxisIndex.length > 1) {
			ListData pads = new ListData();
			for (Integer tmp : yAxisIndex) {
				pads.addInteger(tmp);
			}
			container.put("yAxisIndex", pads);
		}
	}

	/**
	 * @description 数据窗口范围的起始百分比。范围是：0 ~ 100。表示 0% ~ 100%。
	 * @param start
	 */
	public void setStart(Integer start) {
		// Start and end are not checked against each other or against the 0 to 100 range, so start
		// > end or out-of-range values are passed on as they are.
		container.put("start", start);
	}

	/**
	 * @description 数据窗口范围的结束百分比。范围是：0 ~ 100。
	 * @param end
	 */
	public void setEnd(Integer end) {
		container.put("end", end);
	}

	/**
	 * @description 是否显示组件详情，数值会显示在手柄边上
	 * @param showDetail
	 */
	public void setShowDetail(Boolean showDetail) {
		container.put("showDetail", showDetail);
	}

	/**
	 * @description 拖拽reshape时，数据区域跟随变化，还是到reshape结束才变化
	 * @param realtime
	 */
	public void setRealtime(Boolean realtime) {
		container.put("realtime", realtime);
	}

	/**
	 * @description 锁定区域大小，对reshape和移动都有效，对roam无效
	 * @param zoomLock
	 */
	public void setZoomLock(Boolean zoomLock) {
		container.put("zoomLock", zoomLock);
	}

}

package cn.valbetor.web.gwt.ui.charts.client.settings;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;

/**
 * Grid settings. Each position and size key has a String overload and an Integer overload, and the
 * last call for a key decides its type.
 */
public class ChartsGrid extends BasicContainer {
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
	 * @description 可选值：""、"center"、"left"、"right" ，或者直接给出像素值
	 * @param x
	 */
	public void setX(String x) {
		// A string can carry a keyword or a percentage such as "10%". The Integer overload gives
		// plain pixels.
		container.put("x", x);
	}

	/**
	 * @description 可选值：""、"center"、"left"、"right" ，或者直接给出像素值
	 * @param x
	 */
	public void setX(Integer x) {
		container.put("x", x);
	}

	/**
	 * @description 可选值：""、"top"、"middle"、"bottom" ，或者直接给出像素值
	 * @param y
	 */
	public void setY(String y) {
		container.put("y", y);
	}

	/**
	 * @description 可选值：""、"top"、"middle"、"bottom" ，或者直接给出像素值
	 * @param y
	 */
	public void setY(Integer y) {
		container.put("y", y);
	}

	/**
	 * @description 可选值：""、"center"、"left"、"right" ，或者直接给出像素值
	 * @param x2
	 */
	public void setX2(String x2) {
		container.put("x2", x2);
	}

	/**
	 * @description 可选值：""、"center"、"left"、"right" ，或者直接给出像素值
	 * @param x2
	 */
	public void setX2(Integer x2) {
		container.put("x2", x2);
	}

	/**
	 * @description 可选值：""、"top"、"middle"、"bottom" ，或者直接给出像素值
	 * @param y2
	 */
	public void setY2(String y2) {
		container.put("y2", y2);
	}

	/**
	 * @description 可选值：""、"top"、"middle"、"bottom" ，或者直接给出像素值
	 * @param y2
	 */
	public void setY2(Integer y2) {
		container.put("y2", y2);
	}

	/**
	 * @description 可以设置像素值，也可以设置相对于父容器的百分比
	 * @param width
	 */
	public void setWidth(String width) {
		// A string can express a percentage of the parent container, such as "80%". The Integer
		// overload gives pixels.
		container.put("width", width);
	}

	/**
	 * @description 可以设置像素值，也可以设置相对于父容器的百分比
	 * @param width
	 */
	public void setWidth(Integer width) {
		container.put("width", width);
	}

	/**
	 * @description 可以设置像素值，也可以设置相对于父容器的百分比
	 * @param height
	 */
	public void setHeight(String height) {
		container.put("height", height);
	}

	/**
	 * @description 可以设置像素值，也可以设置相对于父容器的百分比
	 * @param height
	 */
	public void setHeight(Integer height) {
		container.put("height", height);
	}

	/**
	 * @description 背后的颜色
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

}

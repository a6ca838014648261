package cn.valbetor.web.gwt.ui.charts.client.settings;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;

/**
 * Map location settings. x and y are strings, so keywords or percentages can be passed.
 */
public class ChartsMapLocation extends BasicContainer {

	/**
	 * @description 左上角x坐标
	 * @param x
	 */
	public void setX(String x) {
		container.put("x", x);
	}

	/**
	 * @description 左上角y坐标
	 * @param y
	 */
	public void setY(String y) {
		container.put("y", y);
	}

	/**
	 * @description 指定大小宽度,如果x指定了位置直接忽略width设置
	 * @param width
	 */
	public void setWidth(Integer width) {
		// Width is stored whatever x holds. Ignoring it when x is set is left to the consumer.
		container.put("width", width);
	}

	/**
	 * @description 指定大小高度,如果y指定了位置直接忽略height设置
	 * @param height
	 */
	public void setHeight(Integer height) {
		container.put("height", height);
	}
}

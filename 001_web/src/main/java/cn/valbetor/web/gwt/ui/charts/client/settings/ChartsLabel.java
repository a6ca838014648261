package cn.valbetor.web.gwt.ui.charts.client.settings;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.style.ChartsTextStyle;

/**
 * Label settings. The last write for each key wins.
 */
public class ChartsLabel extends BasicContainer {
	/**
	 * @description 是否显示标签
	 * @param show
	 */
	public void setShow(Boolean show) {
		container.put("show", show);
	}

	/**
	 * @description 显示策略，为数字时，含义同axisLabel.interval
	 *              ，即：默认为'auto'，隐藏其余label大于label宽度或文字个数
	 * @param interval
	 */
	public void setInterval(Integer interval) {
		// Only the numeric form of interval can be set here. The 'auto' keyword has no setter in
		// this class.
		container.put("interval", interval);
	}

	/**
	 * @description 旋转角度，从-90度到90度
	 * @param rotate
	 */
	public void setRotate(Integer rotate) {
		// The rotation value is passed on without checking it against -90 to 90.
		container.put("rotate", rotate);
	}

	/**
	 * @description 刻度标签的内容格式器
	 * @param formatter
	 */
	public void setFormatter(String formatter) {
		container.put("formatter", formatter);
	}

	/**
	 * @description 标签的文字样式
	 * @param textStyle
	 */
	public void setTextStyle(ChartsTextStyle textStyle) {
		// The text style's get() result is stored, and a null style throws here.
		container.put("textStyle", textStyle.get());
	}

}

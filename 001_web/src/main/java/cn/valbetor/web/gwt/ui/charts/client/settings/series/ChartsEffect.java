/*
 * Collects animation-effect options that ChartsMarkLine and ChartsMarkPoint embed through get().
 * Each setter writes one fixed key into the inherited container. Boolean and Integer arguments are
 * unboxed first, so a null argument throws NullPointerException, while the type, color and
 * shadowColor strings are passed through as given.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.series;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;

public class ChartsEffect extends BasicContainer {

	/**
	 * 启用动画效果
	 * 
	 * @param show
	 */
	public void setShow(Boolean show) {
		this.container.put("show", show.booleanValue());
	}

	/**
	 * 特效类型
	 * 
	 * @param type
	 */
	public void setType(String type) {
		this.container.put("type", type);
	}

	/**
	 * 是否循环显示特效
	 * 
	 * @param loop
	 */
	public void setLoop(Boolean loop) {
		this.container.put("loop", loop.booleanValue());
	}

	/**
	 * 特效动画的时间
	 * 
	 * @param period
	 */
	public void setPeriod(Integer period) {
		this.container.put("period", period.intValue());
	}

	/**
	 * 图形特效的缩放比例
	 * 
	 * @param scaleSize
	 */
	public void setScaleSize(Integer scaleSize) {
		this.container.put("scaleSize", scaleSize.intValue());
	}

	/**
	 * 跳跃距离，type为'bounce'时有效
	 * 
	 * @param bounceDistance
	 */
	public void setBounceDistance(Integer bounceDistance) {
		// This value is written no matter what setType received, because nothing here links the
		// "bounceDistance" key to the "type" key.
		this.container.put("bounceDistance", bounceDistance.intValue());
	}

	/**
	 * 特效颜色
	 * 
	 * @param color
	 */
	public void setColor(String color) {
		this.container.put("color", color);
	}

	/**
	 * 阴影颜色
	 * 
	 * @param shadowColor
	 */
	public void setShadowColor(String shadowColor) {
		this.container.put("shadowColor", shadowColor);
	}

	/**
	 * 设置阴影大小
	 * 
	 * @param shadowBlur
	 */
	public void setShadowBlur(Integer shadowBlur) {
		this.container.put("shadowBlur", shadowBlur.intValue());
	}

}

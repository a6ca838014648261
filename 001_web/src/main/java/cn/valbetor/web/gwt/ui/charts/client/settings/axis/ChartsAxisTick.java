package cn.valbetor.web.gwt.ui.charts.client.settings.axis;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.style.ChartsLineStyle;

/**
 * @formatter:off 坐标轴刻度相关设置。
 * 
 * @formatter:on
 */
public class ChartsAxisTick extends BasicContainer {

	/** show:true 显示；show:false 不显示。 */
	public void setShow(Boolean show) {
		container.put("show", show);
	}

	/** 显示策略，可选为：
	 'auto' 自动隐藏，same as 0
	 0(number) 全部显示
	 1（包含了1） 1个隔1个显示  */
	public void setInterval(Integer interval) {
		container.put("interval", interval);
	}
	
	public void setInterval(String interval){
		container.put("interval", interval);
	}

	public void setOnGap(Boolean onGap) {
		container.put("onGap", onGap);
	}

	public void setInside(Boolean inside) {
		container.put("inside", inside);
	}

	public void setLength(Integer length) {
		container.put("length", length);
	}

	/**
	 * Stored under "lineStyle"; a null argument throws.
	 */
	public void setLineStyle(ChartsLineStyle lineStyle) {
		container.put("lineStyle", lineStyle.get());
	}

}

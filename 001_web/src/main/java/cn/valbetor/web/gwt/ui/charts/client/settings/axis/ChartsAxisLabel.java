/*
 * Builds an axis's label settings by writing each option under a fixed key into the inherited
 * container. interval accepts either a String or an Integer under the same key, and the text style
 * is stored as the result of its get() call.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.axis;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.style.ChartsTextStyle;

public class ChartsAxisLabel extends BasicContainer {
	
	public void setShow(Boolean show) {
		container.put("show", show);
	}

	public void setInterval(String interval) {
        container.put("interval", interval);
    }
	
	public void setInterval(Integer interval) {
        container.put("interval", interval);
    }

	public void setRotate(Integer rotate) {
		container.put("rotate", rotate);
	}

	public void setMargin(Integer margin) {
		container.put("margin", margin);
	}

	public void setClickable(Boolean clickable) {
		container.put("clickable", clickable);
	}
	
	public void setFormatter(String formatter){
        container.put("formatter", formatter);
    }
	
	/**
	 * Stored under the key "textStyle"; a null style throws.
	 */
	public void setTextStyle(ChartsTextStyle textStyle) {
		container.put("textStyle", textStyle.get());
	}
}

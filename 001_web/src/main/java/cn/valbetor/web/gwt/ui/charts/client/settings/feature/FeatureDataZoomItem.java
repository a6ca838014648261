/*
 * Holds the toolbox zoom button settings, a show flag and a map of button titles, in the inherited
 * container for ChartsFeature.setDataZoom to embed.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.feature;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public class FeatureDataZoomItem extends BasicContainer {

	/**
	 * 是否激活dataZoom
	 * 
	 * @param dataZoomItemshow
	 */
	public void setShow(Boolean dataZoomItemshow) {
		// Unboxing means a null flag throws before storing.
		container.put("show", dataZoomItemshow.booleanValue());
	}

	/**
	 * 缩放及还原按钮的标题
	 * 
	 * 例如 {"zoom" : "区域缩放","back" : "区域缩放还原"}
	 * 
	 * @param dataZoomItemTitle
	 */
	public void setTitle(MapData dataZoomItemTitle) {
		container.put("title", dataZoomItemTitle);
	}

}

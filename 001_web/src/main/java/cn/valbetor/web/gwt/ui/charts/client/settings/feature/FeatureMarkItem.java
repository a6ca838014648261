/*
 * Configures the toolbox's auxiliary-line button: visibility, a map of button titles and a line
 * style, stored in the inherited container for ChartsFeature.setMark to read through get().
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.feature;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.style.ChartsLineStyle;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;

/**
 * 辅助线标志
 *
 */
public class FeatureMarkItem extends BasicContainer {

	/**
	 * 是否显示
	 * 
	 * @param markItemShow
	 */
	public void setShow(Boolean markItemShow) {
		container.put("show", markItemShow.booleanValue());
	}

	/**
	 * 辅助线标题
	 * 
	 * 例如 {"mark" : "辅助线开关","markUndo" : "删除辅助线","markClear" :"清空辅助线"}
	 * 
	 * @param markItemTitle
	 */
	public void setTitle(MapData markItemTitle) {
		container.put("title", markItemTitle);
	}

	/**
	 * 辅助线样式
	 * 
	 * @param lineStyle
	 */
	public void setLineStyle(ChartsLineStyle lineStyle) {
		// The style's container map is stored rather than the wrapper object.
		container.put("lineStyle", lineStyle.get());
	}

}

/*
 * Collects settings for the toolbox button that switches chart types: visibility, a title map and
 * a list of target types, each under its own key in the inherited container.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.feature;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.FeatureMagicType;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;

/**
 * 动态类型切换
 *
 */
public class FeatureMagicTypeItem extends BasicContainer {

	/**
	 * 是否显示
	 * 
	 * @param isShow
	 */
	public void setShow(Boolean isShow) {
		container.put("show", isShow.booleanValue());
	}

	/**
	 * 标题
	 * 
	 * @param title
	 */
	public void setTitle(MapData title) {
		container.put("title", title);
	}

	/**
	 * 图表类型
	 * 
	 * @param type
	 */
	public void setType(FeatureMagicType ... type) {
		// Each constant is stored by its enum name in argument order, so line then bar become
		// "line" then "bar"; with no arguments the list stays empty.
		ListData data = new ListData();
		for (FeatureMagicType tmp : type) {
			data.addString(tmp.name());
		}
		container.put("type", data);
	}

}

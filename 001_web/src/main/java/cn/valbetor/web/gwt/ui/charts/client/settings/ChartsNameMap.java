/*
 * Stores a map area's English and Chinese names as two string entries, englishName and
 * chineseName, in the inherited container.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;

public class ChartsNameMap extends BasicContainer {
	/**
	 * @description 地图区域英文名字
	 * @param englishName
	 */
	public void setEnglishName(String englishName) {
		container.put("englishName", englishName);
	}

	/**
	 * @description 地图区域中文名字
	 * @param chineseName
	 */
	public void setChineseName(String chineseName) {
		container.put("chineseName", chineseName);
	}
}

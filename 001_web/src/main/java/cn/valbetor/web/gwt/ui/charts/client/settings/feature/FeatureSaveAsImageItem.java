/*
 * Settings for the save-as-image toolbox button: visibility, title, image format and button
 * language, each stored under one key.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.feature;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.ImageType;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;

/**
 * 保存为图片
 *
 */
public class FeatureSaveAsImageItem extends BasicContainer {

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
	 * @param saveAsImageTitle
	 */
	public void setTitle(String saveAsImageTitle) {
		container.put("title", saveAsImageTitle);
	}

	/**
	 * 图片格式
	 * 
	 * @param type
	 */
	public void setType(ImageType type) {
		// Stored as the constant name, so png or jpeg.
		container.put("type", type.name());
	}

	/**
	 * 按钮语言
	 */
	public void setLang(String langStr) {
		// Wraps the single string in a one-element list under lang.
		ListData lang = new ListData();
		lang.addString(langStr);
		container.put("lang", lang);
	}
}

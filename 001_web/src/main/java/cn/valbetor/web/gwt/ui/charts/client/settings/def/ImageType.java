package cn.valbetor.web.gwt.ui.charts.client.settings.def;

/**
 * 导出图片格式
 *
 */
public enum ImageType {

	/**
	 * png
	 */
	png,
	
	/**
	 * jpeg
	 */
	jpeg
}

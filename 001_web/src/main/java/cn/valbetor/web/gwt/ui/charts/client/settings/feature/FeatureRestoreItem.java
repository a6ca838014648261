/*
 * Holds the restore button's visibility and title for ChartsFeature.setRestore to embed under its
 * restore key.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.feature;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;

/**
 * 还原方法
 *
 */
public class FeatureRestoreItem extends BasicContainer {

	/**
	 * 是否显示
	 * 
	 * @param restoreItemshow
	 */
	public void setShow(Boolean restoreItemshow) {
		// A null flag throws while unboxing.
		container.put("show", restoreItemshow.booleanValue());
	}

	/**
	 * 标题
	 * 
	 * @param restoreItemTitle
	 */
	public void setTitle(String restoreItemTitle) {
		container.put("title", restoreItemTitle);
	}
}

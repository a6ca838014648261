/*
 * Builds the data-view entry of the chart toolbox as key-value pairs in the inherited container,
 * one key per setter, which ChartsFeature.setDataView later reads through get().
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.feature;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;

public class FeatureDataViewItem extends BasicContainer {

	/**
	 * 是否显示
	 * 
	 * @param dataViewShow
	 */
	public void setShow(Boolean dataViewShow) {
		// A null argument fails while unboxing, before anything is stored.
		container.put("show", dataViewShow.booleanValue());
	}

	/**
	 * 数据视图是否只读
	 * 
	 * @param readOnly
	 */
	public void setReadOnly(Boolean readOnly) {
		container.put("readOnly", readOnly.booleanValue());
	}

	/**
	 * 设置数据视图的文字：标题、关闭按钮、刷新按钮
	 */
	public void setLang(String title, String closeBtn, String refreshBtn) {
		// Order matters: the title, close button and refresh button texts become list entries
		// zero, one and two.
		ListData lang = new ListData();
		lang.addString(title);
		lang.addString(closeBtn);
		lang.addString(refreshBtn);
		container.put("lang", lang);
	}
	
	/**
	 * 标题
	 * 
	 * @param dataViewTitle
	 */
	public void setTitle(String dataViewTitle) {
		container.put("title", dataViewTitle);
	}
}

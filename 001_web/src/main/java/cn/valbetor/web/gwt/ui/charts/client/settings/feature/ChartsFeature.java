package cn.valbetor.web.gwt.ui.charts.client.settings.feature;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;

/**
 * 工具箱功能设置
 *
 */
public class ChartsFeature extends BasicContainer {
	
	/**
	 * 辅助线标志
	 * 
	 * @param mark
	 */
	public void setMark(FeatureMarkItem mark) {
		// Stores the item's MapData, not a copy, so later changes to the item still show up here.
		container.put("mark", mark.get());
	}

	/**
	 * 数据区域缩放
	 * 
	 * @param dataZoom
	 */
	public void setDataZoom(FeatureDataZoomItem dataZoom) {
		// A null item throws NullPointerException here.
		container.put("dataZoom", dataZoom.get());
	}

	/**
	 * 数据视图
	 * 
	 * @param dataView
	 */
	public void setDataView(FeatureDataViewItem dataView) {
		container.put("dataView", dataView.get());
	}

	/**
	 * 动态类型切换
	 * 
	 * @param magicType
	 */
	public void setMagicType(FeatureMagicTypeItem magicType) {
		container.put("magicType", magicType.get());
	}

	/**
	 * 还原
	 * 
	 * @param restore
	 */
	public void setRestore(FeatureRestoreItem restore) {
		container.put("restore", restore.get());
	}

	/**
	 * 保存为图片
	 * 
	 * @param saveAsImage
	 */
	public void setSaveAsImage(FeatureSaveAsImageItem saveAsImage) {
		container.put("saveAsImage", saveAsImage.get());
	}
	
	/**
	 * 自定义
	 * 
	 * @param name
	 * @param cuntom
	 */
	public void setCustom(String name, FeatureCustomItem cuntom) {
		// Any key may be used; a name like "mark" overwrites the entry set by its dedicated
		// setter.
		container.put(name, cuntom.get());
	}

}

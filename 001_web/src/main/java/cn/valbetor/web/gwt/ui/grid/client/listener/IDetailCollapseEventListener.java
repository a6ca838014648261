package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

import com.google.gwt.dom.client.Element;

/**
 * Fires before the detail row is removed, so detailEl is still in the document.
 */
public interface IDetailCollapseEventListener {
	/**
	 * 详细信息面板移除之前触发该事件
	 * 
	 * @param row
	 *            数据信息
	 * @param detailEl
	 *            额外增加的tr
	 */
	public void onCollapse(MapData row, Element detailEl);
}

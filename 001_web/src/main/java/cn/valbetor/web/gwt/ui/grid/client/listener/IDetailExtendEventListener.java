package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

import com.google.gwt.dom.client.Element;

/**
 * Fires before the detail row is shown; detailEl is the extra row for the detail content.
 */
public interface IDetailExtendEventListener {
	/**
	 * 详细信息面板展开之前触发该事件
	 * 
	 * @param row
	 *            数据信息
	 * @param detailEl
	 *            额外增加的tr
	 */
	public void onExtend(MapData row, Element detailEl);
}

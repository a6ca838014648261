package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.event.client.EventHtmlContainerHandler;

/**
 * 点击刷新grid的时候触发该事件
 * 
 */
public interface IGridReloadEventListener {
	/**
	 * 点击刷新grid的时候触发该事件
	 * 
	 * @param eventobjectHandler
	 * 			事件对象
	 */
	public boolean onReload(EventHtmlContainerHandler eventobjectHandler);
}

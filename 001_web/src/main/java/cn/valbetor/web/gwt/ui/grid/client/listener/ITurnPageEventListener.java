package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.event.client.EventHtmlContainerHandler;

/**
 * 翻页事件
 * 
 */
public interface ITurnPageEventListener {
	/**
	 * 翻页事件
	 * 
	 * @param objectHandler
	 * 			   对象事件
	 */
	public boolean onTrunPage(EventHtmlContainerHandler objectHandler);
}

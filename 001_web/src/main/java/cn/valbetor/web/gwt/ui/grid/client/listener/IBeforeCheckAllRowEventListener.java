package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.event.client.EventHtmlContainerHandler;

/**
 * 所有选择框状态改变之前发生的事件
 */
public interface IBeforeCheckAllRowEventListener {
	/**
	 * 选择框状态改变之前发生的事件
	 * 
	 * @param ischecked
	 *            行的选择状态 true：改选中；false:改未选中
	 * @param eventobjectHandler
	 *            事件对象
	 */
	public boolean onBeforeCheckAllRow(boolean ischecked,
			EventHtmlContainerHandler eventobjectHandler);
}

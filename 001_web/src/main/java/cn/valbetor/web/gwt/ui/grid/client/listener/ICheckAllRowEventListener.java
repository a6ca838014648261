package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.event.client.EventHtmlContainerHandler;

/**
 * 所有选择框状态改变发生之后的事件
 */
public interface ICheckAllRowEventListener {
	/**
	 * 选择框状态改变之后发生的事件
	 * 
	 * @param ischecked
	 *            行的选择状态 true：改选中；false:改未选中
	 * @param event
	 *            事件对象
	 */
	public void onCheckAllRow(boolean ischecked,
			EventHtmlContainerHandler event);
}

package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;

/**
 * 拖动时触发该事件
 * 
 * @param  event
 * 			事件对象
 */
public interface IRowDragDropEventListener {
	/**
	 * 
	 * <p>函数名称		: onRowDragDrop</p>
	 * <p>功能说明	: 让前台用户自己实现该事件的相关处理</p>
	 * 
	 * @param  event
	 * 			事件对象
	 */
	public void onRowDragDrop(EventObjectHandler event);

}

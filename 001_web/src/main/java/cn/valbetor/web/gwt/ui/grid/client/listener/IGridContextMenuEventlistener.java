package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;

/**
 * 显示contextmenu时所执行的方法
 */

public interface IGridContextMenuEventlistener {
	/**
	 * 
	 * <p>函数名称		: onContextmenu</p>
	 * 
	 * @param eventObjectHandler
	 * 			事件对象
	 * @param contextMenuobj
	 * 			contextmenu对象
	 */
	void onContextmenu(EventObjectHandler eventObjectHandler,
			EventObjectHandler contextMenuobj);
}

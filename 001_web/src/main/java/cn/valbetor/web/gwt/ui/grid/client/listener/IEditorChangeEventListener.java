package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;

/**
 * grid 编辑器改变事件
 * 
 */
public interface IEditorChangeEventListener {
	/**
	 * grid 编辑器改变事件
	 * 
	 * @param eventParameters
	 *            参数列表
	 */
	public void onChange(EventObjectHandler eventParameters);
}

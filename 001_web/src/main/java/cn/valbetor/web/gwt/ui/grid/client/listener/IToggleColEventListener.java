/*
 * Callback for showing or hiding a grid column.
 */
package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

/**
 * 
 * 表格更改显示/隐藏列
 * 
 */
public interface IToggleColEventListener {
	/**
	 * Receives two MapData objects and the visible flag, and returns a String.
	 */
	public String onToggleCol(MapData obj, MapData node, boolean visible);
}

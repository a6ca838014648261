/*
 * Callback that takes a grid row and column as MapData, along with the wrapped cell.
 */
package cn.valbetor.web.gwt.ui.grid.client;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.event.client.EventHtmlContainerHandler;

public interface IGridCellHandleListener {

	public void handle(MapData row, MapData column, EventHtmlContainerHandler cell);
}

/*
 * Callback giving prompt text for a grid cell from its row and column.
 */
package cn.valbetor.web.gwt.ark.client.ui.inter;

import cn.valbetor.web.gwt.ui.core.client.data.ListData;

public interface IGridCellPrompt {
	public String promptContent(ListData rowData,int rowIndex, String colId);
}

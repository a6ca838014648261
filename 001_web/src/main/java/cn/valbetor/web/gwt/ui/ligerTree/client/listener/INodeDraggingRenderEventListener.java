/*
 * Returns text built from the dragged node, the target node and the drop position, each passed as
 * MapData. LigerTreeSetting puts it into getJsonObject under nodeDraggingRender.
 */
package cn.valbetor.web.gwt.ui.ligerTree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public interface INodeDraggingRenderEventListener {
	/**
	 * 参数：tree的拖拽时的范围内容渲染，文本内容
	 * 
	 * @return 渲染后的文本内容
	 */
	public String nodeDraggingRender(MapData dragNode, MapData targetNode, MapData dropPosition);
}

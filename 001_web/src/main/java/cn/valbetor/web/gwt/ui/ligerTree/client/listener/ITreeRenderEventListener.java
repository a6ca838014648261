package cn.valbetor.web.gwt.ui.ligerTree.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

/**
 * The listener returns the node's display content, built from the node data and its text.
 */
public interface ITreeRenderEventListener {
	/**
	 * 参数：tree的文本内容
	 * 
	 * @param data
	 * @param text
	 * @return 渲染后的节点内容
	 */
	public String render(MapData data, String text);
}

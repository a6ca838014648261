/*
 * Builds the tree an Ace tree page expects from a flat map of nodes. Each node is put into the
 * children map of the node its parentId names, and a node whose parent is not in the map becomes a
 * root. Nodes are changed in place, and the returned tree holds only the roots, keyed by id, with
 * status OK.
 */
package cn.valbetor.web.ace.core.common.acetree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AceTreeUtil {

	/**
	 * 根据树节点的Map转换成AceTree页面结构对应的树数据,以nodeMap本身返回为parent,<BR>
	 * 判断有无子节点
	 * 
	 * @param nodeMap
	 * @param autoSetNodeType
	 *            是否自动设置节点类型,true时:父节点:folder,子节点:item
	 * @return
	 */
	public static AceTree convertTreeNodeMapToTree(
			Map<String, AceTreeNode> nodeMap, boolean autoSetNodeType) {
		AceTree aceTree = new AceTree();
		List<AceTreeNode> rootNodeList = new ArrayList<AceTreeNode>();

		// 查找出根节点
		for (Map.Entry<String, AceTreeNode> entry : nodeMap.entrySet()) {
			AceTreeNode node = entry.getValue();
			// A parentId with no entry in nodeMap makes this node a root.
			AceTreeNode parentNode = nodeMap.get(node.getAdditionalParameters()
					.getParentId());

			if (parentNode == null) {
				rootNodeList.add(node);
			} else {
				// The children map is created only when a first child arrives, so leaf nodes keep
				// a null map.
				if (parentNode.getAdditionalParameters().getChildren() == null) {
					parentNode.getAdditionalParameters().setChildren(
							new HashMap<String, AceTreeNode>());
				}
				// A child is stored under its key in nodeMap.
				parentNode.getAdditionalParameters().getChildren()
						.put(entry.getKey(), entry.getValue());
			}
		}
		// 自动设置节点类型
		if (autoSetNodeType) {
			for (Map.Entry<String, AceTreeNode> entry : nodeMap.entrySet()) {
				AceTreeNode node = entry.getValue();
				// With at least one child a node becomes folder, otherwise item: if B's parent is
				// A, A is a folder and B, with no children, is an item.
				if (node.getAdditionalParameters().getChildren() != null
						&& node.getAdditionalParameters().getChildren().size() != 0) {
					node.setType(AceTreeNodeType.folder);
				} else {
					node.setType(AceTreeNodeType.item);
				}
			}
		}
		Map<String, AceTreeNode> data = new HashMap<String, AceTreeNode>();
		for (AceTreeNode treeRootNode : rootNodeList) {
			// Roots are keyed by their own id.
			data.put(treeRootNode.getAdditionalParameters().getId(),
					treeRootNode);
		}
		aceTree.setData(data);
		aceTree.setStatus("OK");
		return aceTree;
	}

	/**
	 * 根据树节点的Map转换成AceTree页面结构对应的树数据,以nodeMap本身返回为parent<br>
	 * 自动判断有无子节点
	 * 
	 * @param nodeMap
	 * @return
	 */
	public static AceTree convertTreeNodeMapToTree(
			Map<String, AceTreeNode> nodeMap) {
		// Node types are always set automatically here.
		return convertTreeNodeMapToTree(nodeMap, true);
	}
}

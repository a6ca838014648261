/*
 * Extra data of one tree node. children is keyed by id, like AceTree.data. Nothing here checks
 * that a child's map key equals its id or that parentId names the enclosing node.
 */
package cn.valbetor.web.ace.core.common.acetree;

import java.util.Map;

/**
 * ACE 树节点的附加参数：节点id、代码、父节点id及子节点。
 */
public class AceTreeParameters {

	private String id;

	private String code;

	private String parentId;

	private Map<String, AceTreeNode> children;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public Map<String, AceTreeNode> getChildren() {
		return children;
	}

	public void setChildren(Map<String, AceTreeNode> children) {
		this.children = children;
	}
}

/*
 * Plain holder for the tree page. data maps each root's id to its node, and deeper levels hang off
 * each node's additional parameters.
 */
package cn.valbetor.web.ace.core.common.acetree;

import java.util.Map;

/**
 * ACE 树页面所需的数据：status 及以 id 为键的根节点。
 */
public class AceTree {

	private String status;

	private Map<String, AceTreeNode> data;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Map<String, AceTreeNode> getData() {
		return data;
	}

	public void setData(Map<String, AceTreeNode> data) {
		this.data = data;
	}
}

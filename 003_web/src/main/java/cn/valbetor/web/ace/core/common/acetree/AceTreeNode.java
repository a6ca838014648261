/*
 * Node of an AceTree with no children field of its own. Nesting goes through additionalParameters,
 * so a tree is walked from a node to its parameters, then to their children map of further nodes.
 */
package cn.valbetor.web.ace.core.common.acetree;

/**
 * ACE 树节点：显示文本、节点类型（folder/item）及附加参数。
 */
public class AceTreeNode {

	private String text;

	private AceTreeNodeType type;

	private AceTreeParameters additionalParameters;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public AceTreeNodeType getType() {
		return type;
	}

	public void setType(AceTreeNodeType type) {
		this.type = type;
	}

	public AceTreeParameters getAdditionalParameters() {
		return additionalParameters;
	}

	public void setAdditionalParameters(AceTreeParameters additionalParameters) {
		this.additionalParameters = additionalParameters;
	}
}

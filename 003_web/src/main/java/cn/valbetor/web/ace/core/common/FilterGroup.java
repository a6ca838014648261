/*
 * Target type for the filters JSON in RequestGrid.setFilters. Jackson binds by property name, so
 * groupOp and rules must match the JSON keys, and rules is null when the key is absent.
 */
package cn.valbetor.web.ace.core.common;

import java.util.List;

/**
 * jqGrid 的 filters 参数：规则列表及其连接方式（"AND" / "OR"）。
 */
public class FilterGroup {

	private String groupOp;

	private List<FilterRule> rules;

	public String getGroupOp() {
		return groupOp;
	}

	public void setGroupOp(String groupOp) {
		this.groupOp = groupOp;
	}

	public List<FilterRule> getRules() {
		return rules;
	}

	public void setRules(List<FilterRule> rules) {
		this.rules = rules;
	}
}

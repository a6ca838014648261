/*
 * Bound by Jackson as one element of FilterGroup's rules. All three values stay strings, and
 * nothing here checks the operator or converts data to the field's type.
 */
package cn.valbetor.web.ace.core.common;

/**
 * jqGrid 查询条件中的一条规则：字段、操作符、值。
 */
public class FilterRule {

	private String field;

	private String op;

	private String data;

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public String getOp() {
		return op;
	}

	public void setOp(String op) {
		this.op = op;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}

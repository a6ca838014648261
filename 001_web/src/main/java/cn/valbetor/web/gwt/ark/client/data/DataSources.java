/*
 * Wraps the FetchResponse given to the constructor and turns single Java values into JSON literal
 * text, using the double-quote constant for quoting.
 */
package cn.valbetor.web.gwt.ark.client.data;

import cn.valbetor.web.common.shared.rpc.FetchResponse;

import java.util.Date;

public class DataSources {
	public static final String LEFT_BRACE = "{";
	public static final String RIGHT_BRACE = "}";
	public static final String LEFT_BRACKET = "[";
	public static final String RIGHT_BRACKET = "]";
	public static final String LEFT_PARENTHESES = "(";
	public static final String RIGHT_PARENTHESES = ")";
	public static final String COMMA = ",";
	public static final String DOUBLE_QMARKS = "\"";
	public static final String SINGLE_QMARKS = "'";
	public static final String COLON = ":";
	private FetchResponse response;

	public DataSources(FetchResponse response) {
		super();
		this.response = response;
	}

	public String getDataJson() {

		return null;
	}

	/**
	 * Strings, dates and characters are wrapped in double quotes around their toString text, so a
	 * Date gives its default toString form. Numbers and booleans appear bare, for example 42 gives
	 * 42 and true gives true. Any other type, and null, becomes the word null.
	 */
	private String JSONString(Object value) {
		String rtn = "";

		if (value instanceof String) {
			rtn += DOUBLE_QMARKS + (String) value + DOUBLE_QMARKS;
		} else if (value instanceof Date) {
			rtn += DOUBLE_QMARKS + (Date) value + DOUBLE_QMARKS;
		} else if (value instanceof Character) {
			rtn += DOUBLE_QMARKS + (Character) value + DOUBLE_QMARKS;
		} else if (value instanceof Long) {
			rtn += (Long) value;
		} else if (value instanceof Integer) {
			rtn += (Integer) value;
		} else if (value instanceof Short) {
			rtn += (Short) value;
		} else if (value instanceof Double) {
			rtn += (Double) value;
		} else if (value instanceof Float) {
			rtn += (Float) value;
		} else if (value instanceof Byte) {
			rtn += (Byte) value;
		} else if (value instanceof Boolean) {
			rtn += (Boolean) value;
		} else {
			rtn += (Object) null;// NULL的情况处理
		}

		return rtn;
	}

}

/*
 * Summary kinds for totals, each with a string value; COUNT's differs in form.
 */
package cn.valbetor.web.gwt.ui.core.client.enums;

public enum TotalType
{
	SUM("sum"),
	COUNT("总数"),
	MAX("max"),
	MIN("min"),
	AVG("avg");

	private String value;

	TotalType(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}

}

/*
 * Lists the editor kinds that can be configured, each with the lowercase string value that is
 * passed on as its identifier.
 */
package cn.valbetor.web.gwt.ui.core.client.enums;

public enum EditorType
{
	TEXT("text"),
	DATE("date"),
	SELECT("select"),
	COMBOBOX("combobox"),
	SPINNER("spinner"),
	CHECKBOX("checkbox"),
	CHECKBOXLIST("checkboxlist"),
	RADIOLIST("radiolist"),
	LISTBOX("listbox"),
	POPUP("popup"),
	NUMBER("number"),
	CURRENCY("currency"),
	DIGITS("digits"),
	PASSWORD("password");

	private String value;

	EditorType(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}

}

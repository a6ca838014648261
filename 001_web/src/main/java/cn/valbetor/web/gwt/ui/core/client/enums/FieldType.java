/*
 * Lists the kinds of form field, each with a lowercase string value; unlike EditorType it adds
 * hidden, textarea, float and int.
 */
package cn.valbetor.web.gwt.ui.core.client.enums;

public enum FieldType
{
	HIDDEN("hidden"),
	TEXT("text"),
	TEXTAREA("textarea"),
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
	FLOAT("float"),
	INT("int"),
	CURRENCY("currency"),
	DIGITS("digits"),
	PASSWORD("password");

	private String value;

	FieldType(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}

}

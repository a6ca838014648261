package cn.valbetor.web.gwt.ui.core.client.enums;

/**
 * Data type of a grid column; STRING is the column's default "text".
 */
public enum ColumnType
{
	STRING("text"),
	INT("int"),
	FLOAT("float"),
	DATE("date");

	private String value;

	ColumnType(String value)
	{
		this.value = value;
	}

	/**
	 * Returns the widget's type text, not name(): STRING gives "text".
	 */
	public String getValue()
	{
		return value;
	}

}

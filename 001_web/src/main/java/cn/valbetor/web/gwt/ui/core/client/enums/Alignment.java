package cn.valbetor.web.gwt.ui.core.client.enums;

/**
 * Text alignment of grid columns and form fields.
 */
public enum Alignment
{
	LEFT("left"),
	CENTER("center");

	private String value;

	Alignment(String value)
	{
		this.value = value;
	}

	/**
	 * Returns the lower-case text, not name(): LEFT gives "left".
	 */
	public String getValue()
	{
		return value;
	}

}

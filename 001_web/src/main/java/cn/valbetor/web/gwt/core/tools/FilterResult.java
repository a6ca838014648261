/*
 * Holds one scan result: either a class with a type code, or a class-and-field name with type
 * UNIT.
 */
package cn.valbetor.web.gwt.core.tools;

public class FilterResult
{

	public final static int NULL = -1;

	public final static int PAGE = 0;

	public final static int IUNIT = 1;

	/**
	 * Used only by the name-based constructor, which leaves c null.
	 */
	public final static int UNIT = 2;

	private Class c;

	private int type;

	private String className;

	public FilterResult(Class c, int type)
	{
		this.c = c;
		this.type = type;
	}

	/**
	 * Results built this way have no Class, so readers must check getC for null and use
	 * getClassName instead.
	 */
	public FilterResult(String className)
	{
		this.className = className;
		this.type = UNIT;
	}

	public Class getC()
	{
		return c;
	}

	public int getType()
	{
		return type;
	}

	public String getClassName()
	{
		return className;
	}
}

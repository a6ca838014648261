/*
 * Holds a marker string for field names that is shared across the UI code.
 */
package cn.valbetor.web.gwt.ui.core.client.util;

/**
 * 静态常量的定义
 * 
 *
 */
public class StaticConstant
{
	public static final String FIELD_FLAG = "_0_0_";
}

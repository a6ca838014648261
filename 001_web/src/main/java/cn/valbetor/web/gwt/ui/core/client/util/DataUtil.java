package cn.valbetor.web.gwt.ui.core.client.util;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * 转换后台类型包含和JS类型包的数据类型
 *
 */
public class DataUtil 
{
	/**
	 * 转换后台类型包含和JS类型包的数据类型
	 * 
	 * @param codeName codeName
	 * 
	 * @return jsParam or codeName
	 */
	public static native JavaScriptObject convertDataType(String codeName)
	/*-{
		var mapped =  $wnd.top.FieldKeyMap[codeName];
			if(mapped)
			{
				return mapped;
			}
		return codeName;
	}-*/;
	
	/**
	 * 转换后台类型包含和JS类型包的数据类型
	 * 
	 * @param jsType jsParam
	 * 
	 * @return codeName or jsParam
	 */
	public static native String convertDataType(JavaScriptObject jsType)
	/*-{
		var mapped = $wnd.DataTypeMap[jsType];
		if(mapped)
		{
			return mapped;
		}
		return jsType;
	}-*/;

}

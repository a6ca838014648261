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
		var ddd =  $wnd.top.FieldKeyMap[codeName];
			if(ddd)
			{
				return ddd;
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
		var ddd = $wnd.DataTypeMap[jsType];
		if(ddd)
		{
			return ddd;
		}
		return jsType;
	}-*/;

}

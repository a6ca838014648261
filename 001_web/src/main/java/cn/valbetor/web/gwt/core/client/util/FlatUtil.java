/*
 * Converts between Java values and JSON text for the RPC layer. transition parses reply text into
 * Data wrappers. transitionJson serializes request arguments recursively, branching on the value's
 * type. The remaining methods derive class names from Class objects.
 */
package cn.valbetor.web.gwt.core.client.util;

import cn.valbetor.common.shared.HasMapping;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;

import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONValue;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class FlatUtil
{	
	/**
	 * Example: "cn.valbetor.a.Page" gives "Page". A nested class "a.B$C" gives "B$C", since only
	 * the last dot is cut.
	 */
	public static String getClassSimpleName(Class<?> c)
	{
		String name = c.getName();
		int index = name.lastIndexOf(".");
		if(index > -1)
		{
			name = name.substring(index + 1);
		}
		return name;
	}
	
	public static String getClassName(Class<?> c)
	{
		return c.getName();
	}
	
	/**
	 * Returns the same fully qualified name as getClassName.
	 */
	public static String getPathName(Class<?> c)
	{
		return getClassName(c);
	}
	
	/**
	 * Reads the JSON of a reply: an object gives a MapData, an array a ListData, and a string,
	 * number or boolean a Data whose toString is its plain text ("Succ", "0", "true"). An empty
	 * reply or null gives null.
	 */
	public static Data transition(String json)
	{
		JSONValue value = (json == null || json.isEmpty()) ? null : JSONParser.parseStrict(json);
		if (value == null || value.isNull() != null)
		{
			return null;
		}
		if (value.isObject() != null)
		{
			return new MapData(value.isObject().getJavaScriptObject());
		}
		if (value.isArray() != null)
		{
			return new ListData(value.isArray().getJavaScriptObject());
		}
		final String text = value.isString() != null ? value.isString().stringValue() : value.toString();
		return new Data()
		{
			@Override
			public String toString()
			{
				return text;
			}
		};
	}

	/**
	 * Keys are written with toString and without quotes, and entries whose value is null are
	 * dropped. Example: {a=1, b=null} gives "{a:1}".
	 */
	public static String transitionJson(Map map)
	{
		String str = "{";
		boolean notFirst = false;
		for (Object key : map.keySet())
		{
			Object value = map.get(key);
			if (value == null)
			{
				continue;
			}
			if (notFirst)
			{
				str += ",";
			}
			else
			{
				notFirst = true;
			}
			str += key + ":";
			str += transitionJson(value);
			
		}
		
		str += "}";
		return str;
	}
	
	public static String transitionJson(Object value)
	{
		if (value == null)
		{
			return "null";
		}
		
		String str = "";
		
		// HasMapping is checked first, so a value that is also a Map or a List is serialized
		// through convertToMap.
		if (value instanceof HasMapping)
		{
			str += transitionJson(((HasMapping) value).convertToMap());
		}
		else if (value instanceof Data)
		{
			// A Data value is inserted as its toString text, without quotes.
			str += value.toString();
			
		}
		else if(value instanceof java.util.Map)
		{
			
			str += transitionJson((java.util.Map)value);
		}
		else if (value instanceof List)
		{
			str += "[";
			boolean isFirst = true;
			for (Object listObj : (List) value)
			{
				if (isFirst)
				{
					isFirst = false;
				}
				else
				{
					str += ",";
				}
				str += transitionJson(listObj);
				
			}
			str += "]";
		}
		else if (value instanceof Boolean
		        || value instanceof Integer
		        || value instanceof Long
		        || value instanceof Float
		        || value instanceof Double
		        || value instanceof BigDecimal
		        )
		{
			// Booleans and these number types are written bare, for example 5 gives "5".
			str += value;
		}
		else if (value instanceof Date)
		{
			// A Date is written as its epoch milliseconds.
			str += ((Date) value).getTime();
		}
		else
		{
			// Any other value is its toString text wrapped in double quotes, for example "abc"
			// gives "\"abc\"".
			str += "\"" + value.toString() + "\"";
			
		}
		return str;
	}
	
}

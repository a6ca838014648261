/*
 * Holds a raw JavaScript value in jsData so Java code can pass it around, view it as a map or
 * list, and print it. ListData and MapData read and write the same field from their native
 * methods. asMapData and asListData give the same jsData reference to the new wrapper, so writes
 * through one view show in the other. transJsObject walks a GWT JSONValue tree recursively and
 * turns it into Java lists, maps and plain values.
 */
package cn.valbetor.web.gwt.ui.core.client.data;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONBoolean;
import com.google.gwt.json.client.JSONNull;
import com.google.gwt.json.client.JSONNumber;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Data
{
    /**
     * Property name under which LocalFunction.set stores shared data on the window or a target;
     * LocalFunction.get falls back to it when the requested property is null.
     */
    public static final String KEY = "$_single_data_key";
    /**
     * Characters that transJsObject escapes in string values.
     */
    private static final String BACK_SLASH = "\\";
    private static final String DOUBLE_QUOTATION = "\"";
    
    /**
     * Subclass native methods all reach this as Data::jsData; the constructor that takes a value
     * stores it as given, null included.
     */
    protected JavaScriptObject jsData;

    public Data()
    {
        jsData = JavaScriptObject.createObject();
    }

    public Data(JavaScriptObject jsData)
    {
        this.jsData = jsData;
    }

    public JavaScriptObject getJsData()
    {
        return jsData;
    }

    public void setJsData(JavaScriptObject jsData)
    {
        this.jsData = jsData;
    }

    /**
     * Grid calls this before it hands the data to the grid; plain data needs no preparation.
     */
    public void handleSetting()
    {
    }

    /**
     * Grid calls this once the grid holds the data; plain data has nothing to finish.
     */
    public void initAfterLoadGrid()
    {
    }
    
    public native MapData asMapData()
    /*-{
        return @cn.valbetor.web.gwt.ui.core.client.data.MapData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData);
    }-*/;
    
    public native ListData asListData()
    /*-{
        return @cn.valbetor.web.gwt.ui.core.client.data.ListData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData);
    }-*/;
    
    @Override
    public native String toString()
    /*-{
        return JSON.stringify(this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData);
    }-*/;
    
    private native JSONValue get0(String key, JSONObject object)
    /*-{
        return object.@com.google.gwt.json.client.JSONObject::get(Ljava/lang/String;)(key);
    }-*/;
    
    protected Object transJsObject(JSONValue obj)
    {
        // Checked first because JSONDate extends JSONObject and would otherwise take the object
        // branch and come back as a Map.
        if (obj instanceof JSONDate)
        {
            return ((JSONDate) obj).dateValue();
        }
        
        JSONArray array = obj.isArray();
        if (array != null)
        {
            List<Object> list = new ArrayList<Object>();
            for (int i=0;i<array.size();i++) {
                JSONValue value = array.get(i);
                list.add(transJsObject(value));
            }
            return list;
        }
        
        JSONObject object = obj.isObject();
        if (object != null)
        {
            Map map = new HashMap();
            for (String key : object.keySet())
            {
                map.put(key, transJsObject(get0(key, object)));
            }
            return map;
        }
        else
        {
            JSONBoolean b = obj.isBoolean();
            if (b != null)
            {
                return b.booleanValue();
            }
            
            JSONNull n = obj.isNull();
            if (n != null)
            {
                return null;
            }
            
            JSONNumber num = obj.isNumber();
            if (num != null)
            {
                // Every number comes back as a Double, so an integer 3 gives 3.0.
                return num.doubleValue();
            }
            
            JSONString str = obj.isString();
            if (str != null)
            {
                // Backslashes are doubled before quotes are escaped, so the backslash added for a
                // quote is not doubled again: a"b becomes a\"b and a\b becomes a\\b.
                return str.stringValue().replace(BACK_SLASH, "\\\\")
                        .replace(DOUBLE_QUOTATION, "\\\"");
            }
        }
        
        // Reached only when none of the type checks matches.
        return null;
    }
}

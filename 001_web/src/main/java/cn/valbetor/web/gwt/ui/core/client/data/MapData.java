package cn.valbetor.web.gwt.ui.core.client.data;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONObject;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/**
 * Wrapper over a plain JavaScript object used as a string-keyed map.
 */
public class MapData extends Data
{

    public MapData()
    {
        jsData = createObject();
    }

    public MapData(JavaScriptObject jsData)
    {
        super(jsData);
    }

    private native JavaScriptObject createObject()
    /*-{
        return {};
    }-*/;

    /**
     * Copies every enumerable key of source into target. When overwrite is false, only keys whose
     * target value is null or undefined are filled. A null target gets a new MapData; a null
     * source leaves the target unchanged.
     */
    public static native MapData extend(MapData target,
            MapData source, boolean overwrite)
    /*-{
        if (target == null)
        {
            target = @cn.valbetor.web.gwt.ui.core.client.data.MapData::new()();
        }
            
        if (source != null)
        {
            var targetData = target.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
            var sourceData = source.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
            for (var key in sourceData)
            {
                if (!overwrite && targetData[key] != undefined)
                {
                    continue;
                }
                
                targetData[key] = sourceData[key];
            }
        }
        
        return target;
    }-*/;

    /**
     * Collects values in for-in order, including inherited enumerable properties.
     */
    public native ListData valueSet()
    /*-{
        var data = this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
        var array = [];
        for ( var key in data)
        {
            array.push(data[key]);
        }
        return @cn.valbetor.web.gwt.ui.core.client.data.ListData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(array);
    }-*/;

    public native void remove(String key)
    /*-{
        var data = this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
        delete data[key];
    }-*/;

    public native String getString(String key)
    /*-{
        var object = this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
        return (object[key] == undefined) ? "" : "" + object[key];
    }-*/;

    /**
     * A missing key gives false. A stored non-boolean is returned as it is.
     */
    public native Boolean getBoolean(String key)
    /*-{
        var object = this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
        return (object[key] == undefined) ? false : object[key];
    }-*/;

    /**
     * A missing key gives 0. The raw JavaScript value is converted to BigDecimal through its
     * string form.
     */
    public native BigDecimal getBigDecimal(String key)
    /*-{
        var object = this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
        return @java.math.BigDecimal::new(Ljava/lang/String;)((object[key] == undefined) ? "0" : "" + object[key]);
    }-*/;

    public native void put(String key, boolean value)
    /*-{
        var object = this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
        object[key] = value;
    }-*/;

    public native void put(String key, String value)
    /*-{
        var object = this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
        object[key] = value;
    }-*/;

    public native Integer getInteger(String key)
    /*-{
        var object = this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
        return @java.lang.Integer::valueOf(I)((object[key] == undefined) ? 0 : object[key]);
    }-*/;

    public native void put(String key, int value)
    /*-{
        var object = this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
        object[key] = value;
    }-*/;

    public native Double getDouble(String key)
    /*-{
        var object = this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
        return (object[key] == undefined) ? 0 : object[key];
    }-*/;

    /**
     * A null value throws a NullPointerException, because toString is called on it.
     */
    public void put(String key, Double value)
    {
        putDb(key, value.toString());
    }

    private native void putDb(String key, String value)
    /*-{
        var object = this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
        object[key] = parseFloat(value);
    }-*/;

    /**
     * Uses a truthiness check, so stored values 0, "" and false give null, the same as a missing
     * key.
     */
    public native Data getData(String key)
    /*-{
        var object = this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
        return object[key] ? 
                @cn.valbetor.web.gwt.ui.core.client.data.Data::new(Lcom/google/gwt/core/client/JavaScriptObject;)(object[key]) : null;
    }-*/;

    public native void put(String key, Data value)
    /*-{
        var object = this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
        object[key] = value.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
    }-*/;

    /**
     * Stores the date as epoch milliseconds, or null. getDate reads it back in this form.
     */
    public native void put(String key, Date value)
    /*-{
        var object = this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
        object[key] = (value == null) ? null : @cn.valbetor.web.gwt.ui.core.client.data.MapData::getTime(Ljava/util/Date;)(value);
    }-*/;

    /**
     * A long cannot pass into JSNI; epoch milliseconds fit a double.
     */
    private static double getTime(Date value)
    {
        return value.getTime();
    }

    private native String getDateStr(String key)
    /*-{ 
        var object = this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
        return (object[key] == null) ? null : "" + object[key];
    }-*/;

    /**
     * Expects the stored value to be epoch milliseconds. Long.valueOf throws if the value is not
     * an integer string. An undefined key is treated like null and gives a null date.
     */
    public Date getDate(String key)
    {        
        String dataStr = getDateStr(key);
        Date date = null;
        if (dataStr != null)
        {
            Long dataL = Long.valueOf(dataStr);
            date = new Date(dataL);
        }
        return date;
    }
    
    public Map<?,?> toMap() {
        JSONObject obj = new JSONObject(jsData);
        obj = obj.isObject();
        if (obj != null)
        {
            return (Map<?,?>) transJsObject(obj);
        }
        return null;
    }
}

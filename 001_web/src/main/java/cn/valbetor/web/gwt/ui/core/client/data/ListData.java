/*
 * Treats jsData as a JavaScript array and adds, reads and removes items with native calls. Added
 * Data items are stored as their own jsData, so the list and the item share one object. Items read
 * back are wrapped in a plain Data, and toList turns the whole array into Java values through
 * transJsObject.
 */
package cn.valbetor.web.gwt.ui.core.client.data;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONArray;

import java.util.List;

public class ListData extends Data
{

    public ListData()
    {
        // Replaces the object made by the Data constructor with an empty array.
        jsData = createArray();
    }

    public ListData(JavaScriptObject jsData)
    {
        super(jsData);
    }

    /**
     * Reads window[id] through LocalFunction.get, which falls back to the object stored under
     * Data.KEY when that property is null.
     */
    public static native ListData as(String id)
    /*-{
        return @cn.valbetor.web.gwt.ui.core.client.function.LocalFunction::get(Lcom/google/gwt/core/client/JavaScriptObject;Ljava/lang/String;)(null, id);
    }-*/;

    private native JavaScriptObject createArray()
    /*-{
        return [];
    }-*/;

    /**
     * Each add method returns the array's new length, as push does.
     */
    public native int addString(String value)
    /*-{
        return this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData.push(value);
    }-*/;

    public native int addInteger(int value)
    /*-{
        return this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData.push(value);
    }-*/;

    /**
     * The value goes through its string and parseFloat so that the array holds a plain number; a
     * null value throws on toString.
     */
    public int addDouble(Double value)
    {
        return addDb(value.toString());
    }

    private native int addDb(String value)
    /*-{
        return this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData.push(parseFloat(value));
    }-*/;

    /**
     * A loose comparison, so null and undefined both give an empty string; any other value is
     * concatenated, so 5 gives "5".
     */
    public native String getString(int index)
    /*-{
        var object = this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
        return (object[index] == undefined) ? "" : "" + object[index];
    }-*/;

    public native Integer getInteger(int index)
    /*-{
        var object = this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
        return object[index] == null ? null : @java.lang.Integer::valueOf(I)(object[index]);
    }-*/;

    /**
     * The other object's jsData itself is pushed, so later changes to data show in this list.
     */
    public native int add(Data data)
    /*-{
        return this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData.push(data.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData);
    }-*/;

    /**
     * A null argument leaves the list unchanged; returns this so calls can be chained.
     */
    public ListData addAll(ListData datas)
    {
        if (datas != null)
        {
            for (int i = 0; i < datas.size(); i++)
            {
                add(datas.get(i));
            }
        }

        return this;
    }

    /**
     * A null or undefined item gives null; otherwise the item comes back as a plain Data, so use
     * asMapData or asListData to read it.
     */
    public native Data get(int index)
    /*-{
        var object = this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
        if (object[index] == null)
        {
            return null;
        }
        
        return @cn.valbetor.web.gwt.ui.core.client.data.Data::new(Lcom/google/gwt/core/client/JavaScriptObject;)(object[index]);
    }-*/;

    /**
     * splice shifts the later items down by one; an index past the end removes nothing.
     */
    public native void remove(int index)
    /*-{
        var object = this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
        object.splice(index, 1);
    }-*/;

    /**
     * Only the item is checked for null; a missing key still gives a Data wrapping undefined.
     */
    public native Data get(int index, String key)
    /*-{
        var object = this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
        if (object[index] == null)
        {
            return null;
        }
        
        return @cn.valbetor.web.gwt.ui.core.client.data.Data::new(Lcom/google/gwt/core/client/JavaScriptObject;)(object[index][key]);
    }-*/;
    
    public native void pop()
    /*-{
        var object = this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
        object.pop();
    }-*/;

    public native int size()
    /*-{
        var object = this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
        return object.length;
    }-*/;
    
    /**
     * Nested arrays and objects become Lists and HashMaps, numbers become Doubles, and strings
     * come back escaped.
     */
    public List<?> toList() {
        JSONArray obj = new JSONArray(jsData);
        obj = obj.isArray();
        if (obj != null)
        {
            return (List<?>) transJsObject(obj);
        }
        return null;
    }
    
    public native List<?> toList1() /*-{
        return this.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
    }-*/;
}

/*
 * Wraps a JavaScript Date so that Data.transJsObject can recognise it before its object branch and
 * return a java.util.Date built from its epoch milliseconds.
 */
package cn.valbetor.web.gwt.ui.core.client.data;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsDate;
import com.google.gwt.json.client.JSONObject;

import java.util.Date;

public class JSONDate extends JSONObject
{
    public JSONDate(JavaScriptObject jsValue)
    {
        super(jsValue);
    }
    
    public Date dateValue()
    {
        return new Date((long) getJavaScriptObject().<JsDate>cast().getTime());
    }
}

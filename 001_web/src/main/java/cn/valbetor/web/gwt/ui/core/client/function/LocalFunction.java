package cn.valbetor.web.gwt.ui.core.client.function;

import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;

import com.google.gwt.core.client.JavaScriptObject;

public class LocalFunction
{
    /**
     * A null target means the window. Each call replaces the single value stored under Data.KEY.
     */
    public static native void set(JavaScriptObject target, MapData data)
    /*-{
        var context = target == null ? $wnd : target;
        var key = @cn.valbetor.web.gwt.ui.core.client.data.Data::KEY;
        context[key] = data.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
    }-*/;

    /**
     * When key is missing or null on the context, the value stored by set is returned instead. The
     * result is never null, but it may wrap undefined.
     */
    public static native Data get(JavaScriptObject target, String key)
    /*-{
        var context = target == null ? $wnd : target;
        var data = context[key];
        if (data == null)
        {
            var key = @cn.valbetor.web.gwt.ui.core.client.data.Data::KEY;
            return @cn.valbetor.web.gwt.ui.core.client.data.Data::new(Lcom/google/gwt/core/client/JavaScriptObject;)(context[key]);
        }
        
        return @cn.valbetor.web.gwt.ui.core.client.data.Data::new(Lcom/google/gwt/core/client/JavaScriptObject;)(data);
    }-*/;

}

package cn.valbetor.web.gwt.ui.core.client.function;

import cn.valbetor.web.gwt.ui.button.client.ButtonSetting;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public class FunctionHander
{
	/**
	 * Adds a handler to the element of that id without removing earlier ones, so repeated calls
	 * stack handlers; it is bound through the document, so it stays when the field is drawn again.
	 */
	public static native void bind(String id, String event,
	        IFunction callback)
	/*-{
	    $wnd.$($doc).on(event, "#" + id, function()
	    {
	        callback.@cn.valbetor.web.gwt.ui.core.client.function.IFunction::function()();
	    });
	}-*/;
	
	/**
	 * Unbinds all handlers for the event first, so calling again replaces the handler.
	 */
	public static native void bindId(String event, String idOrCls,
	        IFunction callback)
	/*-{
	    $wnd.$(idOrCls).unbind(event).bind(event, function()
	    {
	        callback.@cn.valbetor.web.gwt.ui.core.client.function.IFunction::function()();
	    });
	}-*/;

	public static native void unBind(String event, String idOrCls)
	/*-{
	    $wnd.$(idOrCls).unbind(event);
	}-*/;

	/**
	 * Sets only the properties of the element of that id that differ from the current ones, then
	 * notifies the element's target.onPropty hook if it exists.
	 */
	public static native void changePropty(String id, MapData properties)
	/*-{
	    $wnd.$("#" + id).each(function()
	    {
	        var $this = $wnd.$(this);
	        
	        var props = properties.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
            for ( var prop in props)
            {
                if ($this.prop(prop) != props[prop])
                {
                    $this.prop(prop, props[prop]);
                }
            }
            
            if ($this.target && $this.target.onPropty)
            {
                $this.target.onPropty($this, props);
            }
	    });
	}-*/;

	public static native void changeStyle(String id, MapData style)
	/*-{
	    $wnd.$("#" + id).each(function()
    	{
    	    var $this = $wnd.$(this);
    	    
    	    var css = style.@cn.valbetor.web.gwt.ui.core.client.data.Data::jsData;
            for ( var name in css)
            {
                $this.css(name, css[name]);
            }
    	});
	}-*/;

	/**
	 * Affects only elements that expose isReadOnly, and only when the state changes.
	 */
	public static native void readOnly(String idOrCls, boolean readOnly)
	/*-{
	    $wnd.$(idOrCls).each(function()
        {
            var $this = $wnd.$(this);
            
            if ($this.isReadOnly && $this.isReadOnly() != readOnly)
            {
                $this.setReadOnly(readOnly);
            }
        });
	}-*/;

	public static native void renderButton(ButtonSetting setting)
	/*-{
		$wnd.jQuery("#" + setting.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getId()()).kyButton(setting.@cn.valbetor.web.gwt.ui.button.client.ButtonSetting::getJsonObject()());
	}-*/;
}

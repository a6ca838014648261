package cn.valbetor.web.gwt.ui.resizable.client;

import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;

import java.io.Serializable;

/**
 * Puts an Ext resizer over a given widget, creating it on the first attach.
 */
public class Resizable extends Composite implements Serializable {

    private static final long serialVersionUID = 1L;

    private ResizableSetting setting;

    private Widget widget;

    private boolean created;

    public Resizable(Widget widget) {
        this(new ResizableSetting(), widget);
    }


    public Resizable(ResizableSetting setting, Widget widget) {
        // A null widget leaves the object uninitialised, since initWidget is never called.
        if (widget != null) {
            this.widget = widget;
            String id = this.widget.getElement().getId();
            if (id == null || "".equals(id)) {
                // Hyphens become underscores in the generated id before it is shared by the
                // setting and the element.
                id = DOM.createUniqueId().replace("-", "_");
            }
            if (setting != null) {
                this.setting = setting;
                this.setting.setId(id);
            } else {
                this.setting = new ResizableSetting();
                this.setting.setId(id);
            }
            this.widget.getElement().setId(id);

            initWidget(this.widget);
            this.addAttachHandler(new AttachEvent.Handler() {
                @Override
                public void onAttachOrDetach(AttachEvent event) {

                    if (event.isAttached() && !created) {
                    	// Runs on the first attach only, so reattaching keeps the one resizer on the
                    	// element.
                    	created = true;
                    	create();
                    }
                }
            });
        }
    }


    /**
     * The listener callbacks call each of the four config listeners only when it is set.
     * animate is sent as "pinned".
     */
    public native void create()/*-{
		var id = this.@cn.valbetor.web.gwt.ui.resizable.client.Resizable::setting.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getId()();
		var config = this.@cn.valbetor.web.gwt.ui.resizable.client.Resizable::setting.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()();
		eval("Ext.create('Ext.resizer.Resizer',{renderId : Ext.get('" + id + "'), autoRender: true, handles: config.handles, minHeight: config.minHeight, maxHeight: config.maxHeight, minWidth: config.minWidth, maxWidth: config.maxWidth, target: Ext.get('" + id + "'), pinned: config.animate, onStartResize: function(){if(config.onStartResize){config.onStartResize.apply(this, arguments);}}, onResize: function(e, x, y, w, h){if(config.onResize){config.onResize.apply(this, arguments);}}, onEndResize: function(e, x, y, w, h){if(config.onEndResize){config.onEndResize.apply(this, arguments);}}, onStopResize: function(){if(config.onStopResize){config.onStopResize.apply(this, arguments);}},listeners: {	render : function(el, eOpts) {if(this.userData == null){this.userData = this;}return null;},resize : function(el, width, height, oldWidth, oldHeight, eOpts) {return null;}, move : function(el, x, y, eOpts) {return null;}}});");
    }-*/;

}

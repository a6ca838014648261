/*
 * Collects options for the ligerTip plugin through chained setters. getJsonObject starts from
 * Setting.getJsObject and copies each field under its own name. A small helper turns the Integer
 * fields into plain numbers or null. A callback that is set is wrapped in a no-argument function
 * that calls TipCallbackFunction.callback. Tip.create passes this object to the plugin.
 */
package cn.valbetor.web.gwt.ui.tip.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;
import cn.valbetor.web.gwt.ui.tip.client.listener.TipCallbackFunction;

import com.google.gwt.core.client.JavaScriptObject;

public class TipSetting extends Setting {
    private String content = null;
    private TipCallbackFunction callback = null;
    /**
     * The defaults send width 150, x 0 and y 0, while height stays null, unless a setter changes
     * them.
     */
    private Integer width = 150;
    private Integer height = null;
    private Integer x = 0;
    private Integer y = 0;
    private String appendIdTo = null;
    private String target = null;
    /**
     * Boxed, so it stays null and is sent as null until auto(...) is called.
     */
    private Boolean auto = null;
    private boolean removeTitle = true;

    /**
     * The options of the tip plugin (ligerTip); numbers as plain numbers, callback as a function.
     */
    @Override
    public native JavaScriptObject getJsonObject() /*-{
        var number = function(value) {
            return value == null ? null : value.@java.lang.Integer::intValue()();
        };
        var obj = this.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsObject()();
        obj.content = this.@cn.valbetor.web.gwt.ui.tip.client.TipSetting::content;
        obj.width = number(this.@cn.valbetor.web.gwt.ui.tip.client.TipSetting::width);
        obj.height = number(this.@cn.valbetor.web.gwt.ui.tip.client.TipSetting::height);
        obj.x = number(this.@cn.valbetor.web.gwt.ui.tip.client.TipSetting::x);
        obj.y = number(this.@cn.valbetor.web.gwt.ui.tip.client.TipSetting::y);
        obj.appendIdTo = this.@cn.valbetor.web.gwt.ui.tip.client.TipSetting::appendIdTo;
        obj.target = this.@cn.valbetor.web.gwt.ui.tip.client.TipSetting::target;
        obj.auto = this.@cn.valbetor.web.gwt.ui.tip.client.TipSetting::auto;
        obj.removeTitle = this.@cn.valbetor.web.gwt.ui.tip.client.TipSetting::removeTitle;
        var callback = this.@cn.valbetor.web.gwt.ui.tip.client.TipSetting::callback;
        if (callback != null) {
            obj.callback = function() {
                callback.@cn.valbetor.web.gwt.ui.tip.client.listener.TipCallbackFunction::callback()();
            };
        }
        return obj;
    }-*/;

    /**
     * Each setter returns this so calls chain, as in new TipSetting().content(text).width(200).
     */
    public TipSetting content(String content) {
        this.content = content;
        return this;
    }

    /**
     * A null callback leaves the callback property off the options.
     */
    public TipSetting callback(TipCallbackFunction callback) {
        this.callback = callback;
        return this;
    }

    public TipSetting width(Integer width) {
        this.width = width;
        return this;
    }

    public TipSetting height(Integer height) {
        this.height = height;
        return this;
    }

    public TipSetting x(Integer x) {
        this.x = x;
        return this;
    }

    public TipSetting y(Integer y) {
        this.y = y;
        return this;
    }

    public TipSetting appendIdTo(String appendIdTo) {
        this.appendIdTo = appendIdTo;
        return this;
    }

    public TipSetting target(String target) {
        this.target = target;
        return this;
    }

    public TipSetting auto(boolean auto) {
        this.auto = auto;
        return this;
    }

    public TipSetting removeTitle(boolean removeTitle) {
        this.removeTitle = removeTitle;
        return this;
    }

}

/*
 * Collects window options through chainable setters and turns them into the JavaScript options
 * object that Window.create hands to bootstrapDialog. The base Setting's getJsonObjectStr yields a
 * JSON string for this setting. getJsonObject parses that string and then adds JavaScript callback
 * functions that call the Java listeners, since functions cannot be carried in JSON text.
 */
package cn.valbetor.web.gwt.ui.window.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;
import cn.valbetor.web.gwt.ui.event.client.ICloseEventListener;
import cn.valbetor.web.gwt.ui.event.client.ILoadEventListener;
import cn.valbetor.web.gwt.ui.window.client.listener.IMaxEventListener;
import cn.valbetor.web.gwt.ui.window.client.listener.IRegainEventListener;

import com.google.gwt.core.client.JavaScriptObject;

public class WindowSetting extends Setting {

    private String content; // 主体内容
    private String url;
    private Integer width;
    private Integer height;
    private boolean showClose = true; // 显示关闭按钮
    private boolean showMax = true; // 显示最大化按钮
    private boolean showToggle =  true;
    private boolean showMin = true; // 显示最小化按钮
    private String title = "window"; // 内容标题
    /**
     * When false, getJsonObject adds no loadFun, so onLoaded is never called even if one is set.
     */
    private boolean load = false;
    private boolean modal = false;

    private ILoadEventListener onLoaded = null;
    private ICloseEventListener onClose = null;
    private IRegainEventListener onRegain = null;
    private IMaxEventListener onMax = null;
    private String id = null;

    /**
     * Each setter stores its value and returns this, so calls chain, for example new
     * WindowSetting().title("t").width(400).modal(true).
     */
    public WindowSetting id(String id) {
        this.id = id;

        return this;
    }

    public WindowSetting content(String content) {
        this.content = content;

        return this;
    }

    public WindowSetting url(String url) {
        this.url = url;

        return this;
    }

    public WindowSetting width(Integer width) {
        this.width = width;

        return this;
    }

    public WindowSetting height(Integer height) {
        this.height = height;

        return this;
    }

    public WindowSetting showClose(boolean showClose) {
        this.showClose = showClose;

        return this;
    }

    public WindowSetting showMax(boolean showMax) {
        this.showMax = showMax;

        return this;
    }

    public WindowSetting showToggle(boolean showToggle) {
        this.showToggle = showToggle;

        return this;
    }

    public WindowSetting showMin(boolean showMin) {
        this.showMin = showMin;

        return this;
    }

    public WindowSetting title(String title) {
        this.title = title;

        return this;
    }

    public WindowSetting load(boolean load) {
        this.load = load;

        return this;
    }

    public WindowSetting modal(boolean modal) {
        this.modal = modal;

        return this;
    }

    public WindowSetting onLoaded(ILoadEventListener onLoaded) {
        this.onLoaded = onLoaded;

        return this;
    }

    public WindowSetting onClose(ICloseEventListener onClose) {
        this.onClose = onClose;

        return this;
    }

    public WindowSetting onRegain(IRegainEventListener onRegain) {
        this.onRegain = onRegain;

        return this;
    }

    public WindowSetting onMax(IMaxEventListener onMax) {
        this.onMax = onMax;

        return this;
    }

    /**
     * The checks for onClose, onRegain and onMax run once, when the object is built, so a listener
     * set later adds no callback; inside each callback the listener field is read again when the
     * event fires. loadFun checks onLoaded only when it fires, so with load true and no listener
     * it does nothing. $entry routes each callback through GWT's entry point, so uncaught
     * exceptions reach GWT's handler. The onClose callback returns true to the plugin after
     * running the listener. The $wnd, $el and dialog arguments are ignored.
     */
    @Override
    public native JavaScriptObject getJsonObject() /*-{
        var me = this;
        var json = $wnd.jQuery
                .parseJSON(@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObjectStr(Lcn/valbetor/web/gwt/ui/core/client/common/Setting;)(this));

        if (me.@cn.valbetor.web.gwt.ui.window.client.WindowSetting::load) {
            json.loadFun = $entry(function($wnd, $el, dialog) {
                if (me.@cn.valbetor.web.gwt.ui.window.client.WindowSetting::onLoaded) {
                    me.@cn.valbetor.web.gwt.ui.window.client.WindowSetting::onLoaded.@cn.valbetor.web.gwt.ui.event.client.ILoadEventListener::onLoaded()();
                }
            });
        }
        if (me.@cn.valbetor.web.gwt.ui.window.client.WindowSetting::onClose) {
            json.onClose = $entry(function($wnd, $el, dialog) {
                me.@cn.valbetor.web.gwt.ui.window.client.WindowSetting::onClose.@cn.valbetor.web.gwt.ui.event.client.ICloseEventListener::onClose()();
                return true;
            });
        }
        if (me.@cn.valbetor.web.gwt.ui.window.client.WindowSetting::onRegain) {
            json.onRegain = $entry(function($wnd, $el, dialog) {
                me.@cn.valbetor.web.gwt.ui.window.client.WindowSetting::onRegain.@cn.valbetor.web.gwt.ui.window.client.listener.IRegainEventListener::onRegain()();
            });
        }
        if (me.@cn.valbetor.web.gwt.ui.window.client.WindowSetting::onMax) {
            json.onMax = $entry(function($wnd, $el, dialog) {
                me.@cn.valbetor.web.gwt.ui.window.client.WindowSetting::onMax.@cn.valbetor.web.gwt.ui.window.client.listener.IMaxEventListener::onMax()();
            });
        }
        return json;
    }-*/;
}

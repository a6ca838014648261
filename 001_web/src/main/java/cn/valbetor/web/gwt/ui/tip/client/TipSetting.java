package cn.valbetor.web.gwt.ui.tip.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;
import cn.valbetor.web.gwt.ui.tip.client.listener.TipCallbackFunction;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Options for a tip: width defaults to 150, x and y to 0, and titles are removed by default.
 */
public class TipSetting extends Setting {
    private String content = null;
    private TipCallbackFunction callback = null;
    private Integer width = 150;
    private Integer height = null;
    private Integer x = 0;
    private Integer y = 0;
    private String appendIdTo = null;
    private String target = null;
    /**
     * A Boolean, so null means auto was never set; the setter takes a primitive and so always
     * stores a value.
     */
    private Boolean auto = null;
    private boolean removeTitle = true;

    @Override
    public native JavaScriptObject getJsonObject()
;

    public TipSetting content(String content) {
        this.content = content;
        return this;
    }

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

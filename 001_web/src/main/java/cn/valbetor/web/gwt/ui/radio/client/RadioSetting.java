package cn.valbetor.web.gwt.ui.radio.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Radio settings; only disabled and readonly reach the JS config.
 */
public class RadioSetting extends Setting {

    // 设置按钮是否禁用
    private boolean disabled = false;

    // 设置按钮是否只读
    private boolean readonly = false;


    @Override
    public native JavaScriptObject getJsonObject()/*-{
        var config = {};

        if (this.@cn.valbetor.web.gwt.ui.radio.client.RadioSetting::disabled != null) {
            config.disabled = this.@cn.valbetor.web.gwt.ui.radio.client.RadioSetting::disabled;
        }

        if (this.@cn.valbetor.web.gwt.ui.radio.client.RadioSetting::readonly != null) {
            config.readonly = this.@cn.valbetor.web.gwt.ui.radio.client.RadioSetting::readonly;
        }

        return config;
    }-*/;

    /**
     * 设置按钮是否禁用
     *
     * @param disabled true or false
     * @return 设置按钮是否禁用
     */
    public RadioSetting disabled(boolean disabled) {
        this.disabled = disabled;
        return this;
    }

    /**
     * 设置按钮是否只读
     *
     * @param readonly true or false
     * @return 设置按钮是否只读
     */
    public RadioSetting readonly(boolean readonly) {
        this.readonly = readonly;
        return this;
    }
}

/*
 * Collects options for the ligerTextBox plugin through chained setters and turns them into a
 * JavaScript options object in getJsonObject. That method starts from the object
 * Setting.getJsObject returns and writes each field onto it. Plain values are copied as they are
 * and the Integer width is unboxed. Each listener that is set becomes a JavaScript function that
 * calls back into Java, and an unset listener leaves its property off. TextBox.create reads this
 * object when it builds the plugin.
 */
package cn.valbetor.web.gwt.ui.textBox.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;
import cn.valbetor.web.gwt.ui.event.client.IValueChangeEventListener;
import cn.valbetor.web.gwt.ui.textBox.client.listener.IBlurEventListener;
import cn.valbetor.web.gwt.ui.textBox.client.listener.IFocusEventListener;
import cn.valbetor.web.gwt.ui.textBox.client.listener.IMouseOutEventListener;
import cn.valbetor.web.gwt.ui.textBox.client.listener.IMouseOverEventListener;

import com.google.gwt.core.client.JavaScriptObject;

public class TextBoxSetting extends Setting {

    /**
     * Null stays null in the options; otherwise it is unboxed, so width(200) gives obj.width as
     * the plain number 200.
     */
    private Integer width;
    /**
     * The booleans default to false and are copied into the options under the same names.
     */
    private boolean disabled = false;
    private String value = null;
    private String nullText = null;
    private boolean digits = false;
    private boolean number = false;
    private String text = null;
    private boolean currency = false;
    private boolean readonly = false;
    /**
     * When set, the options get an onChangeValue function that passes its first argument to this
     * listener as a String.
     */
    private IValueChangeEventListener onChangeValue = null;
    /**
     * The mouse, blur and focus listeners each become a no-argument function under the same
     * property name; a null listener adds no property.
     */
    private IMouseOverEventListener onMouseOver = null;
    private IMouseOutEventListener onMouseOut = null;
    private IBlurEventListener onBlur = null;
    private IFocusEventListener onFocus = null;

    /**
     * The options of the text box plugin (ligerTextBox); listeners become functions.
     */
    @Override
    public native JavaScriptObject getJsonObject() /*-{
        var obj = this.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsObject()();
        var width = this.@cn.valbetor.web.gwt.ui.textBox.client.TextBoxSetting::width;
        obj.width = width == null ? null : width.@java.lang.Integer::intValue()();
        obj.disabled = this.@cn.valbetor.web.gwt.ui.textBox.client.TextBoxSetting::disabled;
        obj.value = this.@cn.valbetor.web.gwt.ui.textBox.client.TextBoxSetting::value;
        obj.nullText = this.@cn.valbetor.web.gwt.ui.textBox.client.TextBoxSetting::nullText;
        obj.digits = this.@cn.valbetor.web.gwt.ui.textBox.client.TextBoxSetting::digits;
        obj.number = this.@cn.valbetor.web.gwt.ui.textBox.client.TextBoxSetting::number;
        obj.text = this.@cn.valbetor.web.gwt.ui.textBox.client.TextBoxSetting::text;
        obj.currency = this.@cn.valbetor.web.gwt.ui.textBox.client.TextBoxSetting::currency;
        obj.readonly = this.@cn.valbetor.web.gwt.ui.textBox.client.TextBoxSetting::readonly;
        var onChangeValue = this.@cn.valbetor.web.gwt.ui.textBox.client.TextBoxSetting::onChangeValue;
        var onMouseOver = this.@cn.valbetor.web.gwt.ui.textBox.client.TextBoxSetting::onMouseOver;
        var onMouseOut = this.@cn.valbetor.web.gwt.ui.textBox.client.TextBoxSetting::onMouseOut;
        var onBlur = this.@cn.valbetor.web.gwt.ui.textBox.client.TextBoxSetting::onBlur;
        var onFocus = this.@cn.valbetor.web.gwt.ui.textBox.client.TextBoxSetting::onFocus;
        if (onChangeValue != null) {
            obj.onChangeValue = function(value) {
                onChangeValue.@cn.valbetor.web.gwt.ui.event.client.IValueChangeEventListener::onChangeValue(Ljava/lang/String;)(value);
            };
        }
        if (onMouseOver != null) {
            obj.onMouseOver = function() {
                onMouseOver.@cn.valbetor.web.gwt.ui.textBox.client.listener.IMouseOverEventListener::onMouseOver()();
            };
        }
        if (onMouseOut != null) {
            obj.onMouseOut = function() {
                onMouseOut.@cn.valbetor.web.gwt.ui.textBox.client.listener.IMouseOutEventListener::onMouseOut()();
            };
        }
        if (onBlur != null) {
            obj.onBlur = function() {
                onBlur.@cn.valbetor.web.gwt.ui.textBox.client.listener.IBlurEventListener::onBlur()();
            };
        }
        if (onFocus != null) {
            obj.onFocus = function() {
                onFocus.@cn.valbetor.web.gwt.ui.textBox.client.listener.IFocusEventListener::onFocus()();
            };
        }
        return obj;
    }-*/;

    /**
     * Each setter stores its value and returns this, so calls chain, as in new
     * TextBoxSetting().width(200).readonly(true); nothing reaches the plugin until getJsonObject
     * runs.
     */
    public TextBoxSetting width(Integer width) {
        this.width = width;
        return this;
    }

    public TextBoxSetting disabled(boolean disabled) {
        this.disabled = disabled;
        return this;
    }

    /**
     * value, nullText and text are copied as given, so a null leaves the option present with a
     * null value.
     */
    public TextBoxSetting value(String value) {
        this.value = value;
        return this;
    }

    public TextBoxSetting nullText(String nullText) {
        this.nullText = nullText;
        return this;
    }

    public TextBoxSetting digits(boolean digits) {
        this.digits = digits;
        return this;
    }

    public TextBoxSetting number(boolean number) {
        this.number = number;
        return this;
    }

    public TextBoxSetting text(String text) {
        this.text = text;
        return this;
    }

    public TextBoxSetting currency(boolean currency) {
        this.currency = currency;
        return this;
    }

    public TextBoxSetting readonly(boolean readonly) {
        this.readonly = readonly;
        return this;
    }

    /**
     * Passing null drops the listener, because getJsonObject then leaves onChangeValue off the
     * options.
     */
    public TextBoxSetting onChangeValue(IValueChangeEventListener onChangeValue) {
        this.onChangeValue = onChangeValue;
        return this;
    }

    public TextBoxSetting onMouseOver(IMouseOverEventListener onMouseOver) {
        this.onMouseOver = onMouseOver;
        return this;
    }

    public TextBoxSetting onMouseOut(IMouseOutEventListener onMouseOut) {
        this.onMouseOut = onMouseOut;
        return this;
    }

    public TextBoxSetting onBlur(IBlurEventListener onBlur) {
        this.onBlur = onBlur;
        return this;
    }

    public TextBoxSetting onFocus(IFocusEventListener onFocus) {
        this.onFocus = onFocus;
        return this;
    }

}

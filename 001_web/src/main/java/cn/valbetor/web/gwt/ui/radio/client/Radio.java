package cn.valbetor.web.gwt.ui.radio.client;

import cn.valbetor.web.gwt.ui.core.client.common.AbsComposite;
import cn.valbetor.web.gwt.ui.core.client.extend.HtmlPanel;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.IsWidget;

/**
 * Single Ext radio field applied over an input element created in init().
 */
public class Radio extends AbsComposite {
    private static final long serialVersionUID = 1L;


    public Radio() {
        this(new RadioSetting());
    }

    /**
     * 构造方法
     *
     * @param setting 传入初始化参数RadioSetting
     */
    public Radio(RadioSetting setting) {
        super(setting);
    }

    @Override
    public IsWidget init() {
        HtmlPanel htmlPanel = new HtmlPanel();
        // The input receives the setting's id so that create() can attach to it through applyTo.
        Element radioElement = DOM.createInputRadio("radio");
        radioElement.setId(setting.getId());
        htmlPanel.getElement().appendChild(radioElement);
        return htmlPanel;
    }

    /**
     * The render listener text is made by calling updateStyle() right now, while the string is
     * built. Its void result is concatenated in, so the style change happens at create time, not
     * on render.
     */
    @Override
    public native JavaScriptObject create()/*-{
        var id = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getId()();
        var config = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()();
        return eval("Ext.create('Ext.form.field.Radio',{"
            + "applyTo: Ext.get('"+id+"'), style: config.style, disabled: config.disabled, readOnly: config.readonly, hidden: config.hidden, listeners: {"
            + "render: function(){"
            + this.@cn.valbetor.web.gwt.ui.radio.client.Radio::updateStyle()()
            + "}"
            + "}"
            + "})");
    }-*/;

    /**
     * 设置选中按钮的状态
     *
     * @param value true或false
     */
    public native void setValue(boolean value)/*-{
        var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
        if (jsonObj != null) {
            jsonObj.setValue(value);
        }
    }-*/;

    /**
     * 获取选中按钮的状态
     *
     * @return true或false
     */
    public native boolean getValue()/*-{
        var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
        if (jsonObj != null) {
            return jsonObj.getValue();
        } else {
            return false;
        }
    }-*/;

    /**
     * Enables the field through Ext's setDisabled.
     */
    public native void setEnabled()/*-{
        var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
        if (jsonObj != null) {
            jsonObj.setDisabled(false);
        }
    }-*/;

    /**
     * Also strips the read-only CSS class before the field is disabled.
     */
    public native void setDisabled()/*-{
        this.@cn.valbetor.web.gwt.ui.radio.client.Radio::removeStyleName(Ljava/lang/String;)("x-form-readonly");
        var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
        if (jsonObj != null) {
            jsonObj.setDisabled(true);
        }
    }-*/;

    public native void updateStyle()/*-{
        this.@cn.valbetor.web.gwt.ui.radio.client.Radio::removeStyleName(Ljava/lang/String;)("x-form-item");
    }-*/;

    @Override
    public void refresh() {
        super.refresh();
    }
}

/*
 * Wraps a text input as a widget. init builds an HtmlPanel that holds an input element whose id
 * comes from the setting. create runs the ligerTextBox jQuery plugin with the options from
 * TextBoxSetting.getJsonObject. The other native methods call the method of the same name on the
 * jsElement object kept by AbsComposite.
 */
package cn.valbetor.web.gwt.ui.textBox.client;

import cn.valbetor.web.gwt.ui.core.client.common.AbsComposite;
import cn.valbetor.web.gwt.ui.core.client.extend.HtmlPanel;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.IsWidget;

public class TextBox extends AbsComposite {

    private static final long serialVersionUID = 1L;

    public TextBox(JavaScriptObject jsElement) {
        super(jsElement);

    }

    public TextBox(TextBoxSetting setting) {
        super(setting);
    }

    /**
     * The id goes on the input rather than on the panel, so a lookup by that id finds the input
     * element itself.
     */
    @Override
    public IsWidget init() {
        HtmlPanel panel = new HtmlPanel();

        Element element = DOM.createInputText();
        element.setId(this.setting.getId());
        panel.getElement().appendChild(element);

        return panel;
    }


    /**
     * The getID() result is passed to jQuery unchanged, so it has to select the input built by
     * init; the plugin call's result is returned.
     */
    @Override
    public native JavaScriptObject create() /*-{
        var json = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.textBox.client.TextBoxSetting::getJsonObject()();
        return $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerTextBox(json);
    }-*/;

    /**
     * From here on, each method calls the jsElement method of the same name, so jsElement must
     * already hold the plugin object.
     */
    public native void checkValue() /*-{
        this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement.checkValue();
    }-*/;

    public native void checkNotNull() /*-{
        this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement.checkNotNull();
    }-*/;

    public native void updateStyle() /*-{
        this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement.updateStyle();
    }-*/;

    public native void setValue(String value) /*-{
        this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement.setValue(value);
    }-*/;

    public native String getValue() /*-{
        return this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement.getValue();
    }-*/;

    public native void setDisabled() /*-{
        this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement.setDisabled();
    }-*/;

    public native void setEnabled() /*-{
        this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement.setEnabled();
    }-*/;

}

/*
 * Wraps a page element as a dialog window driven by jQuery plugins. init builds an empty HTML
 * panel tagged with the setting's id. create turns the element carrying the widget's id into a
 * bootstrapDialog, configured from WindowSetting's JSON, and ties masking to its shown and hidden
 * events. The other native methods each find the same element again by id and forward one command
 * to it.
 */
package cn.valbetor.web.gwt.ui.window.client;

import cn.valbetor.web.gwt.ui.core.client.common.AbsComposite;
import cn.valbetor.web.gwt.ui.core.client.extend.HtmlPanel;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.ui.IsWidget;

public class Window extends AbsComposite {
    private static final long serialVersionUID = 1L;

    /**
     * Gate read by mask and unmask. It starts true and nothing in this class changes it, so
     * masking runs on every shown and hidden event.
     */
    private boolean flag = true;

    public Window() {
        this(new WindowSetting());
    }

    public Window(WindowSetting setting) {
        super(setting);
    }

    @Override
    public IsWidget init() {
        HtmlPanel panel = new HtmlPanel();
        panel.getElement().setId(setting.getId());
        return panel;
    }

    /**
     * The options object is built here, so any listener on the setting must be attached before
     * this runs. The '#' selector finds the element only once it is in the document. Returns the
     * jQuery wrapper, not the raw DOM element.
     */
    @Override
    public native JavaScriptObject create() /*-{
        var me = this;
        var setting = me.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting;
        var jsonObj = setting.@cn.valbetor.web.gwt.ui.window.client.WindowSetting::getJsonObject()();
        var window = $wnd.jQuery('#' + me.@cn.valbetor.web.gwt.ui.core.client.common.AbsWidget::id);
        window.bootstrapDialog(jsonObj);
        window.on('shown.bs.modal', function () {
            me.@cn.valbetor.web.gwt.ui.window.client.Window::mask()();
        });
        window.on('hidden.bs.modal', function () {
            me.@cn.valbetor.web.gwt.ui.window.client.Window::unmask()();
        });
        return window;
    }-*/;

    public native void min() /*-{
        $wnd.jQuery('#' + this.@cn.valbetor.web.gwt.ui.core.client.common.AbsWidget::id).min();
    }-*/;

    public native void hide() /*-{
        $wnd.jQuery('#' + this.@cn.valbetor.web.gwt.ui.core.client.common.AbsWidget::id).hide();
    }-*/;

    public native void show() /*-{
        $wnd.jQuery('#' + this.@cn.valbetor.web.gwt.ui.core.client.common.AbsWidget::id).show();
    }-*/;

    public native void remove() /*-{
        $wnd.jQuery('#' + this.@cn.valbetor.web.gwt.ui.core.client.common.AbsWidget::id).remove();
    }-*/;

    public native void active() /*-{
        $wnd.jQuery('#' + this.@cn.valbetor.web.gwt.ui.core.client.common.AbsWidget::id).active();
    }-*/;

    /**
     * Passes the command name 'setUrl' and the url to the element's iframe plugin method.
     */
    public native void setUrl(String url) /*-{
        $wnd.jQuery('#' + this.@cn.valbetor.web.gwt.ui.core.client.common.AbsWidget::id).iframe('setUrl', url);
    }-*/;

    public native void mask() /*-{
        var isComposite = this.@cn.valbetor.web.gwt.ui.window.client.Window::flag;
        if (isComposite) {
            $wnd.jQuery('#' + this.@cn.valbetor.web.gwt.ui.core.client.common.AbsWidget::id).mask();
        }
    }-*/;

    public native void unmask() /*-{
        var isComposite = this.@cn.valbetor.web.gwt.ui.window.client.Window::flag;
        if (isComposite) {
            $wnd.jQuery('#' + this.@cn.valbetor.web.gwt.ui.core.client.common.AbsWidget::id).unmask();
        }
    }-*/;

    public native void max() /*-{
        $wnd.jQuery('#' + this.@cn.valbetor.web.gwt.ui.core.client.common.AbsWidget::id).max();
    }-*/;
}

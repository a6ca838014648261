/*
 * Attaches a ligerTip tooltip to an existing widget. The constructor gives the widget an id if it
 * has none, stores that id in the setting and wraps the widget as this composite. On every attach
 * it calls create, which finds the element by that id with jQuery and applies the tip options.
 * unbound hides the tip through ligerHideTip.
 */
package cn.valbetor.web.gwt.ui.tip.client;

import cn.valbetor.web.gwt.ui.core.client.common.IJson;

import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;

public class Tip extends Composite {

    private static final long serialVersionUID = 1L;

    private Widget widget;

    private IJson setting;

    public Tip(final TipSetting setting, Widget widget) {
        if (widget != null) {
            this.widget = widget;
            String targetId = widget.getElement().getId();
            // A null or empty id is replaced by a unique DOM id with each "-" turned into "_".
            if (targetId == null || "".equals(targetId)) {
                targetId = (DOM.createUniqueId()).replace("-", "_");
            }
            if (setting != null) {
                this.setting = setting;
            } else {
                this.setting = new TipSetting();
            }
            // This overwrites any id already in the setting, so the tip targets this widget's
            // element.
            this.setting.setId(targetId);
            this.initWidget(init().asWidget());
            // create runs on each attach, when the element is in the document and "#" plus the id
            // can find it.
            this.addAttachHandler(new AttachEvent.Handler() {

                @Override
                public void onAttachOrDetach(AttachEvent event) {
                    if (event.isAttached()) {
                        create();
                    }
                }
            });
        }
    }

    public IsWidget init() {
        widget.getElement().setId(this.setting.getId());
        return widget;
    }

    /**
     * Shows the tip (ligerTip) on the target widget's element.
     */
    public native void create() /*-{
        var setting = this.@cn.valbetor.web.gwt.ui.tip.client.Tip::setting;
        $wnd.jQuery("#" + setting.@cn.valbetor.web.gwt.ui.core.client.common.IJson::getId()()).ligerTip(setting.@cn.valbetor.web.gwt.ui.core.client.common.IJson::getJsonObject()());
    }-*/;

    public native void unbound() /*-{
        $wnd.jQuery("#" + this.@cn.valbetor.web.gwt.ui.tip.client.Tip::setting.@cn.valbetor.web.gwt.ui.core.client.common.IJson::getId()()).ligerHideTip();
    }-*/;
}

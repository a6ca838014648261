/*
 * Callback interface with one no-argument, void method, onSelected.
 */
package cn.valbetor.web.gwt.ui.popupEdit.client.listener;

public interface IPEditSelectedEventListener {
    void onSelected();
}

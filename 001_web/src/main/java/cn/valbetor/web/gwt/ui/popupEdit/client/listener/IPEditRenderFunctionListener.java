/*
 * Callback interface that turns an id string into a rendered string.
 */
package cn.valbetor.web.gwt.ui.popupEdit.client.listener;

public interface IPEditRenderFunctionListener {
    String render(String id);
}

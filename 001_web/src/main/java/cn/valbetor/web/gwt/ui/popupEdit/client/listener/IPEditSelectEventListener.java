/*
 * Single-method callback given the GWT ClickEvent from the popup button; its boolean decides what
 * follows.
 */
package cn.valbetor.web.gwt.ui.popupEdit.client.listener;

import com.google.gwt.event.dom.client.ClickEvent;

public interface IPEditSelectEventListener {

    /**
     * 点击popup弹出按钮后触发
     * 
     * @return 返回true，弹出layer页面；否则false则不弹出。
     */
    boolean onSelect(ClickEvent event);
}

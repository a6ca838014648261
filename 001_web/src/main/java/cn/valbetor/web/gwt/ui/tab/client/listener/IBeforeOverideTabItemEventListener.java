/*
 * Callback that receives a tab id string and returns a boolean result.
 */
package cn.valbetor.web.gwt.ui.tab.client.listener;

public interface IBeforeOverideTabItemEventListener {
    public boolean onBeforeOverideTabItem(String tabId);
}

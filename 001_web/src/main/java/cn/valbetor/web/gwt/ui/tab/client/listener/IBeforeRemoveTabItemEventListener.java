/*
 * Callback that receives a tab id string and returns a boolean result.
 */
package cn.valbetor.web.gwt.ui.tab.client.listener;

public interface IBeforeRemoveTabItemEventListener {
    public boolean onBeforeRemoveTabItem(String tabId);
}

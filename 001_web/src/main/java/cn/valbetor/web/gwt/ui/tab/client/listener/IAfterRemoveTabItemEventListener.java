/*
 * Callback that receives a tab id string and returns nothing.
 */
package cn.valbetor.web.gwt.ui.tab.client.listener;

public interface IAfterRemoveTabItemEventListener {
    public void onAfterRemoveTabItem(String tabId);
}

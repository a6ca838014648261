/*
 * Callback that receives a tab id string and returns nothing.
 */
package cn.valbetor.web.gwt.ui.tab.client.listener;

public interface IAfterSelectTabItemEventListener {
    public void onAfterSelectTabItem(String tabId);
}

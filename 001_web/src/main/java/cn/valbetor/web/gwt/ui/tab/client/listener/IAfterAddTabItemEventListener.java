/*
 * Callback that receives a TabAddTabItemParmEntity and returns a boolean result.
 */
package cn.valbetor.web.gwt.ui.tab.client.listener;

public interface IAfterAddTabItemEventListener {
    public boolean onAfterAddTabItem(TabAddTabItemParmEntity tabParmEntity);
}

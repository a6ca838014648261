/*
 * Callback that receives the TabAddTabItemParmEntity for an add and returns a boolean.
 */
package cn.valbetor.web.gwt.ui.tab.client.listener;

public interface IBeforeAddTabItemEventListener {
    public boolean onBeforeAddTabItem(TabAddTabItemParmEntity tabParmEntity);
}

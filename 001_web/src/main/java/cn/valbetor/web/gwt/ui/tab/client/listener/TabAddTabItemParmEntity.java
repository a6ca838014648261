package cn.valbetor.web.gwt.ui.tab.client.listener;

/**
 * Parameter handed to the before/after add-tab-item listeners.
 */
public class TabAddTabItemParmEntity {
}

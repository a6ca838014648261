/*
 * Callback that takes no arguments and returns a boolean result.
 */
package cn.valbetor.web.gwt.ui.tab.client.listener;

public interface ICloseAllEventListener {
    public boolean onCloseAll();
}

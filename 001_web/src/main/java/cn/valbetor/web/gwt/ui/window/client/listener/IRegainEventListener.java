/*
 * Callback that WindowSetting's onRegain JavaScript option calls without arguments.
 */
package cn.valbetor.web.gwt.ui.window.client.listener;

public interface IRegainEventListener {

    void onRegain();
}

/*
 * Callback that WindowSetting's onMax JavaScript option calls without arguments.
 */
package cn.valbetor.web.gwt.ui.window.client.listener;

public interface IMaxEventListener {

    void onMax();
}

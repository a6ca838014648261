/*
 * Callback with no arguments and no result, called from the callback function in the tip options.
 */
package cn.valbetor.web.gwt.ui.tip.client.listener;

public interface TipCallbackFunction {

    public void callback();

}

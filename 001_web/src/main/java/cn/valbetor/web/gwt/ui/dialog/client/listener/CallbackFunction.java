/*
 * One no-argument void callback; the implementer is notified but gets no data.
 */
package cn.valbetor.web.gwt.ui.dialog.client.listener;

public interface CallbackFunction{
		public void callback();
}

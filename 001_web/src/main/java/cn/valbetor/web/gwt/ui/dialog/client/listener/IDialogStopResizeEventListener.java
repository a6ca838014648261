/*
 * A listener with a single no-argument onStopResize notification that returns nothing.
 */
package cn.valbetor.web.gwt.ui.dialog.client.listener;

public interface IDialogStopResizeEventListener {
		
		public void onStopResize();
}

/*
 * A callback passed a single String errorMsg; it returns nothing.
 */
package cn.valbetor.web.gwt.ui.dialog.client.listener;

public interface WarningCallbackFunction {
		
		public void warningCallback(String errorMsg);
}

/*
 * A callback passed both a boolean isConfirm flag and a String promptValue; it returns nothing.
 */
package cn.valbetor.web.gwt.ui.dialog.client.listener;

public interface PromptCallbackFunction {
		public void promptCallback(boolean isConfirm, String promptValue);
}

/*
 * Has the same corfimCallback(boolean) signature as ConfirmCallbackFunction, but Java treats the
 * two as separate types.
 */
package cn.valbetor.web.gwt.ui.dialog.client.listener;

public interface CorfimCallbackFunction {
		public void corfimCallback(boolean isConfirm);
}

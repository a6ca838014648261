/*
 * One callback taking a boolean isConfirm flag and returning nothing.
 */
package cn.valbetor.web.gwt.ui.dialog.client.listener;

public interface ConfirmCallbackFunction {
	public void corfimCallback(boolean isConfirm);
}

/*
 * Callback with no arguments, run by the onFocus function in the text box options.
 */
package cn.valbetor.web.gwt.ui.textBox.client.listener;

public interface IFocusEventListener {

	public void onFocus();

}

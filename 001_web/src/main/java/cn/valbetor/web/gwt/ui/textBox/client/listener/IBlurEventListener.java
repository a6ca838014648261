/*
 * Callback with no arguments, run by the onBlur function in the text box options.
 */
package cn.valbetor.web.gwt.ui.textBox.client.listener;

public interface IBlurEventListener {

	public void onBlur();

}

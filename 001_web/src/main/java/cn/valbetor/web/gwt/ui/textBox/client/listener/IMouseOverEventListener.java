/*
 * Callback with no arguments, run by the onMouseOver function in the text box options.
 */
package cn.valbetor.web.gwt.ui.textBox.client.listener;

public interface IMouseOverEventListener {

	public void onMouseOver();

}

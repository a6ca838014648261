/*
 * Callback with no arguments, run by the onMouseOut function in the text box options.
 */
package cn.valbetor.web.gwt.ui.textBox.client.listener;

public interface IMouseOutEventListener {

	public void onMouseOut();

}

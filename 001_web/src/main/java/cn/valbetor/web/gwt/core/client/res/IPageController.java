/*
 * Leave-page hooks: a prompt message plus cancel and stop callbacks.
 */
package cn.valbetor.web.gwt.core.client.res;

public interface IPageController {

	public String message();

	public void onCancel();

	public void onStop();
}

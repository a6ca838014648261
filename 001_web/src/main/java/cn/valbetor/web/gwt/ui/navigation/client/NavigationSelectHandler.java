/*
 * Callback that receives the id of the navigation item that was selected.
 */
package cn.valbetor.web.gwt.ui.navigation.client;

public interface NavigationSelectHandler {
	public void select(String itemId);
}

/*
 * One no-argument void callback, dblclick, that carries no event details.
 */
package cn.valbetor.web.gwt.ui.event.client;

public interface IDblclickEventListener {
	
		public void dblclick();
}

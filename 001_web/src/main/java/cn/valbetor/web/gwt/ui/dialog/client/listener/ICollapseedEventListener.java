/*
 * A listener with one no-argument void method, onCollapseed, that receives no data.
 */
package cn.valbetor.web.gwt.ui.dialog.client.listener;

public interface ICollapseedEventListener {

		public void onCollapseed();
}

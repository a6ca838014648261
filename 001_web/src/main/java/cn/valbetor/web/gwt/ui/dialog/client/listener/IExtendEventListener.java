/*
 * A listener with one no-argument void onExtend method, separate from IExtendedEventListener's
 * onExtended.
 */
package cn.valbetor.web.gwt.ui.dialog.client.listener;

public interface IExtendEventListener {
		public void onExtend();
}

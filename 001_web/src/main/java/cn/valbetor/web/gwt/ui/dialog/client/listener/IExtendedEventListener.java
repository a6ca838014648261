/*
 * A listener with one no-argument void onExtended method, separate from IExtendEventListener's
 * onExtend.
 */
package cn.valbetor.web.gwt.ui.dialog.client.listener;

public interface IExtendedEventListener{
		
		public void onExtended();
}

/*
 * Same shape as ICloseEventListener: one no-argument method that returns a boolean.
 */
package cn.valbetor.web.gwt.ui.event.client;

/**
 * Dialog关闭后监听事件
 */
public interface IClosedEventListener {
	
		public boolean onClosed();
}

/*
 * A single onClose method that returns a boolean to whoever calls it.
 */
package cn.valbetor.web.gwt.ui.event.client;

/**
 * Dialog关闭前监听事件
 */
public interface ICloseEventListener {

		public boolean onClose();
}

/*
 * A listener that is passed a content height as an int; nothing here checks its range or unit.
 */
package cn.valbetor.web.gwt.ui.dialog.client.listener;

public interface ICHeightChangeEventListener {
		public void onContentHeightChange(int iHeight);
}

/*
 * Callback that LayoutSetting.invokeEventListener calls for an endResize event.
 */
package cn.valbetor.web.gwt.ui.layout.client.listener;

public interface ILayoutEndResizeEventListener {
	void onEndResize(LayoutEndResizeParam param);
}

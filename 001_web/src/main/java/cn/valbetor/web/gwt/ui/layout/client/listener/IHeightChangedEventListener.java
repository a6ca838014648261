/*
 * Callback given a LayoutHeightChangedParam; LayoutSetting stores one through onHeightChanged.
 */
package cn.valbetor.web.gwt.ui.layout.client.listener;

public interface IHeightChangedEventListener {

	void onHeightChanged(LayoutHeightChangedParam param);
}

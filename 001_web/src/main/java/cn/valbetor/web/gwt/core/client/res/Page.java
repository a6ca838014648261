/*
 * Base page whose create wraps createPage and styles a non-null widget as dispatcherPage; the
 * other lifecycle hooks are empty, and pages are neither recreated nor common.
 */
package cn.valbetor.web.gwt.core.client.res;

import com.google.gwt.user.client.ui.IsWidget;

public abstract class Page implements IPage {

	@Override
	public IsWidget create() {
		IsWidget widget = createPage();
		if (widget != null) {
			widget.asWidget().setStyleName("dispatcherPage");
		}
		return widget;
	}

	public abstract IsWidget createPage();

	@Override
	public void init() {
	}

	@Override
	public void refresh() {
	}

	@Override
	public void cleanup() {
	}

	@Override
	public boolean alwaysRecreate() {
		return false;
	}

	@Override
	public boolean isCommon() {
		return false;
	}

}

/*
 * Single-widget container that can build its widget, clear it and return it.
 */
package cn.valbetor.web.gwt.core.client.res;

import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.gwt.user.client.ui.IsWidget;

public interface IView extends AcceptsOneWidget {
	IsWidget build();

	void clear();

	IsWidget getWidget();
}

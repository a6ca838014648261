/*
 * Lays out a screen as parts held in numbered positions; the six constants are distinct powers of
 * two, used as the position keys for getPart, setPart and refresh(int).
 */
package cn.valbetor.web.gwt.core.client.explorer;

import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.gwt.user.client.ui.IsWidget;

public interface IDesigner {
	int TOP = 1;
	int CENTER = 2;
	int LEFT = 4;
	int RIGHT = 8;
	int BOTTOM = 16;
	int ACCORD = 32;
	
	IsWidget asWidget();
	IsWidget build();
	
	IPart getPart(int position);
	void setPart(int position, IPart panel);
	
	void refresh();
	void refresh(int position);
	AcceptsOneWidget getContainer();
}

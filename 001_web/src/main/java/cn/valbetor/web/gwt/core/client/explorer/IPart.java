/*
 * A layout region that builds, clears and refreshes its own widget.
 */
package cn.valbetor.web.gwt.core.client.explorer;

import com.google.gwt.user.client.ui.IsWidget;

public interface IPart {

	/** 构建子控件 */
	IsWidget build();
	
	void clear();
	
	IsWidget asWidget();

	void refresh();
}

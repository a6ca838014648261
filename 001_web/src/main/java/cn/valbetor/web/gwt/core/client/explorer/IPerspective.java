/*
 * A top-level screen with an id, a designer that lays out its parts, and a reference that produces
 * its accordion; it can build and refresh its widget and expose a history space.
 */
package cn.valbetor.web.gwt.core.client.explorer;

import cn.valbetor.web.gwt.ui.accordion.client.IAccord;

import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.gwt.user.client.ui.IsWidget;

public interface IPerspective {
	
	String getUUID();
	
	void setDesigner(IDesigner designer);
	IDesigner getDesigner();
	/** 指定accord类的引用实例 */
	void setAccord(ITypeReference<IAccord> accord); 
	ITypeReference<IAccord> getAccord();
	
	/** 刷新界面 */
	void refresh();
	/** 构建界面 */
	IsWidget build();
	/** 取得历史空间的AcceptsOneWidget对象 */
	AcceptsOneWidget getHistorySpace();
}

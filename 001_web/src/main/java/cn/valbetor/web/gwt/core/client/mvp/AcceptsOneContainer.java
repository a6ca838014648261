package cn.valbetor.web.gwt.core.client.mvp;

import com.google.gwt.user.client.ui.HasOneWidget;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;

/**
 * Single-child container whose storage is left to subclasses through the three abstract hooks.
 */
public abstract class AcceptsOneContainer implements HasOneWidget {
	/**
	   * Sets the contained widget.
	   */
	  public final void setWidget(IsWidget w) {
	    Widget widget = null;
	    if (w != null) {
	      widget = w.asWidget();
	    }
	    // A null argument still goes through, so the old child is removed and addChildWidget
	    // receives null.
	    setWidget(widget);
	  }

	  /**
	   * Sets the contained widget, removing the previous one first.
	   */
	  public final void setWidget(Widget w) {
	      // Removal comes first so at most one child is held.
	      if (getWidget() != null) {
	    	  removeChildWidget(getWidget());
	      }
	      addChildWidget(w);
	  }
	  
	  public final Widget getWidget() {
		  return getChildWidget();
	  }

	/**
	 * 使子类获取父类容器
	 * @return
	 */
	public abstract Widget getPanel();

	/**
	 * 使子类获取子类元素
	 * @return
	 */
	protected abstract Widget getChildWidget();
	
	/**
	 * 使子类增加子元素
	 * @param child
	 */
	protected abstract void addChildWidget(Widget child);
	
	/**
	 * 使子类移除子元素
	 * @param child
	 */
	protected abstract void removeChildWidget(Widget child);

}

/*
 * A panel built on a given DOM element, a new div by default. Each widget passed to add or
 * setWidget is appended to that element and adopted, so both calls append rather than replace. The
 * childs list keeps the widgets in the order they were added, for iteration.
 */
package cn.valbetor.web.gwt.ui.core.client.extend;

import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.HasOneWidget;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Panel;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HtmlPanel extends Panel implements HasOneWidget {
	List<Widget> childs = new ArrayList<Widget>();

	public HtmlPanel() {
		this(DOM.createDiv());
	}

	public HtmlPanel(Element elem) {
		setElement(elem);
	}
	
	@Override
	public void add(Widget w) {
		setWidget(w);
	}

	@Override
	public Iterator<Widget> iterator() {
		final Iterator<Widget> it = childs.iterator();
		return new Iterator<Widget>() {
			private Widget last;

			public boolean hasNext() {
				return it.hasNext();
			}

			public Widget next() {
				last = it.next();
				return last;
			}

			// The iterator removes the widget from the list first, then calls the panel's remove
			// to detach it from the DOM.
			public void remove() {
				it.remove();
				HtmlPanel.this.remove(last);
			}
		};
	}

	@Override
	public boolean remove(Widget w) {
		// The DOM and list removal sit in finally, so they happen even if orphan throws; the
		// method returns true even for a widget that was never here.
		try {
			orphan(w);
		} finally {
			DOM.removeChild(getContainerElement(), w.getElement());
			childs.remove(w);
		}
		return true;
	}

	@Override
	public void setWidget(IsWidget w) {
		setWidget(asWidgetOrNull(w));
	}

	public void setWidget(Widget w) {
		// A null widget is ignored; the widget is detached from its old parent first so it is
		// never attached in two places.
		if (w != null) {
			w.removeFromParent();
			DOM.appendChild(getContainerElement(), w.getElement());
			adopt(w);
			childs.add(w);
		}
	}

	protected com.google.gwt.user.client.Element getContainerElement() {
		return getElement();
	}

	/**
	 * Returns the panel itself, not a child widget.
	 */
	public Widget getWidget() {
		return this;
	}
}

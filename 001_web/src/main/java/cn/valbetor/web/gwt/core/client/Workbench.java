/*
 * Keeps the perspectives the application can show, which one is current, and a bounded cache of
 * display widgets keyed by class name. build() renders the current perspective into the root
 * panel, and addDisplayWidget evicts the least-looked-up widget once the cache passes its limit,
 * 100 unless changed.
 */
package cn.valbetor.web.gwt.core.client;

import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.gwt.core.client.explorer.IPerspective;

import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.RootPanel;

import java.util.LinkedHashMap;
import java.util.Map;

public class Workbench {
	private IPerspective currentPerspective;
	private final Map<String, IPerspective> perspectives;
	private final Map<String, WidgetInfo> livedDisplayWidgets;
	private int allowLivedDisplayWidgetNumber;

	public Workbench() {
		super();
		// Insertion order matters: while no current perspective is set, the first one added
		// becomes current.
		perspectives = new LinkedHashMap<String, IPerspective>();
		livedDisplayWidgets = new LinkedHashMap<String, WidgetInfo>();
		allowLivedDisplayWidgetNumber = 100;
	}

	public void build() {
		if (getCurrentPerspective() == null || getCurrentPerspective().getDesigner() == null)
			throw new FlatException("No default perspective or designer!");
		// Clears everything in the root panel before adding the perspective's widget, so calling
		// build again replaces the page.
		RootPanel.get().clear();
		RootPanel.get().add(getCurrentPerspective().build());
	}

	public void addPerspective(IPerspective perspective) {
		// Keyed by class name: a second perspective of the same class is ignored and the first
		// instance stays registered.
		if (!perspectives.containsKey(perspective.getClass().getName()))
			perspectives.put(perspective.getClass().getName(), perspective);
	}

	public IPerspective getPerspective(String clsName) {
		return perspectives.get(clsName);
	}

	public IPerspective getCurrentPerspective() {
		if (currentPerspective == null && perspectives.size() > 0)
			currentPerspective = perspectives.values().iterator().next();
		return currentPerspective;
	}

	public void setCurrentPerspective(IPerspective currentPerspective) {
		// Registers before switching; if another instance of that class is already registered, the
		// registry keeps the old one while this instance becomes current.
		addPerspective(currentPerspective);
		this.currentPerspective = currentPerspective;
	}

	public IsWidget getDisplayWidget(String className) {
		if (livedDisplayWidgets.get(className) != null) {
			// Each successful lookup goes through WidgetInfo.getWidget and so raises that widget's
			// hit count.
			return livedDisplayWidgets.get(className).getWidget();
		}
		return null;
	}

	public void addDisplayWidget(String className, IsWidget widget) {
		if (widget == null) {
			return;
		}
		// Re-adding a class name replaces its entry and resets its hit count, while keeping its
		// old position in iteration order.
		livedDisplayWidgets.put(className, new WidgetInfo(widget));
		// 当前展现界面超过总数时，删除命中率最低的展现界面，避免无限增长
		if (livedDisplayWidgets.size() > allowLivedDisplayWidgetNumber) {
			String key = null;
			WidgetInfo minHitWidgetInfo = null;
			for (String k : livedDisplayWidgets.keySet()) {
				WidgetInfo wi = livedDisplayWidgets.get(k);
				// Uses the map's get, not getWidget, so this check counts no hit; it skips the
				// widget just added so that widget cannot evict itself.
				if (wi == livedDisplayWidgets.get(className) && livedDisplayWidgets.size() > 1) {
					continue;
				}
				if (minHitWidgetInfo == null) {
					minHitWidgetInfo = wi;
					key = k;
					continue;
				}
				// The strict comparison keeps the earliest-added entry among equal counts.
				// Example: with the limit at 100, adding a 101st widget removes whichever of the
				// other 100 has been looked up fewest times and detaches it from its parent.
				if (minHitWidgetInfo.getHit() > wi.getHit()) {
					minHitWidgetInfo = wi;
					key = k;
				}
			}
			livedDisplayWidgets.remove(key).getWidget().asWidget().removeFromParent();
		}
	}

	public void setAllowLivedDisplayWidgetNumber(int number) {
		this.allowLivedDisplayWidgetNumber = number;
	}

	private class WidgetInfo {

		private int hit;
		private IsWidget widget;

		private WidgetInfo(IsWidget widget) {
			super();
			// Counting starts at MIN_VALUE and stops at MAX_VALUE, so it cannot overflow; only the
			// relative order of counts is used.
			hit = Integer.MIN_VALUE;
			this.widget = widget;
		}

		public IsWidget getWidget() {
			if (hit < Integer.MAX_VALUE) {
				hit++;
			}
			return widget;
		}

		public int getHit() {
			return hit;
		}

	}
}

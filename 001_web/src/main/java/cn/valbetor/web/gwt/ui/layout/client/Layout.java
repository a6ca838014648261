/*
 * Builds a bordered page layout: init creates an HtmlPanel that holds one SimplePanel per enabled
 * region, each tagged with a position attribute, and create then runs the page's layout script on
 * that element with LayoutSetting's JSON object. The add methods put widgets into those region
 * panels, which exist only after init and only for the regions the setting enables. The collapse
 * methods and the optional endResize binding find the element by its id.
 */
package cn.valbetor.web.gwt.ui.layout.client;

import cn.valbetor.web.gwt.ui.core.client.common.AbsComposite;
import cn.valbetor.web.gwt.ui.core.client.extend.HtmlPanel;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.SimplePanel;

public class Layout extends AbsComposite {

	private static final long serialVersionUID = 1L;
	private SimplePanel left;
	private SimplePanel top;
	private SimplePanel bottom;
	private SimplePanel center;
	private SimplePanel right;
	/**
	 * Center-bottom region, built only when the setting's centerBottomHeight is above zero.
	 */
	private SimplePanel ceterBottom;

	public Layout() {
		this(new LayoutSetting());
	}

	public Layout(LayoutSetting setting) {
		super(setting);
	}

	/**
	 * Like every add method here, this drops the widget without error when its region was disabled
	 * or init has not run yet, because the field is then null.
	 */
	public void addTopWidget(IsWidget w) {
		if (top != null) {
			top.add(w);
		}
	}

	public void addLeftWidget(IsWidget w) {
		if (left != null) {
			left.add(w);
		}
	}

	public void addBottomWidget(IsWidget w) {
		if (bottom != null) {
			bottom.add(w);
		}
	}

	public void addRightWidget(IsWidget w) {
		if (right != null) {
			right.add(w);
		}
	}

	public void addWidget(IsWidget w) {
		if (center != null) {
			center.add(w);
		}
	}

	public void addCenterBottomWidget(IsWidget w) {
		if (ceterBottom != null) {
			ceterBottom.add(w);
		}
	}

	@Override
	public IsWidget init() {
		LayoutSetting layoutSetting = (LayoutSetting) setting;
		String id = layoutSetting.getId();
		HtmlPanel panel = new HtmlPanel();
		panel.getElement().setId(id);
		if (layoutSetting.isHasTop()) {
			top = new SimplePanel();
			top.getElement().setAttribute("position", "top");
		}
		if (layoutSetting.isHasLeft()) {
			left = new SimplePanel();
			left.getElement().setAttribute("position", "left");
			if (layoutSetting.getLeftTitle() != null)
				left.getElement().setAttribute("title", layoutSetting.getLeftTitle());
		}
		if (layoutSetting.isHasBottom()) {
			bottom = new SimplePanel();
			bottom.getElement().setAttribute("position", "bottom");
		}
		if (layoutSetting.isHasRight()) {
			right = new SimplePanel();
			if (layoutSetting.getRightTitle() != null)
				right.getElement().setAttribute("title", layoutSetting.getRightTitle());

			right.getElement().setAttribute("position", "right");
		}
		// The default height of -1 skips this region, while centerBottomHeight(120) builds it; a
		// null height throws NullPointerException here.
		if (layoutSetting.getCenterBottomHeight().intValue() > 0) {

			ceterBottom = new SimplePanel();
			if (layoutSetting.getCenterBottomTitle() != null)
				ceterBottom.getElement().setAttribute("title", layoutSetting.getCenterBottomTitle());
			ceterBottom.getElement().setAttribute("position", "centerbottom");

		}

		// Center is built in every case, so addWidget always has a target once init has run.
		center = new SimplePanel();
		center.getElement().setAttribute("position", "center");
		if (layoutSetting.getCenterTitle() != null)
			center.getElement().setAttribute("title", layoutSetting.getCenterTitle());

		panel.add(center);

		if (top != null) {
			panel.add(top);
		}
		if (left != null) {
			panel.add(left);
		}
		if (bottom != null) {
			panel.add(bottom);
		}
		if (right != null) {
			panel.add(right);
		}
		if (ceterBottom != null) {
			panel.add(ceterBottom);
		}
		return panel;
	}

	/**
	 * Looks the element up by id, so the panel from init must already be in the document. The
	 * endResize handler is bound only if a listener was set before this call; it copies diff and
	 * direction from the event's second argument and passes them to LayoutSetting under the name
	 * onEndResize.
	 */
	@Override
	native public JavaScriptObject create() /*-{
		var id = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getId()();
		var s = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting;
		var d = s.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::getJsonObject()();
		var o = $wnd.$('#' + id).layout(d);
		if (s.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::onEndResize != null) {
			$wnd.$('#' + id).bind("endResize", function(e, p) {
				var o = {};
				o.diff = p.diff;
				o.direction = p.direction;
				s.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::invokeEventListener(Ljava/lang/String;Lcn/valbetor/web/gwt/ui/layout/client/listener/LayoutEndResizeParam;)
						("onEndResize", o);
			});
		}
		return o;
	}-*/;

	/**
	 * Collapses or expands the left region through the script; the setting's leftCollapse flag is
	 * not updated.
	 */
	native public void setLeftCollapse(boolean collapse) /*-{
		var id = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getId()();
		if (collapse) {
			$wnd.$('#' + id).layout('collapse', 'left');
		} else {
			$wnd.$('#' + id).layout('expand', 'left');
		}
	}-*/;

	/**
	 * Same as setLeftCollapse, for the right region.
	 */
	native public void setRightCollapse(boolean collapse) /*-{
		var id = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getId()();
		if (collapse) {
			$wnd.$('#' + id).layout('collapse', 'right');
		} else {
			$wnd.$('#' + id).layout('expand', 'right');
		}
	}-*/;

	@Override
	public void refresh() {

	}

	/**
	 * Region getters return null for regions that were not built, and for all of them before init.
	 */
	public SimplePanel getLeft() {
		return left;
	}

	public SimplePanel getTop() {
		return top;
	}

	public SimplePanel getBottom() {
		return bottom;
	}

	public SimplePanel getCenter() {
		return center;
	}

	public SimplePanel getRight() {
		return right;
	}

	public SimplePanel getCeterBottom() {
		return ceterBottom;
	}

}

/*
 * Holds every option of the bordered layout with defaults, set through chainable methods that each
 * return this. Layout.init reads the has* flags, the center-bottom height and the titles to decide
 * which region panels to build, then getJsonObject hands the options as one script object to the
 * layout script in Layout.create. The listeners stay on the Java side; the end-resize listener is
 * reached through invokeEventListener.
 */
package cn.valbetor.web.gwt.ui.layout.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;
import cn.valbetor.web.gwt.ui.layout.client.listener.IHeightChangedEventListener;
import cn.valbetor.web.gwt.ui.layout.client.listener.ILayoutEndResizeEventListener;
import cn.valbetor.web.gwt.ui.layout.client.listener.LayoutEndResizeParam;

import com.google.gwt.core.client.JavaScriptObject;

public class LayoutSetting extends Setting {

	/**
	 * All four outer regions are on by default; turning one off stops Layout.init from building
	 * its panel and makes its add method a no-op.
	 */
	private boolean hasTop = true;
	private boolean hasBottom = true;
	private boolean hasLeft = true;
	private boolean hasRight = true;
	/**
	 * Region sizes go to the script unchanged; no range check is made here, so null or negative
	 * values reach it as given.
	 */
	private Integer topHeight = 50;
	private Integer bottomHeight = 50;
	private Integer leftWidth = 110;
	private Integer centerWidth = 300;
	private Integer rightWidth = 170;
	/**
	 * Passed through to the script untouched; height is a string, so the default "100%" keeps its
	 * percent sign.
	 */
	private boolean inWindow = true;
	private Integer heightDiff = 0;
	private String height = "100%";
	/**
	 * Initial collapse state, read by the script when Layout.create runs; Layout.setLeftCollapse
	 * and setRightCollapse change the page later without updating these fields.
	 */
	private boolean isLeftCollapse = false;
	private boolean isRightCollapse = false;
	private boolean allowLeftCollapse = true;
	private boolean allowRightCollapse = true;

	private boolean allowLeftResize = true;
	private boolean allowRightResize = true;
	private boolean allowTopResize = true;
	private boolean allowBottomResize = true;
	private Integer space = 3;
	private Integer minLeftWidth = 80;
	private Integer minRightWidth = 80;
	/**
	 * Zero or below means no center-bottom region; the default -1 keeps it off until
	 * centerBottomHeight sets a positive value.
	 */
	private Integer centerBottomHeight = -1;
	private boolean allowCenterBottomResize = true;
	/**
	 * Titles default to null, in which case Layout sets no title attribute on that panel, while
	 * getJsonObject still passes the null to the script.
	 */
	private String leftTitle = null;
	private String centerBottomTitle = null;
	private String centerTitle = null;
	private String rightTitle = null;

	/**
	 * Neither listener is part of getJsonObject; onEndResize must be set before Layout.create
	 * runs, since create binds the event only when it is non-null.
	 */
	private IHeightChangedEventListener onHeightChanged = null;
	private ILayoutEndResizeEventListener onEndResize = null;

	/**
	 * Builds a new script object with one property per option, 29 in all, named like the fields;
	 * values are read at call time, so later changes to this setting do not reach an object
	 * already built.
	 */
	@Override
	native public JavaScriptObject getJsonObject() /*-{
		var o = new Object();
		o.hasTop = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::hasTop;
		o.hasBottom = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::hasBottom;
		o.hasLeft = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::hasLeft;
		o.hasRight = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::hasRight;
		o.topHeight = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::topHeight;
		o.bottomHeight = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::bottomHeight;
		o.leftWidth = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::leftWidth;
		o.centerWidth = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::centerWidth;
		o.rightWidth = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::rightWidth;
		o.inWindow = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::inWindow;
		o.heightDiff = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::heightDiff;
		o.height = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::height;
		o.isLeftCollapse = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::isLeftCollapse;
		o.isRightCollapse = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::isRightCollapse;
		o.allowLeftCollapse = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::allowLeftCollapse;
		o.allowRightCollapse = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::allowRightCollapse;
		o.allowLeftResize = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::allowLeftResize;
		o.allowRightResize = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::allowRightResize;
		o.allowTopResize = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::allowTopResize;
		o.allowBottomResize = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::allowBottomResize;
		o.space = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::space;
		o.minLeftWidth = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::minLeftWidth;
		o.minRightWidth = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::minRightWidth;
		o.centerBottomHeight = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::centerBottomHeight;
		o.allowCenterBottomResize = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::allowCenterBottomResize;
		o.leftTitle = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::leftTitle;
		o.centerBottomTitle = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::centerBottomTitle;
		o.centerTitle = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::centerTitle;
		o.rightTitle = this.@cn.valbetor.web.gwt.ui.layout.client.LayoutSetting::rightTitle;
		return o;
	}-*/;

	/**
	 * Each chainable setter only stores its argument and returns this, e.g. new
	 * LayoutSetting().hasRight(false).leftWidth(200).
	 */
	public LayoutSetting leftTitle(String leftTitle) {
		this.leftTitle = leftTitle;
		return this;
	}

	public LayoutSetting centerBottomTitle(String centerBottomTitle) {
		this.centerBottomTitle = centerBottomTitle;
		return this;
	}

	public LayoutSetting centerTitle(String centerTitle) {
		this.centerTitle = centerTitle;
		return this;
	}

	public LayoutSetting rightTitle(String rightTitle) {
		this.rightTitle = rightTitle;
		return this;
	}

	/**
	 * Must be called before Layout.init, which reads these flags once to decide which panels
	 * exist.
	 */
	public LayoutSetting hasTop(boolean hasTop) {
		this.hasTop = hasTop;
		return this;
	}

	public LayoutSetting hasLeft(boolean hasLeft) {
		this.hasLeft = hasLeft;
		return this;
	}

	public LayoutSetting hasBottom(boolean hasBottom) {
		this.hasBottom = hasBottom;
		return this;
	}

	public LayoutSetting hasRight(boolean hasRight) {
		this.hasRight = hasRight;
		return this;
	}

	public LayoutSetting topHeight(Integer topHeight) {
		this.topHeight = topHeight;
		return this;
	}

	public LayoutSetting bottomHeight(Integer bottomHeight) {
		this.bottomHeight = bottomHeight;
		return this;
	}

	public LayoutSetting leftWidth(Integer leftWidth) {
		this.leftWidth = leftWidth;
		return this;
	}

	public LayoutSetting centerWidth(Integer centerWidth) {
		this.centerWidth = centerWidth;
		return this;
	}

	public LayoutSetting rightWidth(Integer rightWidth) {
		this.rightWidth = rightWidth;
		return this;
	}

	public LayoutSetting inWindow(boolean inWindow) {
		this.inWindow = inWindow;
		return this;
	}

	public LayoutSetting heightDiff(Integer heightDiff) {
		this.heightDiff = heightDiff;
		return this;
	}

	public LayoutSetting height(String height) {
		this.height = height;
		return this;
	}

	public LayoutSetting onHeightChanged(IHeightChangedEventListener onHeightChanged) {
		this.onHeightChanged = onHeightChanged;
		return this;
	}

	/**
	 * Sets isLeftCollapse, sent to the script as its isLeftCollapse property.
	 */
	public LayoutSetting leftCollapse(boolean isLeftCollapse) {
		this.isLeftCollapse = isLeftCollapse;
		return this;
	}

	public LayoutSetting rightCollapse(boolean isRightCollapse) {
		this.isRightCollapse = isRightCollapse;
		return this;
	}

	public LayoutSetting allowLeftCollapse(boolean allowLeftCollapse) {
		this.allowLeftCollapse = allowLeftCollapse;
		return this;
	}

	public LayoutSetting allowRightCollapse(boolean allowRightCollapse) {
		this.allowRightCollapse = allowRightCollapse;
		return this;
	}

	public LayoutSetting allowLeftResize(boolean allowLeftResize) {
		this.allowLeftResize = allowLeftResize;
		return this;
	}

	public LayoutSetting allowRightResize(boolean allowRightResize) {
		this.allowRightResize = allowRightResize;
		return this;
	}

	public LayoutSetting allowTopResize(boolean allowTopResize) {
		this.allowTopResize = allowTopResize;
		return this;
	}

	public LayoutSetting allowBottomResize(boolean allowBottomResize) {
		this.allowBottomResize = allowBottomResize;
		return this;
	}

	public LayoutSetting space(Integer space) {
		this.space = space;
		return this;
	}

	/**
	 * Read by Layout.create; a listener set after create is never called, as no handler was bound.
	 */
	public LayoutSetting onEndResize(ILayoutEndResizeEventListener onEndResize) {
		this.onEndResize = onEndResize;
		return this;
	}

	/**
	 * Layout hands the script's events here by the name of their listener.
	 */
	void invokeEventListener(String name, LayoutEndResizeParam param) {
		// Any other name, or a missing listener, is ignored without error.
		if ("onEndResize".equals(name) && onEndResize != null) {
			onEndResize.onEndResize(param);
		}
	}

	public LayoutSetting minLeftWidth(Integer minLeftWidth) {
		this.minLeftWidth = minLeftWidth;
		return this;
	}

	public LayoutSetting minRightWidth(Integer minRightWidth) {
		this.minRightWidth = minRightWidth;
		return this;
	}

	/**
	 * For example 120 makes Layout build the centerbottom panel, 0 or the default -1 leaves it
	 * out, and null makes Layout.init throw.
	 */
	public LayoutSetting centerBottomHeight(Integer centerBottomHeight) {
		this.centerBottomHeight = centerBottomHeight;
		return this;
	}

	public LayoutSetting allowCenterBottomResize(boolean allowCenterBottomResize) {
		this.allowCenterBottomResize = allowCenterBottomResize;
		return this;
	}

	/**
	 * Getters that Layout.init uses to choose which panels to build.
	 */
	public boolean isHasTop() {
		return hasTop;
	}

	public boolean isHasBottom() {
		return hasBottom;
	}

	public boolean isHasLeft() {
		return hasLeft;
	}

	public boolean isHasRight() {
		return hasRight;
	}

	public Integer getCenterBottomHeight() {
		return centerBottomHeight;
	}

	public boolean isAllowCenterBottomResize() {
		return allowCenterBottomResize;
	}

	public String getRightTitle() {
		return rightTitle;
	}

	/**
	 * The only plain setter; same effect as rightTitle, without chaining.
	 */
	public void setRightTitle(String rightTitle) {
		this.rightTitle = rightTitle;
	}

	public String getLeftTitle() {
		return leftTitle;
	}

	public String getCenterBottomTitle() {
		return centerBottomTitle;
	}

	public String getCenterTitle() {
		return centerTitle;
	}

}

/*
 * Carries three integers, a layout height, a difference and a middle height, to an
 * IHeightChangedEventListener through plain getters and setters; each is zero until set.
 */
package cn.valbetor.web.gwt.ui.layout.client.listener;

public class LayoutHeightChangedParam {

	private int layoutHeight;
	private int diff;
	private int middleHeight;

	public int getLayoutHeight() {
		return layoutHeight;
	}

	public void setLayoutHeight(int layoutHeight) {
		this.layoutHeight = layoutHeight;
	}

	public int getDiff() {
		return diff;
	}

	public void setDiff(int diff) {
		this.diff = diff;
	}

	public int getMiddleHeight() {
		return middleHeight;
	}

	public void setMiddleHeight(int middleHeight) {
		this.middleHeight = middleHeight;
	}

}

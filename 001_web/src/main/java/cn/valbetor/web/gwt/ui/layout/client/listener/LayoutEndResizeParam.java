/*
 * Holds the diff and direction that Layout reads from an endResize event for
 * ILayoutEndResizeEventListener.
 */
package cn.valbetor.web.gwt.ui.layout.client.listener;

public class LayoutEndResizeParam {

	private int diff;
	private String direction;

	public int getDiff() {
		return diff;
	}

	public void setDiff(int diff) {
		this.diff = diff;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

}

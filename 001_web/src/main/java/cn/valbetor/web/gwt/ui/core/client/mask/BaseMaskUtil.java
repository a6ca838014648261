package cn.valbetor.web.gwt.ui.core.client.mask;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.Style.Position;
import com.google.gwt.dom.client.Style.Unit;

/**
 * The page-wide loading overlay that RPC.ajaxMask shows while its requests are in flight.
 */
public class BaseMaskUtil {

	/**
	 * True while the next reply carries a session key instead of data (see RPC).
	 */
	private static boolean beforehttp = false;

	/**
	 * Requests in flight under the mask; the overlay stays until the last one ends.
	 */
	private static int count = 0;

	private static Element mask;

	public static boolean getBeforehttp() {
		return beforehttp;
	}

	public static void addMask() {
		// Only the first of nested calls builds the overlay; later calls only raise the count.
		if (count++ == 0) {
			mask = Document.get().createDivElement();
			mask.setInnerText("正在加载，请稍候……");
			mask.getStyle().setPosition(Position.FIXED);
			mask.getStyle().setLeft(0, Unit.PX);
			mask.getStyle().setTop(0, Unit.PX);
			mask.getStyle().setWidth(100, Unit.PCT);
			mask.getStyle().setHeight(100, Unit.PCT);
			mask.getStyle().setPaddingTop(20, Unit.PCT);
			// A z-index of 19999 keeps the overlay above page elements with a lower stacking
			// order.
			mask.getStyle().setZIndex(19999);
			mask.getStyle().setProperty("textAlign", "center");
			mask.getStyle().setProperty("background", "rgba(255,255,255,0.5)");
			mask.getStyle().setProperty("cursor", "wait");
			mask.getStyle().setProperty("boxSizing", "border-box");
			Document.get().getBody().appendChild(mask);
		}
	}

	public static void removeMask() {
		// The count > 0 guard keeps an unmatched remove from driving the count below zero. Each
		// addMask needs exactly one removeMask, or the overlay stays.
		if (count > 0 && --count == 0) {
			mask.removeFromParent();
		}
	}
}

/*
 * Page with a save-style layout: the widget from createPage sits in a scrolling upper panel above
 * a button bar in a 35-pixel strip. The upper panel's height follows the browser window on attach
 * and on every resize. Buttons can be added or cleared only after create, because create makes the
 * button panel. message returns a prompt while notice is true and null otherwise.
 */
package cn.valbetor.web.gwt.core.client.res;

import com.google.gwt.dom.client.Style;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.event.logical.shared.ResizeEvent;
import com.google.gwt.event.logical.shared.ResizeHandler;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.HasAlignment;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.VerticalPanel;

public abstract class SavePage extends Page implements IPageController {

	/**
	 * True by default; calling notice(false) makes message return null.
	 */
	boolean notice = true;
	private HorizontalPanel buttonPanel;

	@Override
	public IsWidget create() {
		buttonPanel = new HorizontalPanel();
		buttonPanel.setHeight("100%");

		final SimplePanel center = new SimplePanel();
		center.setWidth("100%");
		center.getElement().getStyle().setBorderWidth(0, Style.Unit.PX);
		center.getElement().getStyle().setOverflow(Style.Overflow.AUTO);

		center.addAttachHandler(new AttachEvent.Handler() {
			@Override
			public void onAttachOrDetach(AttachEvent event) {
				if (event.isAttached()) {
					// Example: a client height of 800 gives 648px.
					center.setHeight(Window.getClientHeight() - 152 + "px");

				}
			}
		});

		// Each call to create registers another resize handler.
		Window.addResizeHandler(new ResizeHandler() {

			@Override
			public void onResize(ResizeEvent event) {
				center.setHeight(Window.getClientHeight() - 152 + "px");
			}
		});

		SimplePanel bottom = new SimplePanel();
		bottom.setSize("100%", "100%");

		bottom.getElement().getStyle().setBorderWidth(0, Style.Unit.PX);
		bottom.getElement().getStyle().setProperty("borderTop", "1px solid #BED5F3");

		IsWidget widget = createPage();
		if (widget != null) {
			center.add(widget);
			widget.asWidget().setStyleName("dispatcherPage");
		}

		VerticalPanel vLayout = new VerticalPanel();
		vLayout.setSize("100%", "100%");
		vLayout.add(center);
		bottom.add(buttonPanel);
		vLayout.add(bottom);

		vLayout.setCellHeight(bottom, "35px");
		return vLayout;
	}

	protected void clearButton() {
		// Throws if create has not run, since the button panel is still null.
		buttonPanel.clear();
	}

	protected void addButton(IsWidget button) {
		// Each button gets a 5px left margin and is centred vertically in its cell.
		button.asWidget().getElement().getStyle().setMarginLeft(5, Style.Unit.PX);
		buttonPanel.add(button);
		buttonPanel.setCellVerticalAlignment(button, HasAlignment.ALIGN_MIDDLE);
	}

	protected void notice(boolean notice) {
		this.notice = notice;
	}

	@Override
	public String message() {
		return notice ? "\u4e0d\u4fdd\u5b58\u79bb\u5f00\u5f53\u524d\u9875\u9762\u5417\uff1f" : null;
	}

	@Override
	public void onCancel() {}

	@Override
	public void onStop() {}

}

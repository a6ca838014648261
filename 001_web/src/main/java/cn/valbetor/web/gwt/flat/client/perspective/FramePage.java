/*
 * Page that shows a borderless full-size iframe and, on each refresh, points it at the iframe
 * parameter of the current token. Values starting with http, which includes https, are used as
 * given. Other values are resolved against the server context path.
 */
package cn.valbetor.web.gwt.flat.client.perspective;

import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.res.Page;

import com.google.gwt.user.client.ui.Frame;
import com.google.gwt.user.client.ui.IsWidget;

/**
 * iframe 页面
 */
public class FramePage extends Page {
	private Frame frame;

	@Override
	public IsWidget createPage() {
		frame = new Frame();
		frame.setSize("100%", "100%");
		frame.getElement().getStyle().setProperty("border", "0");
		return frame;
	}

	@Override
	public void refresh() {
		String iframe = Flat.get().getCurrentToken().getParam("iframe");
		// With no iframe parameter, the frame keeps whatever URL it already has.
		if (iframe != null && iframe.startsWith("http")) {
			frame.setUrl(iframe);
		} else if (iframe != null) {
			// For example, reports/a.html becomes <contextPath>/reports/a.html.
			if (!iframe.startsWith("/"))
				iframe = "/" + iframe;
			frame.setUrl(Flat.get().getContext().getServerContextPath() + iframe);
		}
	}

	@Override
	public boolean isCommon() {
		return false;
	}
}

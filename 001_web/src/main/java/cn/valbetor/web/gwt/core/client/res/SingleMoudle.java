/*
 * Module that shows one fixed target in a single panel. A "url:" prefix sends the browser away,
 * and an "iframe:" prefix points the token at a frame page with the address as a parameter. Any
 * other value is taken as a page class name. The page is resolved and initialised once, its widget
 * is cached under the target string and placed in the panel, and refresh runs later in an
 * incremental command.
 */
package cn.valbetor.web.gwt.core.client.res;

import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.explorer.IMenu;
import cn.valbetor.web.gwt.flat.client.perspective.FramePage;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.SimplePanel;

public class SingleMoudle extends Moudle {

	protected SimplePanel panel = new SimplePanel();
	private String pageClassName;

	public SingleMoudle(String id, String label, String pageClassName, String icon, int sequence) {
		super(id, label, icon, sequence);
		this.pageClassName = pageClassName;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void drawPage() throws FlatException {
		if (pageClassName == null) {
			return;
		}
		if (pageClassName.startsWith("url:")) {
			String url = pageClassName.substring(4, pageClassName.length());
			// A path that starts with / is joined to the server context path; any other value is
			// used as it stands.
			if (url.startsWith("/")) {
				Window.Location.replace(Flat.get().getContext().getServerContextPath() + url);
			} else {
				Window.Location.replace(url);
			}
			return;
		} else if (pageClassName.startsWith("iframe:")) {
			token.directPage(FramePage.class);
			token.addParam("iframe", pageClassName.substring(7, pageClassName.length()));
		} else {
			token.directPage(Flat.get().getPageClass(pageClassName));
		}

		// The page is resolved and initialised only on the first draw; later draws reuse
		// currentPage.
		if (currentPage == null && token.getPage() != null) {
			currentPage = Flat.get().getPage(token.getPage());
			if (currentPage == null) {
				throw new FlatException("URLException");
			}
			currentPage.init();
		}
		if (currentPage == null) {
			return;
		}

		IsWidget pageContent = Flat.get().getDisplayWidget(pageClassName);
		// The panel is refilled only when a widget is newly built, so a cached widget stays where
		// it is.
		if (pageContent == null || currentPage.alwaysRecreate()) {
			pageContent = currentPage.create();
			Flat.get().addDisplayWidget(pageClassName, pageContent);
			panel.clear();
			panel.add(pageContent.asWidget());
		}
		Scheduler.get().scheduleIncremental(new Scheduler.RepeatingCommand() {
			@Override
			public boolean execute() {
				SingleMoudle.this.currentPage.refresh();
				return false;
			}
		});
	}

	@Override
	public IsWidget createContainer() {
		panel.setSize("100%", "100%");
		return panel;
	}

	public void setView(IsWidget pageContent) {

	}

	@Override
	public void setMenuItem(IMenu view) {
	}

	public String getPageClassName() {
		return pageClassName;
	}

	@Override
	public void setMenuGroup(String groupId) {

	}

	@Override
	public boolean isEmpty() {
		// Empty only when no target string was given.
		return pageClassName == null;
	}
}

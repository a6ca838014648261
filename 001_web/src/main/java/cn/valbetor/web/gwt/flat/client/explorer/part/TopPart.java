/*
 * Builds a top bar from a logo panel, a navigation of visible modules, and a data row with a
 * greeting, the business date and two links. Selecting an item takes the same route as the other
 * top bar: "url:" modules replace the location, "iframe:" modules go to FramePage, other
 * single-page modules need a page class, and every path that does not return ends in goTo. refresh
 * selects the nav item by its position rather than by UUID. It counts only the modules build
 * added, so the position matches the nav order.
 */
package cn.valbetor.web.gwt.flat.client.explorer.part;

import cn.valbetor.web.common.def.enums.ResStatus;
import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.explorer.IDesigner;
import cn.valbetor.web.gwt.core.client.explorer.IPart;
import cn.valbetor.web.gwt.core.client.mvp.Token;
import cn.valbetor.web.gwt.core.client.res.IModule;
import cn.valbetor.web.gwt.core.client.res.IPage;
import cn.valbetor.web.gwt.core.client.res.MoudleInfo;
import cn.valbetor.web.gwt.core.client.res.SingleMoudle;
import cn.valbetor.web.gwt.flat.client.perspective.FramePage;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.navigation.client.Navigation;
import cn.valbetor.web.gwt.ui.navigation.client.NavigationSelectHandler;

import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.AbsolutePanel;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.SimplePanel;

/**
 * 顶栏
 * 
 */
public class TopPart implements IPart {

	/**
	 * 父面板
	 */
	private AbsolutePanel panel;

	/**
	 * Created in build; refresh uses it, so it must run after build.
	 */
	private Navigation nav;

	/**
	 * UUID of the module last selected or synced by refresh; selecting it again does nothing.
	 */
	private String currentItemId;

	/**
	 * 
	 * @see cn.valbetor.web.gwt.core.client.explorer.IPart#build()
	 */
	@Override
	public AbsolutePanel build() {
		panel = new AbsolutePanel();
		panel.clear();
		panel.setStyleName("rootLayoutTop");
		SimplePanel logoPanel = new SimplePanel();
		logoPanel.setSize("100%", "100%");
		logoPanel.setStyleName("logo");
		panel.add(logoPanel);
		nav = new Navigation();
		nav.addSelectHandler(new NavigationSelectHandler() {

			@Override
			public void select(String itemId) {
				if (itemId.equals(currentItemId)) {
					return;
				}
				currentItemId = itemId;
				MoudleInfo moudleInfo = Flat.get().getMoudle(itemId);
				IModule moudle = moudleInfo.getMoudle();
				Token token = Flat.get().createToken(moudle.getUUID());
				// 如果是单页面模块，则直接打开这个页面
				if (moudle instanceof SingleMoudle) {
					String url = ((SingleMoudle) moudle).getPageClassName();
					// "url:/x" drops its 4-character prefix and gets the server context path in
					// front; a value without a leading slash replaces the location as is.
					if (url != null && url.startsWith("url:")) {
						url = url.substring(4, url.length());
						if (url.startsWith("/")) {
							Window.Location.replace(Flat.get().getContext().getServerContextPath() + url);
						} else {
							Window.Location.replace(url);
						}

					} else if (url != null && url.startsWith("iframe:")) {
						// Drops the 7-character "iframe:" prefix and passes the rest as the
						// "iframe" parameter to FramePage.
						url = url.substring(7, url.length());
						token.addParam("iframe", url);
						token.directPage(FramePage.class);
					} else {
						// Any other value, including null, must name a registered page class;
						// otherwise an error is shown and navigation stops.
						Class<IPage> pageClass = Flat.get().getPageClass(url);
						if (pageClass == null) {
							Dialog.alertError("No Page : " + ((SingleMoudle) moudle).getPageClassName(), "Error");
							return;
						}
						token.directPage(pageClass);
					}
				}

				Flat.get().goTo(token);
			}
		});
		for (IModule moudle : Flat.get().getAllMoudle()) {
			// Skips modules in state H and modules with empty info; refresh must skip the same
			// ones to keep item positions in step.
			if (ResStatus.H.equals(moudle.getState())) {
				continue;
			}
			MoudleInfo info = Flat.get().getMoudle(moudle.getUUID());
			if (info.isEmpty()) {
				continue;
			}

			// 设计态模块，并且只有在有权限组的情况下，才允许打开模块设计面板
			if (ResStatus.D.equals(moudle.getState()) && info.getAllGroup().length > 0) {
				// The module UUID and label go into the shared stack before the designer's centre
				// area refreshes.
				Flat.get().getStack().put("_module_uuid", moudle.getUUID());
				Flat.get().getStack().put("_module_name", moudle.getLabel());
				Flat.get().getCurrentPerspective().getDesigner().refresh(IDesigner.CENTER);
			}

			// Every item gets the same fixed icon.
			nav.addItem(moudle.getLabel(), moudle.getUUID(), "images/menu.ico");
		}
		HorizontalPanel rightTopPanel = new HorizontalPanel();
		// The user name is HTML-escaped; String.valueOf turns null into "null".
		rightTopPanel.add(new HTML("<label>"
		        + SafeHtmlUtils.htmlEscape(String.valueOf(Flat.get().getContext().getCurrentUser().getUserName()))
		        + "你好！ </label>"));

		rightTopPanel.add(new HTML("<span class=\"space\">|</span>"));
		// The business date is added as the Date's string form, with no formatting applied.
		rightTopPanel.add(new HTML("<label>业务时间：</label><span class=\"space\">"
		        + Flat.get().getContext().getBizDate() + " </span>"));
		rightTopPanel.add(new HTML("<span class=\"space\">|</span>"));
		rightTopPanel.add(new HTML("<a href=\"#\" class=\"l-link2\">修改密码</a>"));
		rightTopPanel.add(new HTML("<span class=\"space\">|</span>"));
		rightTopPanel.add(new HTML("<a href=\"#\" class=\"l-link2\">退出</a>"));
		rightTopPanel.setStyleName("rootLayoutTop-Data");
		panel.add(rightTopPanel);
		panel.add(nav);
		return panel;
	}

	/**
	 * 
	 * @see cn.valbetor.web.gwt.core.client.explorer.IPart#clear()
	 */
	@Override
	public void clear() {
		// Needs build to have run first.
		panel.clear();
	}

	@Override
	public IsWidget asWidget() {
		if (this.panel == null) {
			build();
		}
		return this.panel;
	}

	@Override
	public void refresh() {
		Token token = Flat.get().getCurrentToken();
		if (token != null && token.getMoudleUUID() != null) {
			IModule[] modules = Flat.get().getAllMoudle();
			// Counts only the modules build added, so it equals the item's position in the nav;
			// for example, with modules [A hidden, B, C] and token C, index is 1.
			int index = 0;
			for (int i = 0; i < modules.length; i++) {
				IModule m = modules[i];
				// Hidden modules and modules whose info is empty are skipped, as in build().
				if (ResStatus.H.equals(m.getState()) || Flat.get().getMoudle(m.getUUID()).isEmpty()) {
					continue;
				}
				if (token.getMoudleUUID().equals(m.getUUID())) {
					// Set before selecting, so a select event caused by this call meets the
					// handler's same-item check and returns.
					currentItemId = m.getUUID();
					nav.setSelectedItem(index, false);
					return;
				}
				index++;
			}
		}
	}
}

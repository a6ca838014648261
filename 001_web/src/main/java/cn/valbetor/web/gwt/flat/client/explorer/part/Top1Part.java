/*
 * Builds the top bar from three parts: a logo, a navigation strip with one item per visible
 * module, and a user area with a logout link, a clickable user name and the business date.
 * Selecting an item turns its module into a token. A "url:" single-page module replaces the
 * browser location, an "iframe:" one is routed to FramePage, and any other single-page module is
 * resolved to a page class before goTo. refresh marks the nav item of the current token's module
 * as selected. currentItemId is shared by refresh and the select handler, so choosing the item
 * already current does nothing.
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
import cn.valbetor.web.gwt.flat.client.login.ChangePassword;
import cn.valbetor.web.gwt.flat.client.perspective.FramePage;
import cn.valbetor.web.gwt.ui.core.client.extend.HtmlPanel;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.navigation.client.Navigation1;
import cn.valbetor.web.gwt.ui.navigation.client.NavigationSelectHandler;

import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.SimplePanel;

import java.util.Date;

/**
 * 顶栏
 * 
 */
public class Top1Part implements IPart {

	/**
	 * 父面板
	 */
	private HtmlPanel panel;

	/**
	 * Created in build; refresh uses it, so it must run after build.
	 */
	private Navigation1 nav;

	/**
	 * UUID of the module last selected or synced by refresh; the select handler returns early when
	 * it matches the item picked.
	 */
	private String currentItemId;

	// 注册全局函数 changePassword，供用户名的 onclick 调用
	private native void init() /*-{
								var self = this;
								$wnd["changePassword"] = function(){
								self.@cn.valbetor.web.gwt.flat.client.explorer.part.Top1Part::userClick()();
								} 
								}-*/;

	/**
	 * Deferred-binding instance that supplies the change-password URL and the dialog used by
	 * userClick.
	 */
	private ChangePassword changePassword = (ChangePassword) GWT.create(ChangePassword.class);

	/**
	 * With no "single" entry in the current user's props the page is replaced by the CAS
	 * change-password URL; otherwise the change-password dialog is shown.
	 */
	private void userClick() {

		String single = (String) Flat.get().getContext().getCurrentUser().getProps().get("single");
		if (single == null) {
			Window.Location.replace(changePassword.getCasChangePasswordUrl());
		} else {
			changePassword.getSingleDialog().show();
		}
	}

	/**
	 * 
	 * @see cn.valbetor.web.gwt.core.client.explorer.IPart#build()
	 */
	@Override
	public HtmlPanel build() {
		// Registers window.changePassword, which the user-name span's onclick calls.
		init();

		panel = new HtmlPanel();
		panel.setStyleName("topbg");

		// 显示logo
		SimplePanel logoPanel = new SimplePanel();
		logoPanel.setStyleName("topleft");
		// A per-user logo from the user's props takes priority over the default image.
		String logoImg = (String) Flat.get().getContext().getCurrentUser().getProps().get("logoImg");
		if (logoImg == null) {
			logoImg = "images/top_logo.png";
		}
		logoPanel.getElement().setInnerHTML("<img style=\"height:60px\" src=\"" + logoImg + "\"/>");
		panel.add(logoPanel);

		// 导航
		nav = new Navigation1();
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
					// The 4-character prefix "url:" is stripped; for example "url:/rep/a" becomes
					// "/rep/a" and is prefixed with the server context path, while
					// "url:other/page" is used as is.
					if (url != null && url.startsWith("url:")) {
						url = url.substring(4, url.length());
						if (url.startsWith("/")) {
							Window.Location.replace(Flat.get().getContext().getServerContextPath() + url);
						} else {
							Window.Location.replace(url);
						}

					} else if (url != null && url.startsWith("iframe:")) {
						// Strips the 7-character "iframe:" prefix and passes the rest as the
						// "iframe" token parameter for FramePage to show.
						url = url.substring(7, url.length());
						token.addParam("iframe", url);
						token.directPage(FramePage.class);
					} else {
						// Any other value, including null, is treated as a registered page class
						// name; an unknown name shows an error and stops before navigation.
						Class<IPage> pageClass = Flat.get().getPageClass(url);
						if (pageClass == null) {
							Dialog.alertError("No Page : " + ((SingleMoudle) moudle).getPageClassName(), "Error");
							return;
						}
						token.directPage(pageClass);
					}
				}

				// Modules that are not single-page navigate with the module token only.
				Flat.get().goTo(token);
			}
		});
		for (IModule moudle : Flat.get().getAllMoudle()) {
			// Modules in state H are hidden, and modules whose info is empty are left out of the
			// navigation.
			if (ResStatus.H.equals(moudle.getState())) {
				continue;
			}
			MoudleInfo info = Flat.get().getMoudle(moudle.getUUID());
			if (info.isEmpty()) {
				continue;
			}

			// 设计态模块，并且只有在有权限组的情况下，才允许打开模块设计面板
			if (ResStatus.D.equals(moudle.getState()) && info.getAllGroup().length > 0) {
				// The UUID and label go into the shared stack before the designer's centre area is
				// refreshed; each later design-state module puts the same keys again.
				Flat.get().getStack().put("_module_uuid", moudle.getUUID());
				Flat.get().getStack().put("_module_name", moudle.getLabel());
				Flat.get().getCurrentPerspective().getDesigner().refresh(IDesigner.CENTER);
			}

			String icon = moudle.getIcon();
			if (icon == null) {
				icon = "images/default-moudle.png";
			}
			nav.addItem(moudle.getLabel(), moudle.getUUID(), icon);
		}
		panel.add(nav);

		SimplePanel rightPanel = new SimplePanel();
		rightPanel.setStyleName("topright");

		// 取得当前登录用户的信息
		String userName = Flat.get().getContext().getCurrentUser().getUserName();
		Date bizDate = Flat.get().getContext().getBizDate();
		String path = GWT.getModuleBaseURL();
		// Cuts the module name from the module base URL; for example ".../ctx/app/" with module
		// "app" becomes ".../ctx/", so the logout link points to ".../ctx/logout".
		path = path.substring(0, path.lastIndexOf(GWT.getModuleName()));
		rightPanel.getElement().setInnerHTML(
		        "<ul id=\"logout\"><li><span><a href=\"" + path
		                + "logout\"><img style=\"width:24px;height:24px;\" src=\"images/logout.gif\" title=\"退出\" /></a></span></li></ul>"
		                + "<div class=\"user\"><span onclick=\"changePassword();\">"
		                + SafeHtmlUtils.htmlEscape(String.valueOf(userName)) + "</span><i>业务时间："
		                + DateTimeFormat.getFormat("yyyy-MM-dd").format(bizDate) + "</i></div>");
		panel.add(rightPanel);
		return panel;
	}

	/**
	 * 
	 * @see cn.valbetor.web.gwt.core.client.explorer.IPart#clear()
	 */
	@Override
	public void clear() {
		// Needs build to have run, since the panel is only created there.
		panel.clear();
	}

	@Override
	public IsWidget asWidget() {
		// Builds the bar lazily on first request.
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
			for (int i = 0; i < modules.length; i++) {
				IModule m = modules[i];
				MoudleInfo info = Flat.get().getMoudle(m.getUUID());
				if (info.isEmpty()) {
					continue;
				}
				if (token.getMoudleUUID().equals(m.getUUID())) {
					// currentItemId is set before the item is selected, so if selecting fires the
					// select handler, its same-item check returns without navigating again.
					currentItemId = token.getMoudleUUID();
					nav.setSelectedItem(token.getMoudleUUID(), false);
					return;
				}
			}
		}
	}
}

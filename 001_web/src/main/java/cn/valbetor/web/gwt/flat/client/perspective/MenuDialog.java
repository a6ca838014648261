/*
 * Modal dialog that hosts the page of a menu entry. createContent looks up the page instance for
 * the menu's page class, passes the dialog settings to pages that implement IDialogPage, and
 * embeds the page's widget. updateView then cleans up and refreshes that same page, so it depends
 * on createContent having assigned page.
 */
package cn.valbetor.web.gwt.flat.client.perspective;

import cn.valbetor.web.gwt.ark.client.ui.KylinDialog;
import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.explorer.IMenu;
import cn.valbetor.web.gwt.core.client.res.IDialogPage;
import cn.valbetor.web.gwt.core.client.res.IPage;

import com.google.gwt.user.client.ui.Widget;

public class MenuDialog extends KylinDialog {
	IMenu view;
	IPage page;

	public MenuDialog(IMenu view) {
		this.view = view;
	}

	public IMenu getView() {
		return view;
	}

	@Override
	protected Widget createContent() {
		setTitle(view.getLabel());

		setIsModal(true);
		setShowMinimizeButton(true);
		setShowMaximizeButton(true);
		page = Flat.get().getPage(view.getPage());
		if (page instanceof IDialogPage) {
			((IDialogPage) page).setting(getDialogSetting());
		}
		return page.create().asWidget();
	}

	@Override
	protected void updateView() {
		page.cleanup();
		page.refresh();
	}
}

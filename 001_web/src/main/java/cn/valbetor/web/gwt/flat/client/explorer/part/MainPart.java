/*
 * Shows the widget of the module named by the current navigation token in a full-size panel, and
 * keeps one widget per module UUID in Flat's display-widget registry. build creates the panel and
 * asWidget calls it if the panel does not exist yet. refresh needs that panel, because it clears
 * it and adds to it. When the token names the module already shown, refresh only refreshes that
 * widget; otherwise it reuses or creates a widget chosen by module type, registers it, and swaps
 * it in.
 */
package cn.valbetor.web.gwt.flat.client.explorer.part;

import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.explorer.IPart;
import cn.valbetor.web.gwt.core.client.mvp.Token;
import cn.valbetor.web.gwt.core.client.res.MenuModule;
import cn.valbetor.web.gwt.core.client.res.MenuPropertyModule;
import cn.valbetor.web.gwt.core.client.res.MoudleInfo;
import cn.valbetor.web.gwt.core.client.res.SingleMoudle;
import cn.valbetor.web.gwt.flat.client.explorer.module.IModuleWidget;
import cn.valbetor.web.gwt.flat.client.explorer.module.MenuModuleWidget;
import cn.valbetor.web.gwt.flat.client.explorer.module.MenuPropertyModuleWidget;
import cn.valbetor.web.gwt.flat.client.explorer.module.SingleModuleWidget;

import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.SimplePanel;

/**
 * 主界面Widget
 * 
 */
public class MainPart implements IPart {

	/**
	 * 父面板
	 */
	private SimplePanel mainPartWidget;

	/**
	 * UUID of the module whose widget is shown now, kept with moduleWidget; both stay null until a
	 * refresh finds a token with a module UUID.
	 */
	private String moduleUUID;
	private IModuleWidget moduleWidget;

	/**
	 * 
	 * @see cn.valbetor.web.gwt.core.client.explorer.IPart#clear()
	 */
	@Override
	public void clear() {
		// Needs build to have run, since the panel is only created there.
		mainPartWidget.clear();
	}

	/**
	 * 
	 * @see cn.valbetor.web.gwt.core.client.explorer.IPart#build()
	 */
	@Override
	public IsWidget build() {
		mainPartWidget = new SimplePanel();
		mainPartWidget.setSize("100%", "100%");
		return mainPartWidget;
	}

	@Override
	public IsWidget asWidget() {
		if (mainPartWidget == null) {
			return build();
		}
		return mainPartWidget;
	}

	@Override
	public void refresh() {
		Token token = Flat.get().getCurrentToken();
		if (token != null && token.getMoudleUUID() != null) {
			// The same module is still current, so the widget is only refreshed and is not rebuilt
			// or added again.
			if (moduleUUID != null && token.getMoudleUUID().equals(moduleUUID)) {
				moduleWidget.refresh();
				return;
			}

			IsWidget widget = Flat.get().getDisplayWidget(token.getMoudleUUID());
			if (widget == null) {
				MoudleInfo info = Flat.get().getMoudle(token.getMoudleUUID());
				// instanceof checks run in this order, so a module that matches more than one type
				// gets the first widget listed.
				if (info.getMoudle() instanceof MenuPropertyModule) {
					moduleWidget = new MenuPropertyModuleWidget();
				} else if (info.getMoudle() instanceof MenuModule) {
					moduleWidget = new MenuModuleWidget();
				} else if (info.getMoudle() instanceof SingleMoudle) {
					moduleWidget = new SingleModuleWidget();
				} else {
					throw new FlatException("No type : " + info.getMoudle().getClass());
				}
				Flat.get().addDisplayWidget(token.getMoudleUUID(), moduleWidget);
			} else {
				// Reuses the widget that an earlier refresh registered for this module.
				moduleWidget = (IModuleWidget) widget.asWidget();
			}

			moduleUUID = token.getMoudleUUID();

			// Clearing first leaves the new module widget as the panel's only child.
			mainPartWidget.clear();
			mainPartWidget.add(moduleWidget);
		}
	}
}

/*
 * Activity created for each place: on start it refreshes Flat's current perspective, and it passes
 * the stop-related lifecycle calls to the module's current page when that page is an
 * IPageController. Every method does nothing when the module is null. The module's display widget
 * is looked up in Flat by module UUID and is cast to IModuleWidget to reach its current page.
 */
package cn.valbetor.web.gwt.core.client.mvp;

import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.i18n.CoreConstants;
import cn.valbetor.web.gwt.core.client.res.IModule;
import cn.valbetor.web.gwt.core.client.res.IPage;
import cn.valbetor.web.gwt.core.client.res.IPageController;
import cn.valbetor.web.gwt.flat.client.explorer.module.IModuleWidget;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;

import com.google.gwt.activity.shared.Activity;
import com.google.gwt.core.shared.GWT;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.gwt.user.client.ui.IsWidget;

public class PrimaryActivity implements Activity {
	CoreConstants messages = GWT.create(CoreConstants.class);
	
	IModule moudle;
	
	public PrimaryActivity(IModule moudle) {
		this.moudle = moudle;
	}

	public void start(AcceptsOneWidget containerWidget, EventBus eventBus) {
		if(moudle != null){
			try{
				Flat.get().getCurrentPerspective().refresh();
			}catch(Exception e){
				// Only these two exact messages map to the localized no-auth alert; any other
				// failure has its stack trace printed and its raw message alerted.
				if("AuthException".equals(e.getMessage()) || "URLException".equals(e.getMessage())){
					Dialog.alert(messages.no_auth());
				}else{
					e.printStackTrace();
					Dialog.alert(e.getMessage());
				}
			}
		}
	}
	
	
	/**
	 * A non-null result becomes the place-change warning, which KyPlaceController shows in a
	 * confirm dialog before it switches place.
	 */
	public String mayStop() {
		if(moudle == null) return null;
		IsWidget widget = Flat.get().getDisplayWidget(moudle.getUUID());
		if(widget == null) return null;
		IPage page = ((IModuleWidget)widget).getCurrentPage();
		if(page != null && page instanceof IPageController){
			return ((IPageController)page).message();
		}
		return null;
	}

	public void onCancel() {
		if(moudle == null) return;
		IsWidget widget = Flat.get().getDisplayWidget(moudle.getUUID());
		if(widget == null) return;
		IPage page = ((IModuleWidget)widget).getCurrentPage();
		if(page != null && page instanceof IPageController){
			((IPageController)page).onCancel();
		}
	}

	public void onStop() {
		if(moudle == null) return;
		IsWidget widget = Flat.get().getDisplayWidget(moudle.getUUID());
		if(widget == null) return;
		IPage page = ((IModuleWidget)widget).getCurrentPage();
		if(page != null && page instanceof IPageController){
			((IPageController)page).onStop();
		}
	}

}

/*
 * Module whose default flag is fixed at construction and which collects views into a list; setting
 * a menu item from an IMenu does nothing here.
 */
package cn.valbetor.web.gwt.core.client.res;

import cn.valbetor.web.gwt.core.client.explorer.IMenu;

import java.util.ArrayList;
import java.util.List;

public class MenuModule extends AbstractMoudle {

	private boolean isDefault;

	/**
	 * Grows only through addViews, and this class never reads it back.
	 */
	private List<IView> views = new ArrayList<IView>();

	public MenuModule(String id, String label, String icon, int sequence, boolean isDefault) {
		super(id, label, icon, sequence);
		this.isDefault = isDefault;
	}

	public void addViews(List<IView> views) {
		// Appends every given view and keeps duplicates; a null list makes addAll throw.
		this.views.addAll(views);
	}
	
	public boolean isDefault() {
		return isDefault;
	}

	protected boolean alwaysRedraw() {
		return false;
	}
	
	public void setMenuItem(IMenu view) {

	}
}

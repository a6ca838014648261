package cn.valbetor.web.gwt.core.client.res;

import cn.valbetor.web.gwt.core.client.explorer.IMenu;

import java.util.List;

/**
 * Module whose default flag is set in the constructor instead of being fixed at false.
 */
public class MenuModule extends AbstractMoudle {

	private boolean isDefault;

	public MenuModule(String id, String label, String icon, int sequence, boolean isDefault) {
		super(id, label, icon, sequence);
		this.isDefault = isDefault;
	}

	/**
	 * The argument is added to itself, so a non-empty list doubles and nothing is stored in this
	 * module.
	 */
	public void addViews(List<IView> views) {
		views.addAll(views);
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

/*
 * Base for modules that supply no container widget of their own: createContainer always yields
 * null, isEmpty reports true, and the menu, group and view hooks do nothing.
 */
package cn.valbetor.web.gwt.core.client.res;

import com.google.gwt.user.client.ui.IsWidget;

public abstract class AbstractMoudle extends Moudle {

	public AbstractMoudle(String id, String label, String icon, int sequence) {
		super(id, label, icon, sequence);
	}

	@Override
	public final IsWidget createContainer() {
		return null;
	}

	public boolean isDefault() {
		return false;
	}

	public void setMenuItem(IView view) {

	}

	public void setMenuGroup(String groupId) {

	}

	public void setView(IsWidget pageContent) {
		if (pageContent == null) {
			return;
		}
	}

	@Override
	public boolean isEmpty() {
		return true;
	}
}

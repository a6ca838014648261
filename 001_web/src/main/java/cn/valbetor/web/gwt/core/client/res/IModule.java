/*
 * Contract for a navigable module. It takes a token, builds its widget through create, and tracks
 * the current menu and page. It also exposes display data, status, sequence and emptiness.
 */
package cn.valbetor.web.gwt.core.client.res;

import cn.valbetor.web.common.def.enums.ResStatus;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.gwt.core.client.explorer.IMenu;
import cn.valbetor.web.gwt.core.client.explorer.IPresentable;
import cn.valbetor.web.gwt.core.client.mvp.Token;

import com.google.gwt.user.client.ui.IsWidget;

public interface IModule extends IPresentable {
	public final static String UUID = "_module_uuid";
	public final static String NAME = "_module_name";

	void setToken(Token token);

	boolean isDefault();

	String getUUID();

	String getLabel();

	/**
	 * The shown implementations throw FlatException when the token's menu or page cannot be
	 * resolved.
	 */
	IsWidget create() throws FlatException;

	IMenu getCurrentView();

	IPage getCurrentPage();

	void setMenuItem(IMenu view);

	void setMenuGroup(String groupId);

	void setView(IsWidget pageContent);

	String getIcon();

	ResStatus getState();

	int getSequence();

	boolean isEmpty();
}

/*
 * Value object describing one menu entry: its id, group, label, icon, ordering, target page class,
 * state and open-mode flags, plus a parameter map. Parameters can arrive as a query-style string,
 * which setParamters parses into key/value pairs. The map is created lazily on the first addition,
 * so getParamters returns null until a parameter has been added.
 */
package cn.valbetor.web.gwt.flat.client.menu;

import cn.valbetor.web.common.def.enums.ResStatus;
import cn.valbetor.web.gwt.core.client.explorer.IMenu;
import cn.valbetor.web.gwt.core.client.res.IPage;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能菜单显示VO
 */
public class MenuView implements IMenu {
	private Class<IPage> page;
	/**
	 * Stays null until addParamter first runs; a later put with the same key overwrites the
	 * earlier value.
	 */
	private Map<String, String> paramters;
	private String label;
	private String id;
	private String groupId;
	private String icon;
	private int sequence;
	private boolean isDefault;
	
	protected ResStatus state;
	/**
	 * Plain flags exposed through isWindow and isDialog; both default to false.
	 */
	protected boolean window, dialog;

	public MenuView(String id, String groupId, String label, String icon, int sequence) {
		this.id = id;
		this.groupId = groupId;
		this.label = label;
		this.icon = icon;
		this.sequence = sequence;
	}

	public void setPage(Class<IPage> page) {
		this.page = page;
	}

	@Override
	public Class<IPage> getPage() {
		return page;
	}

	@Override
	public String getGroupId() {
		return groupId;
	}

	@Override
	public String getUUID() {
		return id;
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public String getIcon() {
		return icon;
	}

	@Override
	public int getSequence() {
		return sequence;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	@Override
	public boolean isDefault() {
		return isDefault;
	}

	@Override
	public ResStatus getState() {
		return state;
	}

	public void setState(ResStatus state) {
		this.state = state;
	}

	@Override
	public Map<String, String> getParamters() {
		return paramters;
	}

	@Override
	public void addParamter(String key, String value) {
		if (paramters == null) {
			paramters = new HashMap<>();
		}
		paramters.put(key, value);
	}

	@Override
	public void setParamters(String paramters) {
		// A null string leaves existing parameters untouched. Pieces without = are skipped, and
		// only the first = splits a piece, so a=1&b=x=y&c yields a->1 and b->x=y.
		if (paramters == null)
			return;
		String[] params = splitString(paramters, "&");
		int n;
		for (String param : params) {
			n = param.indexOf("=");
			if (n > -1) {
				addParamter(param.substring(0, n), param.substring(n + 1));
			}
		}
	}

	/**
	 * Escapes the separator before passing it to the regex-based split, so & becomes the pattern
	 * \&. Without any separator, the whole string is returned as a single element.
	 */
	private String[] splitString(String str, String regex) {
		int index = str.indexOf(regex);
		if (index > -1)
			return str.split("\\" + regex);
		return new String[] { str };
	}

	@Override
	public boolean isWindow() {
		return window;
	}

	public void setWindow(boolean window) {
		this.window = window;
	}

	@Override
	public boolean isDialog() {
		return dialog;
	}

	public void setDialog(boolean dialog) {
		this.dialog = dialog;
	}

}

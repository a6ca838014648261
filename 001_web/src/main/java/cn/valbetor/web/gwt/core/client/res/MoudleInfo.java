/*
 * Registry of one module's menus and groups, each kept in insertion order and keyed by UUID, so a
 * second item with the same UUID replaces the first. Queries filter menus by group id and sort
 * both groups and menus by ascending sequence. Emptiness depends on whether any group has a menu
 * with a page.
 */
package cn.valbetor.web.gwt.core.client.res;

import cn.valbetor.web.gwt.core.client.explorer.IMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MoudleInfo {
	private final Map<String, IMenu> menus = new LinkedHashMap<String, IMenu>();
	private final Map<String, IGroup> groups = new LinkedHashMap<String, IGroup>();
	private IModule moudle;

	public MoudleInfo(IModule moudle) {
		this.moudle = moudle;
	}

	public void addGroup(IGroup group) {
		groups.put(group.getUUID(), group);
	}

	public void addMenu(IMenu menu) {
		menus.put(menu.getUUID(), menu);
	}

	public boolean isEmpty() {
		// With no groups or no menus the module decides; otherwise the info is empty only when
		// every group is empty.
		if (groups.size() == 0 || menus.size() == 0) {
			return moudle.isEmpty();
		}
		for (IGroup group : groups.values()) {
			if (!isGroupEmpty(group.getUUID())) {
				return false;
			}
		}
		return true;
	}

	public boolean isGroupEmpty(String groupId) {
		for (IMenu menu : getMenusByGroup(groupId)) {
			if (menu.getPage() != null) {
				return false;
			}
		}
		return true;
	}

	public IGroup[] getAllGroup() {
		List<IGroup> list = new ArrayList<IGroup>();
		for (IGroup group : groups.values()) {
			// Groups with no menus are left out of the result.
			if (getMenusByGroup(group.getUUID()).length == 0) {
				continue;
			}
			list.add(group);
		}
		Collections.sort(list, new Comparator<IGroup>() {
			@Override
			public int compare(IGroup o1, IGroup o2) {
				return o1.getSequence() - o2.getSequence();
			}
		});
		return list.toArray(new IGroup[list.size()]);
	}

	public IMenu[] getMenusByGroup(String groupId) {
		if (groupId == null) {
			// A null group id yields null rather than an empty array.
			return null;
		}
		List<IMenu> result = new ArrayList<IMenu>();
		for (String key : menus.keySet()) {
			if (groupId.equals(menus.get(key).getGroupId())) {
				result.add(menus.get(key));
			}
		}
		Collections.sort(result, new Comparator<IMenu>() {
			@Override
			public int compare(IMenu o1, IMenu o2) {
				// Example: sequences 3 and 1 give 2, so the menu with sequence 1 sorts first.
				return o1.getSequence() - o2.getSequence();
			}
		});
		return result.toArray(new IMenu[result.size()]);
	}

	public void addMenus(IMenu[] menus) {
		if (menus != null) {
			for (IMenu v : menus) {
				addMenu(v);
			}
		}
	}

	public IMenu getMenu(String uuid) {
		for (String key : menus.keySet()) {
			if (key.equals(uuid)) {
				return menus.get(key);
			}
		}
		return null;
	}

	public IMenu[] getMenus() {
		return menus.values().toArray(new IMenu[menus.size()]);
	}

	public IModule getMoudle() {
		return moudle;
	}
}

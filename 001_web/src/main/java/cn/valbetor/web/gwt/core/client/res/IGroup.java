/*
 * Read-only view of a menu group: its identity, owning module, display data, sort sequence, page
 * class, default flag and status.
 */
package cn.valbetor.web.gwt.core.client.res;

import cn.valbetor.web.common.def.enums.ResStatus;
import cn.valbetor.web.gwt.core.client.explorer.IPresentable;

public interface IGroup extends IPresentable {
	String getUUID();

	String getModuleId();

	String getLabel();

	String getIcon();

	int getSequence();

	Class<IPage> getPage();

	boolean isDefault();

	ResStatus getState();
}

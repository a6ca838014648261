/*
 * Plain value holder for a menu group. The constructor fixes its identity, owning module, label,
 * icon and sequence. The page class, default flag and status are set afterwards through setters
 * and read back through the IGroup interface.
 */
package cn.valbetor.web.gwt.core.client.res;

import cn.valbetor.web.common.def.enums.ResStatus;

public class Group implements IGroup {

	private String id;
	private String label;
	private String icon;
	private int sequence;
	private String moduleId;
	private Class<IPage> pageClass;
	/**
	 * Stays false until setDefault is called, because the constructor never sets it.
	 */
	private boolean isDefault;
	/**
	 * Protected, and null until setState is called.
	 */
	protected ResStatus state;

	public Group(String id, String moduleId, String label, String icon, int sequence) {
		this.id = id;
		this.label = label;
		this.moduleId = moduleId;
		this.icon = icon;
		this.sequence = sequence;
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

	@Override
	public String getModuleId() {
		return moduleId;
	}

	public void setPage(Class<IPage> pageClass) {
		this.pageClass = pageClass;
	}

	@Override
	public Class<IPage> getPage() {
		return pageClass;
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
}

/*
 * Menu module bound to one page name. It reports itself as never empty, and it looks its current
 * page up by that name on every call.
 */
package cn.valbetor.web.gwt.core.client.res;

import cn.valbetor.web.gwt.core.client.Flat;

public class MenuPropertyModule extends MenuModule{

	private String page;
	public MenuPropertyModule(String id, String label, String icon, int sequence, String page,boolean isDefault) {
		super(id, label, icon, sequence, isDefault);
		this.page = page;
	}
	
	public boolean isEmpty() {
		return false;
	}

	@Override
	public IPage getCurrentPage() {
		return Flat.get().getPage(page);
	}

	

}

package cn.valbetor.web.gwt.ui.grid.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;

/**
 * Options of a grid's detail editing, handed to the grid as its detailEdit option.
 */
public class DetailEdit extends Setting {

	/**
	 * Adds no keys of its own, so the option object holds only the id.
	 */
	@Override
	public Object getJsonObject() {
		return getJsObject();
	}
}

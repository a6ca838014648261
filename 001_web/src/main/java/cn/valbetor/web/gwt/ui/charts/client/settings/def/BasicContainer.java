package cn.valbetor.web.gwt.ui.charts.client.settings.def;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

/**
 * Base for all settings objects: each subclass writes its keys into one shared MapData.
 */
public class BasicContainer {

	protected MapData container = new MapData();

	/**
	 * To JSON String
	 */
	@Override
	public String toString() {
		// Renders the map's current contents, so the text reflects every put made so far.
		return container.toString();
	}

	/**
	 * Get the MapData of current setting
	 */
	public MapData get() {
		return container;
	}

	/**
	 * Clear the JSON data
	 */
	public void clear() {
		// Replaces the map rather than emptying it, so a MapData fetched earlier by get() keeps
		// its old keys.
		container = new MapData();
	}
}

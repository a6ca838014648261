/*
 * Two location choices for a name: its start or end.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.def;

public enum NameLocation {
	/**
	 * 起始位置
	 */
	start,
	
	/**
	 * 末端位置
	 */
	end
}

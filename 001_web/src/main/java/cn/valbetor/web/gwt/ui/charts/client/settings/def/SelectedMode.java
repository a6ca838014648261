package cn.valbetor.web.gwt.ui.charts.client.settings.def;

/**
 * Selection mode; single stands for the single-select setting.
 */
public enum SelectedMode {
	/**
	 * single 或者 true
	 */
	single,
	/**
	 * multiple
	 */
	multiple
}

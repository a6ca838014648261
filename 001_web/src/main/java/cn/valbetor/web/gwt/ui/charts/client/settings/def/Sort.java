package cn.valbetor.web.gwt.ui.charts.client.settings.def;

/**
 * 排序方式
 *
 */
public enum Sort {

	/**
	 * 升序
	 */
	ascending,
	
	/**
	 * 降序
	 */
	descending
}

package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;

/**
 * 行内选择框状态改变之前发生的事件
 * 
 * @param rowIndex
 *            当前选择的行号
 * @param rowObjs
 *            当前所有选中行的数据对象
 */
public interface IBeforeCheckRowEventListener {
	/**
	 * 行内选择框状态改变之前发生的事件
	 * 
	 * @param rowIndex
	 *            当前选择的行号
	 * @param ischecked
	 *            行的选择状态 true：改选中；false:改未选中
	 * @param rowObjs
	 *            当前所有选中行的数据对象
	 */
	public boolean onBeforeCheckRow(boolean ischecked, ListData rowObjs,
			String rowIndex, MapData record);
}

package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;

/**
 * 行内选择框状态改变发生之后的事件
 * 
 * @param rowIndex
 *            当前选择的行号
 * @param rowObjs
 *            当前所有选中行的数据对象
 */
public interface ICheckRowEventListener {
	/**
	 * 行内选择框状态改变之后的事件
	 * 
	 * @param ischecked
	 *            行的选择状态 true：改选中；false:改未选中
	 * @param rowObjs
	 *            当前所有选中行的数据对象
	 * @param rowIndex
	 *            当前选择的行号
	 * @param record
	 *            当前点击的行的数据对象
	 */
	public void onCheckRow(boolean ischecked, ListData rowObjs,
			String rowIndex, MapData record);
}

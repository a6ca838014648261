package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

/**
 * 
 * <p>
 * Title:是否匹配总计
 * </p>
 */
public interface IWhereFunction {
	/**
	 * 是否符合汇总条件
	 * 
	 * @param rowObj
	 *            行的数据对象
	 * @param rowIndex
	 *            行号
	 * @return 符合条件的数据，方便在汇总函数中进行使用
	 */
	public Object where(MapData rowObj, int rowIndex);
}

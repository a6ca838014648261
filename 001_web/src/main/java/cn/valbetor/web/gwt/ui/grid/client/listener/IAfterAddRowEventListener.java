package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

/**
 * 添加修改行源数据后事件,新建行还未显示前
 * @param record 当前新建对象
 */

public interface IAfterAddRowEventListener {
	/**
	 * 
	 * <p>函数名称		: onAfterAddRow</p>
	 * <p>功能说明	: 让前台用户自己实现该事件的相关处理</p>
	 * <p>参数和返回说明: 略</p>
	 * <p>算法描述	: 略</p>
	 * 
	 * @param record
	 */
	public void onAfterAddRow(MapData record);
}

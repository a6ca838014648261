package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

import com.google.gwt.user.client.ui.Widget;

/**
 * 都不存在时所返回的组件
 * 
 * @return 自定义的组件
 */
public interface IShowDetailEventListener {
	
	/**
	 * 
	 * <p>函数名称		: onShowDetail</p>
	 * <p>算法描述	: 让前台用户自己实现该事件的相关处理</p>
	 * 
	 * @param row
	 * 			数据对象
	 */
	public Widget onShowDetail(MapData row);
}

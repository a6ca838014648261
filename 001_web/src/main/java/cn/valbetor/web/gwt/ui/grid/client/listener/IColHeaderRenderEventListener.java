package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;

/**
 * 列标题渲染函数
 */
public interface IColHeaderRenderEventListener {
	/**
	 * 渲染函数：my.headerRenderFn = function(){} 须对该函数传值的含义进行说明
	 * 
	 * @param eventParam
	 *            事件对象
	 */
	public String headerRender(EventObjectHandler eventParam);
}

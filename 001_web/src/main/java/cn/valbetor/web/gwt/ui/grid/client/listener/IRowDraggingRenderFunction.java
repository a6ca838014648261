/*
 * Render callback used while a grid row is being dragged.
 */
package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.event.client.EventHtmlContainerHandler;
import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;

/**
 * 行在拖动时会渲染的函数格式rowDraggingRenderFunction
 * 
 * 
 * 可以从对象中获取“原始行”，“行位置”和数据的明细，最终你应该返回一个定位在一个元素中，然后该元素将被添加到拖动行,
 * 比如一个div对象，例如.div { border：1px实心黑色;
 * 背景：＃ADD8E6;
 * 填充：5px;
 * 宽度：15PX; } <可返回div标签中的文本，统计数字等等>
 * 
 * 对该函数传值的含义进行说明
 * 
 */
public interface IRowDraggingRenderFunction {
	/**
	 * Takes two event object handlers and an HTML container handler; the returned String is the
	 * content shown with the dragged row.
	 */
	public String rowDraggingRender(EventObjectHandler obj,
			EventObjectHandler event, EventHtmlContainerHandler ui);
}

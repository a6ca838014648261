package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.ListData;

/**
 * 汇总行渲染函数
 * 
 * @param totalObjs
 *            汇总数据 该汇总数据来回调函数中的之后参数，在where中返回，在totalfunction中更新，在此处使用
 * @param Obj
 *            汇总数据,返回界面显示的文本
 * 
 */
public interface ITotalRenderFunction {
	/**
	 * totalObjs holds the values returned by the where function; the returned string is the text
	 * shown in the summary row.
	 */
	public String totalRender(ListData totalObjs, ListData Obj);
}

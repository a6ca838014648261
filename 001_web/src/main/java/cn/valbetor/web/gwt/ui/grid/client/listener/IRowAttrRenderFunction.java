package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

/**
 * 渲染函数：my.renderFunction = function(){}
 *
 * @param rowobj
 *            数据对象
 * @param trid
 *            当前行的唯一ID
 * @return 返回数据格式只需返回一个带{}串，而这事件的attr将会给标签的属性赋值 如:var
 *         ab="onclick\:\"alert(1)\""
 * 
 */
public interface IRowAttrRenderFunction {
	/**
	 * The returned string should be a {} literal whose entries become attributes on the row
	 * element.
	 */
	public String rowAttrRender(MapData rowobj, String trid);
}

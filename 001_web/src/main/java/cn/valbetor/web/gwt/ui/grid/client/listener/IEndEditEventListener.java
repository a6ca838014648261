package cn.valbetor.web.gwt.ui.grid.client.listener;

/**
 * grid 编辑完成事件
 * 
 */
public interface IEndEditEventListener {
	/**
	 * 编辑完成之后发生的事件
	 * 
	 * @param editparam
	 *            相关的事件信息
	 * 
	 */
	public void onEndEdit(GridEditParamEntity editparam);
}

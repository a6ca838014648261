package cn.valbetor.web.gwt.ui.grid.client.listener;

/**
 * 
 * <p>
 * Title:编辑器的监听器事件
 * </p>
 */
public interface IBeforeCancelEditEventListener {
	/**
	 * 点击关闭编辑器之前的事件
	 * 
	 * @param editparam
	 *            相关的事件信息
	 * 
	 */
	public boolean onBeforeCancelEdit(GridEditParamEntity editparam);
}

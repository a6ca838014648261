package cn.valbetor.web.gwt.ui.grid.client.listener;

/**
 * 
 * <p>
 * Title:编辑器的监听器事件
 * </p>
 */
public interface IGridEditRelevantEventListener {
	/**
	 * 编辑相关的事件
	 * 
	 * @param object
	 *            相关的事件信息
	 * 
	 */
	public boolean onEditRelevant(GridEditParamEntity object);

}

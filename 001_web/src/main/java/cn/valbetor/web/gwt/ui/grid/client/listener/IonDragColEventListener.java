package cn.valbetor.web.gwt.ui.grid.client.listener;

/**
 * 拖动列时触发该事件
 */
public interface IonDragColEventListener {
	/**
	 * 拖动列时触发该事件
	 */
	public void onDragCol();
}

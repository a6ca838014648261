package cn.valbetor.web.gwt.ui.grid.client.listener;

/**
 * 点击grid的导出按钮的时候触发该事件
 */
public interface IonExportEventListener {
	/**
	 * 点击grid的导出按钮的时候触发该事件
	 */
	public void onExport();
}

/*
 * Contract for a presentable page shown in a dialog, which receives its dialog setting before
 * display.
 */
package cn.valbetor.web.gwt.core.client.res;

import cn.valbetor.web.gwt.core.client.explorer.IPresentable;
import cn.valbetor.web.gwt.ui.dialog.client.DialogSetting;

public interface IDialogPage extends IPresentable {
	/**
	 * 设置dialog的相关信息，用以完成对dialog的初始化
	 * 
	 * @param window
	 */
	void setting(DialogSetting window);
}

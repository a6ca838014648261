/*
 * Callback that receives a hidden form's submit-complete event, forwarded by ServletHelper.
 */
package cn.valbetor.web.gwt.auth.client.pages.gwtUpload;

import com.google.gwt.user.client.ui.FormPanel;

/**
 *  表单提交完成时通过此接口转发提交完成事件
 *
 */
public interface FormPanelCompleteInter {
	
	void addSubmitCompleteHandler(FormPanel.SubmitCompleteEvent event);
	
}

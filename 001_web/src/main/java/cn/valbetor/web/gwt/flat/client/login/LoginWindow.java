/*
 * Modal re-login dialog that shows the current user's login id read-only, takes a password, and
 * posts both with the user's org code to the server's login endpoint. createContent builds the
 * form and wires the confirm button. updateView reads form, which only createContent assigns, so
 * it relies on createContent having run first. An HTTP 200 clears the form and hides the dialog;
 * any other status or a transport error shows the same error alert.
 */
package cn.valbetor.web.gwt.flat.client.login;

import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ark.client.ui.KylinDialog;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.flat.client.i18n.LoginConstants;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;

import com.google.gwt.core.client.GWT;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.RequestCallback;
import com.google.gwt.http.client.RequestException;
import com.google.gwt.http.client.URL;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Singleton;


/**
 * 登录窗口
 */
@Singleton 
public class LoginWindow extends KylinDialog {
	/**
	 * GWT.create binds the implementation of the labels for the current locale.
	 */
	private LoginConstants constants = GWT.create(LoginConstants.class);
	private KylinForm form;

	/**
	 * 登录窗口内容页面
	 */
	@Override
	protected Widget createContent() {
		setWidth(500);
		setHeight(300);
		setShowMaximizeButton(false);
		setShowMinimizeButton(false);
		setTitle("请重新登录");
		setIsModal(true);
		VerticalPanel panel = new VerticalPanel();
		form = new KylinForm();
		// Because the login id is read-only, the user can only re-enter the password for the same
		// account.
		form.setField(
				new TextColumnHelper("loginId", constants.loginId(), 100).readonly(true),
				new TextColumnHelper("loginPwd", constants.loginPwd(), 100).asPassword()
				);
		form.setCol(1);
		panel.add(form);
		
		setButtonSetting(constants.confirm(), new IClickEventListener() {

			@Override
			public void onClick() {
				// When validation fails, nothing is sent.
				if (form.valid()) {

					MapData data = form.getSubmitData().asMapData();
					String loginId = data.getString("loginId");
					String loginPwd = data.getString("loginPwd");
					// The org code comes from the current user's props, not from the form.
					String org = Flat.get().getContext().getCurrentUser().getProps().get("org").toString();
					String url = GWT.getHostPageBaseURL();
					String moduleName = GWT.getModuleName();
					int index = url.lastIndexOf(moduleName);
					url = url.substring(0, index);
					try {
						RequestBuilder request = new RequestBuilder(RequestBuilder.POST,
								url + "login");
						request.setHeader("Content-Type", "application/x-www-form-urlencoded");
						// Each value passes through encode, so an & or = typed in the password
						// cannot split the form fields.
						request.setRequestData("single=1&orgCode="+encode(org)+"&username=" + encode(loginId) + "&password=" + encode(loginPwd) + "");
						request.setCallback(new RequestCallback() {
							
							@Override
							public void onResponseReceived(com.google.gwt.http.client.Request request,
									com.google.gwt.http.client.Response response) {
								// Only status 200 counts as success; every other code, including
								// other 2xx codes, takes the error branch.
								if (response.getStatusCode() == com.google.gwt.http.client.Response.SC_OK) {
									form.getUi().clear();
									hide();
								} else {
									Dialog.alertError("密码错误","提示");
								}
							}
							
							@Override
							public void onError(com.google.gwt.http.client.Request request, Throwable exception) {
								// A transport failure shows the same alert as a rejected password.
								Dialog.alertError("密码错误","提示");
							}
						});
						request.send();
						
					} catch (RequestException e) {
						// A RequestException from building or sending is only printed; the dialog
						// stays open and shows no alert.
						e.printStackTrace();
					}

				}
			}
		});
		return panel;
	}

	/**
	 * 对查询参数值进行URL编码，null保持原样
	 */
	private static String encode(String value) {
		// Null passes through unchanged; any other value is query-encoded, for example "a b&c"
		// becomes "a+b%26c".
		return value == null ? null : URL.encodeQueryString(value);
	}

	@Override
	protected void updateView() {
		// Sets the read-only login id again from the current user's context.
		form.setFieldValue("loginId", Flat.get().getContext().getCurrentUser().getLoginId());
	}

}

/*
 * Two accessors, for a password-change page URL and a password dialog, and each returns null as
 * written.
 */
package cn.valbetor.web.gwt.flat.client.login;

import cn.valbetor.web.gwt.ark.client.ui.KylinDialog;

public class ChangePassword {
	
	/**
	 * CAS的修改密码页面:
	 */
	public String getCasChangePasswordUrl() {
		return null;
	}
	
	
	/**
	 * 请求View端 修改密码的 Dialog
	 */
	public KylinDialog getSingleDialog() {
		return null;
	}
}

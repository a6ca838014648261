/*
 * Labels the password-history fields (organisation, login number, stored past password and its
 * creation time) for GWT display.
 */
package cn.valbetor.web.infrastructure.client.ui.i18n;

import com.google.gwt.i18n.client.Constants;

public interface TmAdpPwdHistConstants extends Constants {
	@DefaultStringValue("id")
	String id();

	@DefaultStringValue("机构")
	String org();

	@DefaultStringValue("登录号码")
	String loginId();

	@DefaultStringValue("历史登录密码")
	String password();

	@DefaultStringValue("密码创建时间")
	String pwdCreTime();
}

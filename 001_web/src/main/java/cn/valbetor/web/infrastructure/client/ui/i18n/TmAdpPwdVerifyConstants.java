/*
 * Supplies captions for the per-organisation password policy fields: expiry days, retry count,
 * length bounds, cycle count, and the first-login-change and complexity flags. Each caption is
 * looked up by method name for the locale.
 */
package cn.valbetor.web.infrastructure.client.ui.i18n;

import com.google.gwt.i18n.client.Constants;

public interface TmAdpPwdVerifyConstants extends Constants {
	@DefaultStringValue("ID")
	String id();

	@DefaultStringValue("机构")
	String org();

	@DefaultStringValue("密码有效期天数")
	String pwdExpireDays();

	@DefaultStringValue("密码重试次数")
	String pwdTries();

	@DefaultStringValue("密码最小长度")
	String pwdMinLength();

	@DefaultStringValue("密码最大长度")
	String pwdMaxLength();

	@DefaultStringValue("密码循环值")
	String pwdCycleCnt();

	@DefaultStringValue("首次登录修改密码标志")
	String pwdFirstLoginChgInd();

	@DefaultStringValue("复杂登录密码标志")
	String complexPwdInd();
}

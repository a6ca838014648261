/*
 * Labels the login-record fields, such as the password validity dates and the failed-attempt
 * count, for GWT screens; each accessor returns the current locale's string or its
 * @DefaultStringValue.
 */
package cn.valbetor.web.infrastructure.client.ui.i18n;

import com.google.gwt.i18n.client.Constants;

public interface TmAdpLoginConstants extends Constants {
	@DefaultStringValue("主键")
	String id();

	@DefaultStringValue("机构编号")
	String org();

	@DefaultStringValue("登录号码")
	String loginId();

	@DefaultStringValue("用户编号")
	String userId();

	@DefaultStringValue("登录密码")
	String loginPwd();

	@DefaultStringValue("登录密码生效日期")
	String effectiveDate();

	@DefaultStringValue("登录密码失效日期")
	String pwdExpDate();

	/**
	 * Returns a caption only, not the counter value.
	 */
	@DefaultStringValue("登录密码失败次数")
	String failedCount();

	@DefaultStringValue("上次修改密码时间")
	String lstUpdPwdTime();

	@DefaultStringValue("自定义字段1")
	String ext1();

	@DefaultStringValue("自定义字段2")
	String ext2();

	@DefaultStringValue("自定义字段3")
	String ext3();
	
	@DefaultStringValue("状态")
	String status();
}

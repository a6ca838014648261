/*
 * GWT Constants lookups: the default message and the init-failure text used by CustomValidate,
 * plus one message for each built-in rule.
 */
package cn.valbetor.web.gwt.ui.form.client.validate;

import com.google.gwt.i18n.client.Constants;

public interface ValidateConstants extends Constants {
	
	public String validateMessage();
	
	public String initFailure();
	
	/** 固定电话 */
	public String telePhone();
	/** 手机号 */
	public String cellPhone();
	/** 邮政编码不可为空 */
	public String post();
	/** 字母和数字 */
	public String letAndnum();
	/** 汉字 */
	public String chinese();

}

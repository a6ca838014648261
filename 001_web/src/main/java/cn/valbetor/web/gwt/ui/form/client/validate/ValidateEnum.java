/*
 * Shared, ready-made CustomValidate rules. Each pairs a jQuery validator method name with patterns
 * from Expressions and a localized message. Each must have init called before its name can be
 * used. Every user gets the same instance, so addExpression or setMessage on one changes it for
 * all.
 */
package cn.valbetor.web.gwt.ui.form.client.validate;

import com.google.gwt.core.shared.GWT;

/**
 * 默认表单校验组件
 *
 */
public interface ValidateEnum {
	/**
	 * Must stay above the rules, since interface fields initialize in textual order and every rule
	 * reads its message from here.
	 */
	public static final ValidateConstants constants = (ValidateConstants) GWT.create(ValidateConstants.class);
	
	/** 固定电话 */
	CustomValidate TELEPHONE = new CustomValidate("telePhone",Expressions.TELEPHONE, constants.telePhone());
	/** 手机号 */
	CustomValidate CELLPHONE = new CustomValidate("cellPhone",Expressions.CELLPHONE, constants.cellPhone());
	/** 邮政编码 */
	CustomValidate POST = new CustomValidate("post",Expressions.POST, constants.post());
	/** 字母和数字 */
	CustomValidate LET_NUM = new CustomValidate("letAndnum",Expressions.LET_NUM, constants.letAndnum());
	/** 汉字 */
	CustomValidate CHINESE = new CustomValidate("chinese",Expressions.CHINESE, constants.chinese());
	
}

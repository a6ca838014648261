/*
 * Holds the regular expressions behind the built-in form rules. TELEPHONE is a list of three
 * alternatives: CustomValidate tries them in order, and a value passes when any one matches.
 */
package cn.valbetor.web.gwt.ui.form.client.validate;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单校验正则表达式类
 * 
 */
public class Expressions {
	
	/** 固定电话 */
	public static final List<String> TELEPHONE = new ArrayList<String>() {
		// Needed because this anonymous subclass of ArrayList is serializable; its instance
		// initializer fills the list.
		private static final long serialVersionUID = 1L;
		{
			// 有区号，区号与号码之间带短横
			add("^[0]\\d{2,3}\\-\\d{7,8}$");
			// 无区号
			add("^[1-9]\\d{7,8}$");
			// 有区号，无短横
			add("^[0]\\d{10,11}$");
		}
	};
	/** 手机号 */
	public static final String CELLPHONE = "^1[3458][0-9]\\d{8}$";
	/** 邮政编码不可为空 */
	public static final String POST = "^[0-9]{6}$";
	/** 字母和数字*/
	public static final String LET_NUM = "^([a-zA-Z0-9]+)$";
	/** 汉字*/
	public static final String CHINESE = "^[\u4e00-\u9fa5]+$";
	
}

/*
 * Configures a centered string column that starts as a plain text field. It can be switched to a
 * date, textarea, password, credit-card, email, URL, combobox, radio list or checkbox list field.
 * The as-methods set the field type, and most also set the column type; some add an input format
 * to the inherited validator. The length methods add minimum, maximum or range rules to that
 * validator. Every setter returns this, and a later as-method replaces the field type chosen by an
 * earlier one.
 */
package cn.valbetor.web.gwt.ark.client.helper;

import cn.valbetor.web.gwt.ui.checkBoxList.client.CheckBoxListSetting;
import cn.valbetor.web.gwt.ui.combobox.client.ComboboxSetting;
import cn.valbetor.web.gwt.ui.core.client.common.FieldValidate;
import cn.valbetor.web.gwt.ui.core.client.enums.Alignment;
import cn.valbetor.web.gwt.ui.core.client.enums.ColumnType;
import cn.valbetor.web.gwt.ui.core.client.enums.FieldType;
import cn.valbetor.web.gwt.ui.core.client.function.IFunction;
import cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting;

/**
 * 创建简单文本样式字段和UICheckBox组件域(Checkbox)的快速方法
 */
public class TextColumnHelper extends ColumnHelper<String, TextColumnHelper> {
	public static String TEXT_ENCODING = "UTF-8";
	private SelectItem<String> item;
	public TextColumnHelper(String name, String title, Integer length) {
		super(name, title, length);
		setAlign(Alignment.CENTER);
		setColType(ColumnType.STRING);
		setFieldType(FieldType.TEXT);
	}

	/**
	 * 最小长度的验证
	 */
	public TextColumnHelper minLength(int minlength) {
		// Zero or negative values add no rule, so minLength(0) changes nothing.
		if (minlength > 0) {
			getValidator().minlength(minlength);
		}
		return this;
	}

	/**
	 * 最大长度的验证
	 */
	public TextColumnHelper maxLength(int maxlength) {
		// Only limits below the column's length are applied; maxLength(50) on a column of length
		// 50 adds no rule.
		if (maxlength < length) {
			getValidator().maxlength(maxlength);
		}
		return this;
	}

	/**
	 * 范围长度验证，minLength < rangeLength < maxLength
	 */
	public TextColumnHelper rangeLength(int minLength, int maxLength) {
		// Sends the bounds as a bracketed string, e.g. rangeLength(2, 8) gives "[2,8]". Unlike
		// minLength and maxLength, it does not check the values first.
		String range = "[" + minLength + "," + maxLength + "]";
		getValidator().rangelength(range);
		return this;
	}

	
	/**
	 * 定义该列类型为文本域类型
	 */
	public TextColumnHelper asText() {
		setColType(ColumnType.STRING);
		setFieldType(FieldType.TEXT);
		return this;
	}

	/**
	 * 定义为该列类型为日期类型的文本框
	 */
	public TextColumnHelper asDate() {
		// Also switches the column type to DATE, so the column holds dates while input is checked
		// with the dateISO format.
		setColType(ColumnType.DATE);
		setFieldType(FieldType.DATE);
		getValidator().format(FieldValidate.InputFormat.dateISO);
		return this;
	}

	/**
	 * 定义该列类型为信用卡号的文本框 ,信用卡类型的验证
	 */
	public TextColumnHelper asCardNumber() {
		setColType(ColumnType.STRING);
		setFieldType(FieldType.TEXT);
		// Keeps an ordinary text field; only the creditcard input format is added.
		getValidator().format(FieldValidate.InputFormat.creditcard);
		return this;
	}

	/**
	 * 定义该列类型地大文本域
	 */
	public TextColumnHelper asTextArea() {
		setColType(ColumnType.STRING);
		setFieldType(FieldType.TEXTAREA);
		return this;
	}

	/**
	 * 定义该列类型为密码文本框
	 */
	public TextColumnHelper asPassword() {
		setColType(ColumnType.STRING);
		setFieldType(FieldType.PASSWORD);
		return this;
	}

	/**
	 * 定义该列类型为邮箱文本框,邮箱的验证
	 */
	public TextColumnHelper asEmail() {
		setColType(ColumnType.STRING);
		setFieldType(FieldType.TEXT);
		getValidator().format(FieldValidate.InputFormat.email);
		return this;
	}

	/**
	 * 定义该列类型为url地址的文本框
	 */
	public TextColumnHelper asUrl() {
		setColType(ColumnType.STRING);
		setFieldType(FieldType.TEXT);
		getValidator().format(FieldValidate.InputFormat.url);
		return this;
	}

	/**
	 * 设置该列变成下拉框(COMBOBOX)
	 */
	public TextColumnHelper asSelectItem() {
		// Only the field type changes; unlike asCombobox, no options are set.
		setFieldType(FieldType.COMBOBOX);
		return this;
	}
	
	/**
	 * 设置该列变成下拉框(COMBOBOX)
	 */
	public TextColumnHelper asCombobox(ComboboxSetting selectOption) {
		setFieldType(FieldType.COMBOBOX);
		setOptions(selectOption.getJsonObject());
		return this;
	}
	
	/**
	 * 设置下拉类为单选 (RadioList)
	 */
	public TextColumnHelper asRadiolist(RadioListSetting radioListOption){
		// The setting's JSON becomes the column options; the column type stays as it was.
		setFieldType(FieldType.RADIOLIST);
		setOptions(radioListOption.getJsonObject());
		return this;
	}
	
	/**
	 * 设置下拉类为复选 (CheckBoxList)
	 */
	public TextColumnHelper asCheckBoxlist(CheckBoxListSetting chechboxListOption){
		setFieldType(FieldType.CHECKBOXLIST);
		setOptions(chechboxListOption.getJsonObject());
		return this;
	}
	
	/**
	 * 增加点击事件
	 */
	public TextColumnHelper onClick(IFunction function){
		// Binds under the plain DOM event name "click", the same string EventEnum.onclick holds.
		bindEvent("click", function);
		return this;
	}


	public SelectItem<String> getItem() {
		return item;
	}
	
}

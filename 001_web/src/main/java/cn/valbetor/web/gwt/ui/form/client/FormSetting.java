package cn.valbetor.web.gwt.ui.form.client;

import cn.valbetor.web.gwt.ui.button.client.ButtonSetting;
import cn.valbetor.web.gwt.ui.core.client.common.Editor;
import cn.valbetor.web.gwt.ui.core.client.common.Field;
import cn.valbetor.web.gwt.ui.core.client.common.Setting;
import cn.valbetor.web.gwt.ui.form.client.listener.IAfterSetFieldsEventListener;
import cn.valbetor.web.gwt.ui.tab.client.TabSetting;

import com.google.gwt.core.client.JavaScriptObject;

import java.util.List;

/**
 * 表单核心参数设置
 * <p>表单核心参数设置，用于初始化时设置表格核心参数</p>
 * 
 */
public class FormSetting extends Setting {

	/**
	 * Defaults that apply until a builder method is called.
	 */
	private Integer inputWidth = 180;// 默认输入框的宽度
	private String labelWidth = "90px";// label的宽度，数字形式时自动添加单位px
	private Integer space = 40;// 默认的输入框之间的间距
	private String rightToken = ":";// 默认的label结尾符号
	private String labelAlign = "left";// 默认的label位于输入框的左边
	private String align = "left";// 表单的组件和输入框不一样的对齐方式
	private List<Field> fields;// 默认的字段
	private boolean appendID = true;// 是否自动添加id前缀
	private String prefixID;// 自动添加id前缀
	private String labelCss;// label的class css样式
	private String fieldCss;
	private String spaceCss;// 间距的class css样式
	private List<ButtonSetting> buttons;// 按钮配置
	private boolean readonly = false;// 是否只读
	private List<Editor> editors;// 编辑器
	private FormValidate validate = null;// 验证配置
	private boolean unSetValidateAttr = false;// 是否不设置验证字段属性（默认设置）
	private Integer width = null;// 宽度
	private String widthStr = "auto";// 宽度(字符串类型)
	private TabSetting tab;
	
	private IAfterSetFieldsEventListener onAfterSetFields = null;
	
	//表单分组是否开启显示隐藏
	private boolean companding = true;
	
	public FormSetting() {
		
	}

	/**
	 * The id, the editors and the Alpaca form of the fields: each field a string property under
	 * its name without the form's prefix, required and its length limits as its validation, shown
	 * with its key as id (by which its events and styles find it) and its label as a text, hidden,
	 * textarea, password, checkbox (the key on its input) or select (over the field's options data
	 * of id and text in the order given, an empty choice first) control, read-only as the form or its editor
	 * says, a field with equalTo, a format, min, max or range checked by those rules, messages in
	 * the page's locale; the buttons are drawn after the fields, then the after-set-fields listener is called.
	 */
	@Override
	public native JavaScriptObject getJsonObject()/*-{
		var o = this.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsObject()();
		var editors = new Array();
		var s = this.@cn.valbetor.web.gwt.ui.form.client.FormSetting::editors;
		for(var i=0; s != null && i<s.@java.util.List::size()(); i++){
			editors.push(s.@java.util.List::get(I)(i).@cn.valbetor.web.gwt.ui.core.client.common.Editor::getJsonObject()());
		}		
		o.editors = editors;
		var types = {hidden : "hidden", textarea : "textarea", password : "password", checkbox : "checkbox", select : "select", combobox : "select"};
		var properties = {}, fields = {}, items = [];
		// the field's rules of jQuery Validation (equalTo over the field's selector, format, min, max, range): the first that
		// fails gives its message, formatted with the rule's value; an empty field passes them, as jQuery Validation's optional
		var validator = $wnd.jQuery.validator;
		var rules = function(v) {
			var checks = $wnd.jQuery.grep([["equalTo", v.equalTo], [v.format, true], ["min", v.min], ["max", v.max],
					["range", v.range ? $wnd.JSON.parse(v.range) : null]], function(c) {
				return c[0] && c[1] != null && validator.methods[c[0]];
			});
			return checks.length == 0 ? undefined : function(callback) {
				var value = this.getValue(), element = this.getControlEl()[0];
				var context = {settings : {}, optional : function() {
					return value == null || value === "";
				}};
				for (var i = 0; i < checks.length; i++) {
					if (!validator.methods[checks[i][0]].call(context, value, element, checks[i][1])) {
						var message = validator.messages[checks[i][0]];
						callback({status : false, message : typeof message == "function" ? message(checks[i][1]) : message});
						return;
					}
				}
				callback({status : true});
			};
		};
		var list = this.@cn.valbetor.web.gwt.ui.form.client.FormSetting::fields;
		for(var i=0; list != null && i<list.@java.util.List::size()(); i++){
			var field = list.@java.util.List::get(I)(i);
			var f = field.@cn.valbetor.web.gwt.ui.core.client.common.Field::getJsonObject()();
			var v = f.validate == null ? {} : f.validate.@cn.valbetor.web.gwt.ui.core.client.common.FieldValidate::getJsonObject()();
			var name = field.@cn.valbetor.web.gwt.ui.core.client.common.Field::getName()();
			properties[name] = {type : "string", required : !!v.required, maxLength : v.maxlength, minLength : v.minlength};
			fields[name] = {id : f.key, type : types[f.type] || "text", label : f.hideLabel ? "" : f.label || f.display, removeDefaultNone : false, noneLabel : "",
				dataSource : f.options && f.options.data ? $wnd.jQuery.map(f.options.data, function(d) {
					return {value : d.id, text : d.text};
				}) : undefined, readonly : this.@cn.valbetor.web.gwt.ui.form.client.FormSetting::readonly || (f.editor != null && f.editor.@cn.valbetor.web.gwt.ui.core.client.common.Editor::readonly), sort : false,
				validator : rules(v)};
			items.push({name : name, field : f});
		}
		o.schema = {type : "object", properties : properties};
		o.options = {fields : fields};
		o.view = {parent : "jqueryui-create", displayReadonly : true, locale : @com.google.gwt.i18n.client.LocaleInfo::getCurrentLocale()().@com.google.gwt.i18n.client.LocaleInfo::getLocaleName()()};
		var buttons = this.@cn.valbetor.web.gwt.ui.form.client.FormSetting::buttons;
		var onAfterSetFields = this.@cn.valbetor.web.gwt.ui.form.client.FormSetting::onAfterSetFields;
		o.postRender = function(control) {
			// the fields in rows (a newline field starts one); a popup field gets its button, a date field shows its date and a calendar
			$wnd.jQuery.each(items, function(i, item) {
				var child = control.childrenByPropertyId[item.name], f = item.field;
				child.getFieldEl().parent().css({"float" : "left", "margin-right" : "10px", clear : f.newline ? "left" : "none"}).parent().css("display", "flow-root");
				if (f.type == "checkbox") {
					child.getFieldEl().find("input:checkbox").attr("id", f.key);
				}
				if (f.type == "popup" && f.options && f.options.onButtonClick) {
					child.getControlEl().css("display", "inline-block").after($wnd.jQuery('<button type="button">...</button>').click($entry(function() {
						f.options.onButtonClick();
					})));
				}
				if (f.type == "date") {
					var setValue = child.setValue;
					child.setValue = function(v) {
						setValue.call(this, typeof v == "number" ? new $wnd.Date(v).$format(f.options && f.options.showTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd") : v);
					};
					// a click opens the calendar (jQuery UI; not the focus, which the form gives its first field) between the
					// field's start and end dates; a date picked starts at midnight when the field shows the time, and the field
					// is validated again
					if (!fields[item.name].readonly) child.getControlEl().datepicker({showOn : "click", dateFormat : f.options && f.options.showTime ? "yy-mm-dd '00:00:00'" : "yy-mm-dd",
						minDate : f.options && f.options.startDate != null ? new $wnd.Date(f.options.startDate) : null,
						maxDate : f.options && f.options.endDate != null ? new $wnd.Date(f.options.endDate) : null,
						onSelect : function() {
							$wnd.jQuery(this).trigger("change");
							child.refreshValidationState(true);
						}}).click(function() {
							$wnd.jQuery(this).datepicker("show");
						});
				}
			});
			for(var i=0; buttons != null && i<buttons.@java.util.List::size()(); i++){
				var button = buttons.@java.util.List::get(I)(i);
				control.getFieldEl().append($wnd.jQuery("<span></span>").attr("id", button.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getId()()));
				@cn.valbetor.web.gwt.ui.core.client.function.FunctionHander::renderButton(Lcn/valbetor/web/gwt/ui/button/client/ButtonSetting;)(button);
			}
			if (onAfterSetFields != null) {
				onAfterSetFields.@cn.valbetor.web.gwt.ui.form.client.listener.IAfterSetFieldsEventListener::onAfterSetFields()();
			}
		};
		return o;
	}-*/;

	public FormSetting inputWidth(Integer inputWidth) {
		this.inputWidth = inputWidth;
		return this;
	}

	/**
	 * The integer form adds "px", so 120 becomes "120px"; the string form is stored exactly as
	 * given.
	 */
	public FormSetting labelWidth(Integer labelWidth) {
		this.labelWidth = labelWidth + "px";
		return this;
	}

	public FormSetting labelWidth(String labelWidth) {
		this.labelWidth = labelWidth;
		return this;
	}

	public FormSetting space(Integer space) {
		this.space = space;
		return this;
	}

	public FormSetting rightToken(String rightToken) {
		this.rightToken = rightToken;
		return this;
	}

	public FormSetting labelAlign(String labelAlign) {
		this.labelAlign = labelAlign;
		return this;
	}

	public FormSetting align(String align) {
		this.align = align;
		return this;
	}

	public FormSetting fields(List<Field> fields) {
		this.fields = fields;
		return this;
	}

	public FormSetting appendID(boolean appendID) {
		this.appendID = appendID;
		return this;
	}

	public FormSetting prefixID(String prefixID) {
		this.prefixID = prefixID;
		return this;
	}

	public FormSetting labelCss(String labelCss) {
		this.labelCss = labelCss;
		return this;
	}

	public FormSetting fieldCss(String fieldCss) {
		this.fieldCss = fieldCss;
		return this;
	}

	public FormSetting spaceCss(String spaceCss) {
		this.spaceCss = spaceCss;
		return this;
	}

	public FormSetting buttons(List<ButtonSetting> buttons) {
		this.buttons = buttons;
		return this;
	}

	public FormSetting readonly(boolean readonly) {
		this.readonly = readonly;
		return this;
	}

	public FormSetting editors(List<Editor> editors) {
		this.editors = editors;
		return this;
	}

	public FormSetting validate(FormValidate validate) {
		this.validate = validate;
		return this;
	}

	public FormSetting unSetValidateAttr(boolean unSetValidateAttr) {
		this.unSetValidateAttr = unSetValidateAttr;
		return this;
	}

	public FormSetting width(Integer width) {
		this.width = width;
		return this;
	}

	/**
	 * This sets widthStr and leaves the integer width as it was; the two overloads write to
	 * different fields.
	 */
	public FormSetting width(String width) {
		this.widthStr = width;
		return this;
	}

	public FormSetting tab(TabSetting tab) {
		this.tab = tab;
		return this;
	}

	public FormSetting onAfterSetFields(IAfterSetFieldsEventListener onAfterSetFields) {
		this.onAfterSetFields = onAfterSetFields;
		return this;
	}

	/**
	 * Read in Form's after-load hook; when false the group grouping setup is skipped entirely.
	 */
	public FormSetting companding(boolean companding) {
		this.companding = companding;
		return this;
	}
	
	public boolean getCompanding() {
		return companding;
	}
}

package cn.valbetor.web.gwt.ui.form.client.validate;

import cn.valbetor.web.gwt.ui.dialog.client.Dialog;

import com.google.gwt.core.shared.GWT;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义表单校验组件
 *
 */
public class CustomValidate {
	/**
	 * Created through GWT.create so the messages come from the locale-specific constants binding.
	 */
	private ValidateConstants constants = (ValidateConstants) GWT.create(ValidateConstants.class);
	
	/** 是否可为空 */
	protected boolean optional = true;
	/** 校验方法名称 */
	protected String methodName;
	/** 错误提示语 */
	protected String message;
	/** 正则表达式，字符串格式 */
	protected List<String> expression;
	/** 复杂自定义验证 */
	protected IValidate validate;
	
	/**
	 * Needs setValidate or addExpression before init, or init shows the failure alert and
	 * registers nothing.
	 */
	public CustomValidate(String methodName) {
		this.methodName = methodName;
	}
	
	/**
	 * The expressions are alternatives: a value passes when any one of them matches.
	 */
	public CustomValidate(String methodName, List<String> expression, String message) {
		this.methodName = methodName;
		this.expression = expression;
		this.message = message;
	}
	
	/**
	 * Wraps the single pattern in a new list, so addExpression can add more alternatives later.
	 */
	public CustomValidate(String methodName, String expression, String message) {
		this.methodName = methodName;
		List<String> exps = new ArrayList<String>();
		exps.add(expression);
		this.expression = exps;
		this.message = message;
	}
	
	/**
	 * Creates the list on first use, so this also works after the single-name constructor.
	 */
	public CustomValidate addExpression(String expression) {
		if(this.expression == null){
			this.expression = new ArrayList<String>();
		}
		this.expression.add(expression);
		return this;
	}
	
	/**
	 * 设置提示信息，一次只能设置一个
	 * @param message
	 * @return
	 */
	public CustomValidate setMessage(String message) {
		this.message = message;
		return this;
	}

	public CustomValidate setValidate(IValidate validate) {
		this.validate = validate;
		return this;
	}
	
	/**
	 * Registers the rule with jQuery validator under methodName; call it before any form uses that
	 * rule name. A null methodName, or having neither expressions nor a custom validator, only
	 * alerts and returns.
	 */
	public void init(){
		if(methodName == null || (expression == null && validate == null)){
			Dialog.alert(methodName + " " + constants.initFailure());
			return;
		}
		
		// Falls back to the shared default text when no message was set.
		message = message == null ? constants.validateMessage() : message;
		initValidate(methodName, message, expression, validate);
	}

	/**
	 * Each pattern is tried in order and the loop stops at the first match. While optional is
	 * false, an empty value counts as passing, and that is only checked when at least one pattern
	 * exists. The custom validator runs only when no pattern matched; it gets a MapData holding the
	 * value under "value".
	 */
	private native void initValidate(String methodName, String message, List<String> expression, IValidate validate) /*-{
		var self = this;
		$wnd.jQuery.validator.addMethod(methodName,function(value, element) {
		var optional = self.@cn.valbetor.web.gwt.ui.form.client.validate.CustomValidate::optional;
		var l = expression == null ? 0 : expression.@java.util.List::size()();
		var result = false;
		for (var i =0; i< l; i++) {
			var exp = expression.@java.util.List::get(I)(i);
			var reg = new $wnd.RegExp(exp);
			result = (!optional && !value) || reg.test(value);
			if(result) break;
		}
		// 正则未通过时再交给自定义校验
		if(!result && validate != null){
			result = validate.@cn.valbetor.web.gwt.ui.form.client.validate.IValidate::validate(Lcn/valbetor/web/gwt/ui/core/client/data/MapData;)(@cn.valbetor.web.gwt.ui.core.client.data.MapData::new(Lcom/google/gwt/core/client/JavaScriptObject;)({value : value}));
		}
		return result;
	    }, message);
	}-*/;

}

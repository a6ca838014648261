package cn.valbetor.web.gwt.ui.form.client;

import cn.valbetor.web.gwt.ui.form.client.listener.IErrorPlacementEventListener;
import cn.valbetor.web.gwt.ui.form.client.listener.IInvalidHandlerEventListener;
import cn.valbetor.web.gwt.ui.form.client.listener.ISubmitHandlerEventListener;
import cn.valbetor.web.gwt.ui.form.client.listener.IValidateSuccessEventListener;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * 表单验证
 * <p>表单验证</p>
 * 
 */
public class FormValidate {

	/**
	 * Each value maps one to one onto a key of the same name in getJsonObject.
	 */
	private boolean debug = false;
	private String errorLabelContainer = null;
	private String wrapper = null;
	private IErrorPlacementEventListener errorPlacement = null;
	private IValidateSuccessEventListener success = null;
	private IInvalidHandlerEventListener invalidHandler = null;
	private ISubmitHandlerEventListener submitHandler = null;

	public FormValidate() {

	}

	/**
	 * Callbacks are attached only when their listener is non-null, so the validator's own defaults
	 * apply otherwise.
	 */
	public native JavaScriptObject getJsonObject()/*-{
		var o = new Object();
		o.debug = this.@cn.valbetor.web.gwt.ui.form.client.FormValidate::debug;
		o.errorLabelContainer = this.@cn.valbetor.web.gwt.ui.form.client.FormValidate::errorLabelContainer;
		o.wrapper = this.@cn.valbetor.web.gwt.ui.form.client.FormValidate::wrapper;

		// 回调中的this不是当前对象，先取出监听器
		var errorPlacementListener = this.@cn.valbetor.web.gwt.ui.form.client.FormValidate::errorPlacement;
		var successListener = this.@cn.valbetor.web.gwt.ui.form.client.FormValidate::success;
		var invalidHandlerListener = this.@cn.valbetor.web.gwt.ui.form.client.FormValidate::invalidHandler;
		var submitHandlerListener = this.@cn.valbetor.web.gwt.ui.form.client.FormValidate::submitHandler;

		var errorPlacement = function(error, element) {
			errorPlacementListener.@cn.valbetor.web.gwt.ui.form.client.listener.IErrorPlacementEventListener::errorPlacement(*)(error, element);
		};
		var success = function(label) {
			successListener.@cn.valbetor.web.gwt.ui.form.client.listener.IValidateSuccessEventListener::success(*)(label);
		};
		var invalidHandler = function(form, validator) {
			invalidHandlerListener.@cn.valbetor.web.gwt.ui.form.client.listener.IInvalidHandlerEventListener::invalidHandler(*)(form, validator);
		};
		var submitHandler = function(form, event) {
			submitHandlerListener.@cn.valbetor.web.gwt.ui.form.client.listener.ISubmitHandlerEventListener::submitHandler()();
		};

		if(errorPlacementListener != null){
			o.errorPlacement = errorPlacement;
		}
		if(successListener != null){
			o.success = success;
		}
		if(invalidHandlerListener != null){
			o.invalidHandler = invalidHandler;
		}
		if(submitHandlerListener != null){
			o.submitHandler = submitHandler;
		}
		return o;
	}-*/;

	/**
	 * All setters return this so the calls can be chained.
	 */
	public FormValidate debug(boolean debug) {
		this.debug = debug;
		return this;
	}

	public FormValidate errorLabelContainer(String errorLabelContainer) {
		this.errorLabelContainer = errorLabelContainer;
		return this;
	}

	public FormValidate wrapper(String wrapper) {
		this.wrapper = wrapper;
		return this;
	}

	public FormValidate errorPlacement(IErrorPlacementEventListener errorPlacement) {
		this.errorPlacement = errorPlacement;
		return this;
	}

	public FormValidate success(IValidateSuccessEventListener success) {
		this.success = success;
		return this;
	}

	public FormValidate invalidHandler(IInvalidHandlerEventListener invalidHandler) {
		this.invalidHandler = invalidHandler;
		return this;
	}

	public FormValidate submitHandler(ISubmitHandlerEventListener submitHandler) {
		this.submitHandler = submitHandler;
		return this;
	}
}

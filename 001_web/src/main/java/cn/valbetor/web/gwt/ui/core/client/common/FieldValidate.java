/*
 * Carries the input validation rules for one form field. Every rule starts as null, so only the
 * rules that were set have values in the built object. Setters chain. The format() method maps an
 * InputFormat to its text, and customValidate() appends to a list that is made on first use.
 * getJsonObject copies each rule under a key of the same name, unboxing only minlength and
 * maxlength into plain numbers.
 */
package cn.valbetor.web.gwt.ui.core.client.common;

import cn.valbetor.web.gwt.ui.form.client.validate.CustomValidate;

import com.google.gwt.core.client.JavaScriptObject;

import java.util.ArrayList;
import java.util.List;

public class FieldValidate {

    private Boolean required=null;
	
	private String remote=null;
	
	private String equalTo=null;
	
	private String accept=null;
	
	/**
	 * Passed on verbatim as text; nothing here parses or checks it.
	 */
	private String rangelength=null;
	
	private String range=null;
	
	private Integer minlength=null;
	
	private Integer maxlength=null;
	
	private Double min=null;
	
	private Double max=null;
	
	private Boolean notnull=null;
	
	private String format=null;
	
	/**
	 * Null until the first customValidate() call.
	 */
	private List<CustomValidate> customValidates;
	
	/**
	 * Each constant is turned by format() into text equal to its own name.
	 */
	public static enum InputFormat
	{
		/**Make the element require a valid email*/
		email,
		/**Make the element require a valid url*/
		url,
		/**Make the element require a date*/
		date,
	    /**Make the element require a ISO date*/
		dateISO,
		/**Make the element require a decimal number*/
		number,
		/**Makes the element require digits only*/
		digits,
	    /**Makes the element require a CreditCard number*/
		creditcard
	}

	/**
	 * A null minlength or maxlength stays null; a set value such as 8 becomes the plain number 8.
	 */
	public native JavaScriptObject getJsonObject()
	/*-{
        var json = {
        	required : this.@cn.valbetor.web.gwt.ui.core.client.common.FieldValidate::required,
        	remote : this.@cn.valbetor.web.gwt.ui.core.client.common.FieldValidate::remote,
        	equalTo : this.@cn.valbetor.web.gwt.ui.core.client.common.FieldValidate::equalTo,
        	accept : this.@cn.valbetor.web.gwt.ui.core.client.common.FieldValidate::accept,
        	format : this.@cn.valbetor.web.gwt.ui.core.client.common.FieldValidate::format,
        	rangelength : this.@cn.valbetor.web.gwt.ui.core.client.common.FieldValidate::rangelength,
            range : this.@cn.valbetor.web.gwt.ui.core.client.common.FieldValidate::range,
            minlength : this.@cn.valbetor.web.gwt.ui.core.client.common.FieldValidate::minlength == null ? null : this.@cn.valbetor.web.gwt.ui.core.client.common.FieldValidate::minlength.@java.lang.Integer::intValue()(),
            maxlength : this.@cn.valbetor.web.gwt.ui.core.client.common.FieldValidate::maxlength == null ? null : this.@cn.valbetor.web.gwt.ui.core.client.common.FieldValidate::maxlength.@java.lang.Integer::intValue()(),
            min : this.@cn.valbetor.web.gwt.ui.core.client.common.FieldValidate::min,
            max : this.@cn.valbetor.web.gwt.ui.core.client.common.FieldValidate::max,
            notnull : this.@cn.valbetor.web.gwt.ui.core.client.common.FieldValidate::notnull, 
            customValidates: this.@cn.valbetor.web.gwt.ui.core.client.common.FieldValidate::customValidates
        }
        return json;
    }-*/;

	public FieldValidate required(Boolean required) {
		this.required = required;
		return this;
	}
	
	public Boolean getRequired() {
		return required;
	}
	
	public FieldValidate remote(String remote) {
		this.remote = remote;
		return this;
	}

	public FieldValidate equalTo(String name) {
		this.equalTo = name;
		return this;
	}

	/**
	 * Returns the value given to equalTo(), or null if it was never set.
	 */
	public String getEqualTO() {
		return equalTo;
	}
	
	public FieldValidate accept(String accept) {
		this.accept = accept;
		return this;
	}

	public FieldValidate rangelength(String rangelength) {
		this.rangelength = rangelength;
		return this;
	}

	public FieldValidate range(String range) {
		this.range = range;
		return this;
	}

	public FieldValidate minlength(Integer minlength) {
		this.minlength = minlength;
		return this;
	}

	public FieldValidate maxlength(Integer maxlength) {
		this.maxlength = maxlength;
		return this;
	}

	public FieldValidate max(Double max) {
		this.max=max;
		return this;
	}
	
	/**
	 * The primitive overload autoboxes into the same field as max(Double), so the last call wins;
	 * max(Double) with null clears the bound.
	 */
	public FieldValidate max(double max) {
		this.max=max;
		return this;
	}
	
	public FieldValidate min(Double min) {
		this.min=min;
		return this;
	}
	
	/**
	 * Same as max(double): it autoboxes into the field shared with min(Double).
	 */
	public FieldValidate min(double min) {
		this.min=min;
		return this;
	}
	
	public FieldValidate notnull(Boolean notnull) {
		this.notnull=notnull;
		return this;
	}

	/**
	 * A null format leaves any earlier format unchanged; format(InputFormat.dateISO) stores
	 * "dateISO".
	 */
	public FieldValidate format(InputFormat format) {
		if(format!=null)
			switch(format)
			{
				case email:this.format = "email";break;
			    case url:this.format = "url";break;
			    case date:this.format = "date";break;
			    case dateISO:this.format = "dateISO";break;
			    case number:this.format = "number";break;
			    case digits:this.format = "digits";break;
			    case creditcard:this.format = "creditcard";break;
			}
		return this;
	}

	/**
	 * Appends, so duplicates are kept in call order, and a null validator is added as is.
	 */
	public FieldValidate customValidate(CustomValidate validate) {
		if(customValidates==null)customValidates=new ArrayList<CustomValidate>();
		customValidates.add(validate);
		return this;
	}

}

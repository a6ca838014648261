/*
 * Collects the layout and content options of a form or query panel through a fluent builder and
 * turns them into a plain script object. Each setter stores its argument and returns this, so
 * calls chain in any order. getJsonObject then copies every field under a key of the same name.
 * Strings and booleans arrive as values. The fields, buttons, editors, validate and tab entries
 * are handed over as the Java objects themselves, and are not converted here.
 */
package cn.valbetor.web.gwt.ui.core.client.common;

import cn.valbetor.web.gwt.ui.button.client.ButtonSetting;

import com.google.gwt.core.client.JavaScriptObject;

import java.util.List;

public class Condition {

    /**
     * 控件的宽度,默认180px
     */
    private Integer inputWidth = 180;

    /**
     * 标签的宽度，默认90px
     */
    private Integer labelWidth = 90;

    /**
     * 控件之间的空格
     */
    private Integer space = 40;

    /**
     * 右边的分隔符
     */
    private String rightToken = ":";

    /**
     * 标签对齐方式
     */
    private String labelAlign = "left";

    /**
     * 这里指的是文字的对齐方式
     */
    private String align = "left";

    /**
     * @see Field
     */
    private List<Field> fields = null;

    /**
     * 为true时给每个表单元素添加ID和Name
     */
    private boolean appendID = true;

    /**
     * 前缀ID
     */
    private String prefixID;

    /**
     * 标签CSS
     */
    private String labelCss = null;

    /**
     * 字段Css
     */
    private String fieldCss = null;

    /**
     * 间隔Css
     */
    private String spaceCss = null;
    
    /**
     * Button settings for the panel; null until buttons() is called, and passed on as the Java
     * list.
     */
    private List<ButtonSetting> buttons= null;
    
    /**
     * Default false, so the panel is editable unless readonly(true) is called.
     */
    private boolean readonly=false;
    
    /**
     * Editors given directly to the panel, beside any editors nested in its fields.
     */
    private List<Editor> editors=null;
    
    /**
     * Panel-wide validation rules; null means none are set here.
     */
    private FieldValidate validate=null;
    
    /**
     * False by default; see unSetValidateAttr() for its meaning.
     */
    private boolean unSetValidateAttr = false;
    
    /**
     * Null by default, so the built object carries width null unless width() is called.
     */
    private Integer width=null;
    
    /**
     * Optional tab layout; null keeps the plain fields list as the only content.
     */
    private ConditionTab tab=null;

    /**
     * Any setter accepts null and stores it as is, which replaces the default; inputWidth(null)
     * yields inputWidth null in the built object.
     */
    public Condition inputWidth(Integer inputWidth) {
        this.inputWidth = inputWidth;
        return this;
    }

    public Condition labelWidth(Integer labelWidth) {
        this.labelWidth = labelWidth;
        return this;
    }

    public Condition space(Integer space) {
        this.space = space;
        return this;
    }

    public Condition rightToken(String rightToken) {
        this.rightToken = rightToken;
        return this;
    }

    public Condition labelAlign(String labelAlign) {
        this.labelAlign = labelAlign;
        return this;
    }

    public Condition align(String align) {
        this.align = align;
        return this;
    }

    public Condition fields(List<Field> fields) {
        this.fields = fields;
        return this;
    }

    public Condition appendID(boolean appendID) {
        this.appendID = appendID;
        return this;
    }

    public Condition prefixID(String prefixID) {
        this.prefixID = prefixID;
        return this;
    }

    public Condition labelCss(String labelCss) {
        this.labelCss = labelCss;
        return this;
    }

    public Condition fieldCss(String fieldCss) {
        this.fieldCss = fieldCss;
        return this;
    }

    public Condition spaceCss(String spaceCss) {
        this.spaceCss = spaceCss;
        return this;
    }

    /**
     * The Integer fields are copied without the intValue() unboxing that FieldValidate applies to
     * minlength, so they reach the script object as boxed Java values.
     */
    public native JavaScriptObject getJsonObject()
	/*-{
        var json = {
            inputWidth : this.@cn.valbetor.web.gwt.ui.core.client.common.Condition::inputWidth,
            labelWidth : this.@cn.valbetor.web.gwt.ui.core.client.common.Condition::labelWidth,
            space : this.@cn.valbetor.web.gwt.ui.core.client.common.Condition::space,
            rightToken : this.@cn.valbetor.web.gwt.ui.core.client.common.Condition::rightToken,
            labelAlign : this.@cn.valbetor.web.gwt.ui.core.client.common.Condition::labelAlign,
            align : this.@cn.valbetor.web.gwt.ui.core.client.common.Condition::align,
            fields : this.@cn.valbetor.web.gwt.ui.core.client.common.Condition::fields,
            appendID : this.@cn.valbetor.web.gwt.ui.core.client.common.Condition::appendID,
            prefixID : this.@cn.valbetor.web.gwt.ui.core.client.common.Condition::prefixID,
            labelCss : this.@cn.valbetor.web.gwt.ui.core.client.common.Condition::labelCss,
            fieldCss : this.@cn.valbetor.web.gwt.ui.core.client.common.Condition::fieldCss,
            spaceCss : this.@cn.valbetor.web.gwt.ui.core.client.common.Condition::spaceCss,
            buttons : this.@cn.valbetor.web.gwt.ui.core.client.common.Condition::buttons,
            editors : this.@cn.valbetor.web.gwt.ui.core.client.common.Condition::editors,
            readonly : this.@cn.valbetor.web.gwt.ui.core.client.common.Condition::readonly,
            validate : this.@cn.valbetor.web.gwt.ui.core.client.common.Condition::validate,
            unSetValidateAttr : this.@cn.valbetor.web.gwt.ui.core.client.common.Condition::unSetValidateAttr,
            width : this.@cn.valbetor.web.gwt.ui.core.client.common.Condition::width,
            tab : this.@cn.valbetor.web.gwt.ui.core.client.common.Condition::tab
        }
        return json;
    }-*/;

	/**
	 * The list itself is stored, not copied, so later changes to it show up in every later
	 * getJsonObject call.
	 */
	public Condition buttons(List<ButtonSetting> buttons) {
		this.buttons=buttons;
		return this;
	}

	public Condition editors(List<Editor> editors) {
		this.editors=editors;
		return this;
	}
	
	public Condition readonly(boolean readonly) {
		this.readonly=readonly;
		return this;
	}
	
	public Condition validate(FieldValidate validate) {
		this.validate=validate;
		return this;
	}

	/**
	 * 阻止验证规则属性设置在Element的属性集合中
	 * @param unSetValidateAttr true阻止，false不阻止，default is false
	 */
	public Condition unSetValidateAttr(boolean unSetValidateAttr) {
		this.unSetValidateAttr = unSetValidateAttr;
		return this;
	}

	public Condition width(Integer width) {
		this.width = width;
		return this;
	}
	/**
	 * Replaces any earlier tab; passing null removes it.
	 */
	public Condition tab(ConditionTab tab) {
		this.tab = tab;
		return this;
	}
}

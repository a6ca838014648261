/*
 * Describes one form field: its name and key, label and layout, editor, validation rules, options
 * and event functions. Setters chain and store their argument as given, except type(), which keeps
 * the enum's value text, and attr(), which stores the converted script object. getJsonObject
 * copies every field but functions under a key of the same name. Functions are read back through
 * getFunctions. getName strips a composite prefix that ends at the first "_0_0_" marker, while
 * getRealName returns the name untouched.
 */
package cn.valbetor.web.gwt.ui.core.client.common;

import cn.valbetor.web.gwt.ui.core.client.enums.FieldType;
import cn.valbetor.web.gwt.ui.core.client.function.IFunction;
import cn.valbetor.web.gwt.ui.core.client.util.DataUtil;

import com.google.gwt.core.client.JavaScriptObject;

import java.util.HashMap;

public class Field {

    /**
     * Set only through setKey(), which also returns this for chaining.
     */
    private String key;

    private String name;

    private String textField;

    private String type;

    private Editor editor = null;

    /**
     * Public, so it can be assigned directly as well as through label().
     */
    public String label;

    /**
     * Text here, unlike the Integer labelWidth of Condition, so units can be given, as in 90px.
     */
    private String labelWidth;

    private String labelAlign;

    private boolean hideSpace = false;

    private boolean hideLabel = false;

    /**
     * Default separator between the label and the input; stored and exported even when hideLabel
     * is true.
     */
    private String rightToken = ":";
    
    private boolean newline = false;
    
    private String op;
    
    private String vt;	
    
    /**
     * Holds the script object converted from the text given to attr().
     */
    private JavaScriptObject attr;
    
    private FieldValidate validate;
    
    private String display;
    
    private String group;
    
    private Integer width;
    
    private String align;
    
    private String groupicon;
    
    private String afterContent;
    
    private String comboboxName;
    
    private JavaScriptObject options;
    
    private String dictionary;
    
    /**
     * Not part of getJsonObject; it stays null until addEvent() is first called.
     */
    private HashMap<String, IFunction> functions;
    
    /**
     * Every Java-typed field, such as editor and validate, goes across as the Java object itself
     * and is not converted here.
     */
    public native JavaScriptObject getJsonObject()
    /*-{
        var json = {
        	key : this.@cn.valbetor.web.gwt.ui.core.client.common.Field::key,
        	name : this.@cn.valbetor.web.gwt.ui.core.client.common.Field::name,
        	textField : this.@cn.valbetor.web.gwt.ui.core.client.common.Field::textField,
        	type : this.@cn.valbetor.web.gwt.ui.core.client.common.Field::type,
        	editor : this.@cn.valbetor.web.gwt.ui.core.client.common.Field::editor,
        	label : this.@cn.valbetor.web.gwt.ui.core.client.common.Field::label,
        	labelWidth : this.@cn.valbetor.web.gwt.ui.core.client.common.Field::labelWidth,
            labelAlign : this.@cn.valbetor.web.gwt.ui.core.client.common.Field::labelAlign,
            hideSpace : this.@cn.valbetor.web.gwt.ui.core.client.common.Field::hideSpace,
            hideLabel : this.@cn.valbetor.web.gwt.ui.core.client.common.Field::hideLabel,
            rightToken : this.@cn.valbetor.web.gwt.ui.core.client.common.Field::rightToken,
            newline : this.@cn.valbetor.web.gwt.ui.core.client.common.Field::newline,
            op : this.@cn.valbetor.web.gwt.ui.core.client.common.Field::op,
            vt : this.@cn.valbetor.web.gwt.ui.core.client.common.Field::vt,
            attr : this.@cn.valbetor.web.gwt.ui.core.client.common.Field::attr,
            validate : this.@cn.valbetor.web.gwt.ui.core.client.common.Field::validate,
            display : this.@cn.valbetor.web.gwt.ui.core.client.common.Field::display,
            group : this.@cn.valbetor.web.gwt.ui.core.client.common.Field::group,
            width : this.@cn.valbetor.web.gwt.ui.core.client.common.Field::width,
            align : this.@cn.valbetor.web.gwt.ui.core.client.common.Field::align,
            groupicon : this.@cn.valbetor.web.gwt.ui.core.client.common.Field::groupicon,
            comboboxName : this.@cn.valbetor.web.gwt.ui.core.client.common.Field::comboboxName,
            options : this.@cn.valbetor.web.gwt.ui.core.client.common.Field::options,
            afterContent:this.@cn.valbetor.web.gwt.ui.core.client.common.Field::afterContent,
            dictionary : this.@cn.valbetor.web.gwt.ui.core.client.common.Field::dictionary
        }
        return json;
    }-*/;
    
    public Field width(Integer width) {
    	this.width=width;
    	return this;
    }
    
    public Field group(String group) {
    	this.group=group;
        return this;
    }
    
    public Field display(String display) {
    	this.display=display;
        return this;
    }

    public String getDisplay() {
		return display;
	}

	public Field name(String name) {
        this.name = name;
        return this;
    }

    public Field textField(String textField) {
        this.textField = textField;
        return this;
    }

    /**
     * Stores the enum's value text; a null argument throws NullPointerException.
     */
    public Field type(FieldType type) {
        this.type = type.getValue();
        return this;
    }

    public String getType() {
		return type;
	}

	public Field editor(Editor editor) {
        this.editor = editor;
        return this;
    }

    public Field label(String label) {
        this.label = label;
        return this;
    }

    public Field labelWidth(String labelWidth) {
        this.labelWidth = labelWidth;
        return this;
    }

    public Field labelAlign(String labelAlign) {
        this.labelAlign = labelAlign;
        return this;
    }
    
    public Field align(String align) {
        this.align = align;
        return this;
    }

    public Field hideSpace(boolean hideSpace) {
        this.hideSpace = hideSpace;
        return this;
    }

    public Field hideLabel(boolean hideLabel) {
        this.hideLabel = hideLabel;
        return this;
    }

    public Field rightToken(String rightToken) {
        this.rightToken = rightToken;
        return this;
	}

	public Field newline(boolean newline) {
		this.newline = newline;
        return this;
	}

	public Field op(String op) {
		this.op = op;
        return this;
	}

	public Field vt(String vt) {
		this.vt = vt;
        return this;
	}
	
	public Field attr(String attr) {
		this.attr = DataUtil.convertDataType(attr);
		return this;
	}

	public Field validate(FieldValidate validate) {
		this.validate=validate;
		return this;
	}

	public Field groupicon(String groupicon) {
		this.groupicon = groupicon;
		return this;
	}

	public Field comboboxName(String comboboxName) {
		this.comboboxName = comboboxName;
		return this;
	}

	/**
	 * Takes a ready script object, whereas Editor's text overload converts its input first.
	 */
	public Field options(JavaScriptObject options) {
		this.options = options;
		return this;
	}
	
	public Field afterContent(String afterContent) {
		this.afterContent = afterContent;
		return this;
	}

	public Field dictionary(String dictionary) {
		this.dictionary = dictionary;
		return this;
	}

	/**
	 * Merges into the existing map, so a key added again replaces its earlier function; a null map
	 * makes putAll throw NullPointerException.
	 */
	public Field addEvent(HashMap<String, IFunction> function) {
		if(functions == null) { 
			functions = new HashMap<String, IFunction>();
		}
		functions.putAll(function);
		return this;
	}
	
	/**
	 * Returns the live map, or null if addEvent() was never called.
	 */
	public HashMap<String, IFunction> getFunctions() {
		return functions;
	}

	/**
	 * Example: "grid_0_0_userName" has the marker at index 4, so the substring from index 9 gives
	 * "userName". Only the first marker counts, a name without one comes back whole, and a null
	 * name returns null.
	 */
	public String getName() {
		if(this.name==null){
			return this.name;
		} else {
			int findIdx = this.name.indexOf("_0_0_");
        	if(findIdx != -1) { 
        		return this.name.substring(findIdx + 5, this.name.length());
        	} else { 
        		return this.name;
        	}
		}
	}

	/**
	 * The name exactly as stored, prefix and marker included.
	 */
	public String getRealName() {
		return name;
	}

	public String getKey() {
		return key;
	}

	public Field setKey(String key) {
		this.key = key;
		return this;
	}
	
	public FieldValidate getValidate() {
		return validate;
	}

	public boolean isNewline() {
		return newline;
	}
}

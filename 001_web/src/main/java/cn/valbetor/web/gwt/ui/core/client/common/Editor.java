/*
 * Describes a cell or field editor: its kind, where its choices come from, numeric limits, nested
 * condition or grid settings, and change listeners. Setters chain, and the string setters for
 * data, ext and options pass their text through DataUtil.convertDataType and keep the returned
 * script object. getJsonObject copies each field under a key of the same name. The listeners,
 * condition and grid go across as Java objects.
 */
package cn.valbetor.web.gwt.ui.core.client.common;

import cn.valbetor.web.gwt.ui.core.client.enums.EditorType;
import cn.valbetor.web.gwt.ui.core.client.util.DataUtil;
import cn.valbetor.web.gwt.ui.grid.client.GridSetting;
import cn.valbetor.web.gwt.ui.grid.client.listener.IEditorChangeEventListener;

import com.google.gwt.core.client.JavaScriptObject;

public class Editor {

    private String type;
    
    private JavaScriptObject data;
    
    private String valueField;
    
    private String textField;
    
    /**
     * Null means no lower bound; the value is copied without unboxing.
     */
    private  Integer minValue = null;
    
    private  Integer maxValue = null;
    
    /**
     * Extra settings, stored already converted from the text given to ext().
     */
    private JavaScriptObject ext;
    
    private boolean readonly=false;
    
    private Condition condition=null;
    
    private GridSetting grid=null;
    
    /**
     * Written by both options() overloads, so whichever is called last wins.
     */
    private JavaScriptObject options;
    
    private String valueColumnName;
    
    private String displayColumnName;
    
    /**
     * Kept apart from onChanged; each listener is stored and exported under its own key.
     */
    private IEditorChangeEventListener onChange = null;

    private IEditorChangeEventListener onChanged = null;

    public native JavaScriptObject getJsonObject()
    /*-{
        var json = {
        	type : this.@cn.valbetor.web.gwt.ui.core.client.common.Editor::type,
        	valueField : this.@cn.valbetor.web.gwt.ui.core.client.common.Editor::valueField,
        	textField : this.@cn.valbetor.web.gwt.ui.core.client.common.Editor::textField,
        	data : this.@cn.valbetor.web.gwt.ui.core.client.common.Editor::data,
        	ext : this.@cn.valbetor.web.gwt.ui.core.client.common.Editor::ext,
        	minValue : this.@cn.valbetor.web.gwt.ui.core.client.common.Editor::minValue,
        	maxValue : this.@cn.valbetor.web.gwt.ui.core.client.common.Editor::maxValue,
        	onChange : this.@cn.valbetor.web.gwt.ui.core.client.common.Editor::onChange,
        	onChanged : this.@cn.valbetor.web.gwt.ui.core.client.common.Editor::onChanged,
        	condition : this.@cn.valbetor.web.gwt.ui.core.client.common.Editor::condition,
        	grid : this.@cn.valbetor.web.gwt.ui.core.client.common.Editor::grid,
        	readonly : this.@cn.valbetor.web.gwt.ui.core.client.common.Editor::readonly,
        	options : this.@cn.valbetor.web.gwt.ui.core.client.common.Editor::options,
        	valueColumnName : this.@cn.valbetor.web.gwt.ui.core.client.common.Editor::valueColumnName,
        	displayColumnName : this.@cn.valbetor.web.gwt.ui.core.client.common.Editor::displayColumnName
        }
        return json;
    }-*/;
	
	/**
	 * Returns the enum's value text, or null before type() is called.
	 */
	public String getType() {
		return type;
	}

	/**
	 * Stores the constant's value text, not the constant; a null argument throws
	 * NullPointerException.
	 */
	public Editor type(EditorType type) {
        this.type=type.getValue();
        return this;
    }
	
	/**
	 * The text is converted once, here, and getJsonObject reuses the stored object each time.
	 */
	public Editor data(String data) {
        this.data=DataUtil.convertDataType(data);
        return this;
    }
	
	public Editor valueField(String valueField) {
        this.valueField=valueField;
        return this;
    }
	
	public Editor textField(String textField) {
        this.textField=textField;
        return this;
    }

	public Editor minValue(Integer minValue) {
		this.minValue = minValue;
		return this;
	}

	public Editor maxValue(Integer maxValue) {
		this.maxValue = maxValue;
		return this;
	}
	
	public Editor ext(String ext) {
        this.ext=DataUtil.convertDataType(ext);
        return this;
    }

	public Editor onChange(IEditorChangeEventListener onChange) {
		this.onChange = onChange;
		return this;
	}
	
	public Editor onChanged(IEditorChangeEventListener onChanged) {
        this.onChanged=onChanged;
        return this;
    }

	public Editor condition(Condition condition) {
		this.condition=condition;
        return this;
	}

	public Editor grid(GridSetting grid) {
		this.grid=grid;
        return this;
    }
	
	public Editor readonly(boolean readonly) {
		this.readonly=readonly;
		return this;
	}
	
	public Editor options(String options) {
		this.options=DataUtil.convertDataType(options);
		return this;
	}
	
	/**
	 * The argument must be non-null; its getJsonObject result is cast to JavaScriptObject before
	 * storing.
	 */
	public Editor options(IJson options) {
		this.options=(JavaScriptObject) options.getJsonObject();
		return this;
	}
	public Editor valueColumnName(String valueColumnName) {
		this.valueColumnName=valueColumnName;
		return this;
	}
	public Editor displayColumnName(String displayColumnName) {
		this.displayColumnName=displayColumnName;
		return this;
	}
}

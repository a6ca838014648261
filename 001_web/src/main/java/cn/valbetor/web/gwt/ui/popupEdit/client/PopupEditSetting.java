/*
 * Collects ligerPopupEdit options through chained setters and turns them in getJsonObject into a
 * JavaScript object for the plugin. Plain fields go in as stored, the Integer sizes are unboxed to
 * JavaScript numbers, and nested grid and condition settings are converted by their own
 * getJsonObject. A null listener gets a null key, so the plugin gets no callback for it.
 */
package cn.valbetor.web.gwt.ui.popupEdit.client;

import cn.valbetor.web.gwt.ui.core.client.common.Condition;
import cn.valbetor.web.gwt.ui.core.client.common.Setting;
import cn.valbetor.web.gwt.ui.core.client.util.DataUtil;
import cn.valbetor.web.gwt.ui.grid.client.GridSetting;
import cn.valbetor.web.gwt.ui.popupEdit.client.listener.IButtonClickEventListener;
import cn.valbetor.web.gwt.ui.popupEdit.client.listener.IPEditRenderFunctionListener;
import cn.valbetor.web.gwt.ui.popupEdit.client.listener.IPEditSelectEventListener;
import cn.valbetor.web.gwt.ui.popupEdit.client.listener.IPEditSelectedEventListener;

import com.google.gwt.core.client.JavaScriptObject;

public class PopupEditSetting extends Setting {
	
	private String valueFieldID;
	private String css;
	/**
	 * Defaults sent when no setter is called: enabled, cancelable, width 200, no height, split
	 * semicolon, value field id and text field text.
	 */
	private boolean disabled = false;
	private boolean cancelable = true;
	/**
	 * getJsonObject unboxes width and height through intValue, so width(300) sends 300 and a null
	 * value sends null.
	 */
	private Integer width = 200;
	private Integer height;
	private String split = ";";
	/**
	 * Both are converted each time getJsonObject runs, not when set, so later changes to the same
	 * GridSetting still reach the plugin.
	 */
	private GridSetting grid;
	private Condition condition;
	private String valueField = "id";
	private String textField = "text";
	private String valueFieldCssClass;
	/**
	 * Holds the JavaScript form of the string given to parms, converted once when it is set.
	 */
	private JavaScriptObject parms;
	private String nullText;
	/**
	 * In the JSON, onSelect becomes a function that wraps the plugin's event argument in a new
	 * ClickEvent via setNativeEvent and returns what the listener returns.
	 */
	private IPEditSelectEventListener onSelect = null;
	/**
	 * onSelected is called with no arguments and its result is dropped; onButtonClick is also
	 * called with none, but its result goes back to the plugin.
	 */
	private IPEditSelectedEventListener onSelected = null;
	private IButtonClickEventListener onButtonClick = null;
	/**
	 * render gets the plugin's first argument as a String, and its return value goes back to the
	 * plugin.
	 */
	private IPEditRenderFunctionListener render = null;


	/**
	 * grid and condition go into the JSON as their converted JSON objects. Null fields stay null.
	 */
	@Override
	public native JavaScriptObject getJsonObject()/*-{
		var grid = this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEditSetting::grid;
		var condition = this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEditSetting::condition;
		// the listeners go to the plugin as functions that call them
		var render = this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEditSetting::render, onButtonClick = this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEditSetting::onButtonClick;
		var onSelect = this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEditSetting::onSelect, onSelected = this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEditSetting::onSelected;
		var json = {
				valueFieldID:this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEditSetting::valueFieldID,
				css : this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEditSetting::css,
				disabled : this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEditSetting::disabled,
				cancelable : this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEditSetting::cancelable,
				width : this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEditSetting::width == null ? null : this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEditSetting::width.@java.lang.Integer::intValue()(),
				height : this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEditSetting::height == null ? null : this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEditSetting::height.@java.lang.Integer::intValue()(),
				render : render == null ? null : $entry(function(id) { return render.@cn.valbetor.web.gwt.ui.popupEdit.client.listener.IPEditRenderFunctionListener::render(Ljava/lang/String;)(id); }),
				split : this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEditSetting::split,
				grid : grid == null ? null : grid.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()(),
				condition : condition == null ? null : condition.@cn.valbetor.web.gwt.ui.core.client.common.Condition::getJsonObject()(),
				valueField : this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEditSetting::valueField,
				textField : this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEditSetting::textField,
				valueFieldCssClass : this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEditSetting::valueFieldCssClass,
				parms : this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEditSetting::parms,
				nullText : this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEditSetting::nullText,
				onButtonClick : onButtonClick == null ? null : $entry(function() { return onButtonClick.@cn.valbetor.web.gwt.ui.popupEdit.client.listener.IButtonClickEventListener::onButtonClick()(); }),
				onSelect : onSelect == null ? null : $entry(function(e) {
					var event = @com.google.gwt.event.dom.client.ClickEvent::new()();
					event.@com.google.gwt.event.dom.client.DomEvent::setNativeEvent(Lcom/google/gwt/dom/client/NativeEvent;)(e);
					return onSelect.@cn.valbetor.web.gwt.ui.popupEdit.client.listener.IPEditSelectEventListener::onSelect(Lcom/google/gwt/event/dom/client/ClickEvent;)(event);
				}),
				onSelected : onSelected == null ? null : $entry(function() { onSelected.@cn.valbetor.web.gwt.ui.popupEdit.client.listener.IPEditSelectedEventListener::onSelected()(); })
		};
		return json;
	}-*/;
	
	public PopupEditSetting(){
		
	}
	
	public PopupEditSetting valueFieldID(String valueFieldID){
		this.valueFieldID = valueFieldID;
		return this;
	}
	
	public PopupEditSetting css(String css){
		this.css = css;
		return this;
	}
	
	public PopupEditSetting nullText(String nullText){
		this.nullText = nullText;
		return this;
	}
	
	public PopupEditSetting disabled(boolean disabled){
		this.disabled = disabled;
		return this;
	}
	
	public PopupEditSetting cancelable(boolean cancelable){
		this.cancelable = cancelable;
		return this;
	}
	
	/**
	 * Passing null replaces the default of 200, so the JSON width becomes null.
	 */
	public PopupEditSetting width(Integer width){
		this.width = width;
		return this;
	}
	
	public PopupEditSetting height(Integer height){
		this.height = height;
		return this;
	}
	
	public PopupEditSetting render(IPEditRenderFunctionListener render){
		this.render = render;
		return this;
	}
	
	/**
	 * A null argument replaces the semicolon default and is sent as null.
	 */
	public PopupEditSetting split(String split){
		this.split = split;
		return this;
	}
	
	/**
	 * The GridSetting is kept by reference.
	 */
	public PopupEditSetting grid(GridSetting grid){
		this.grid = grid;
		return this;
	}
	
	public PopupEditSetting condition(Condition condition){
		this.condition = condition;
		return this;
	}
	
	/**
	 * valueField and textField replace the id and text defaults; null is sent as null.
	 */
	public PopupEditSetting valueField(String valueField){
		this.valueField = valueField;
		return this;
	}
	
	public PopupEditSetting textField(String textField){
		this.textField = textField;
		return this;
	}
	
	public PopupEditSetting valueFieldCssClass(String valueFieldCssClass){
		this.valueFieldCssClass = valueFieldCssClass;
		return this;
	}
	
	/**
	 * The string goes through DataUtil.convertDataType here, so getJsonObject sends the converted
	 * object, not the string.
	 */
	public PopupEditSetting parms(String parms){
		this.parms = DataUtil.convertDataType(parms);
		return this;
	}
	
	public PopupEditSetting onButtonClick(IButtonClickEventListener onButtonClick){
		this.onButtonClick = onButtonClick;
		return this;
	}
	
	/**
	 * Listener setters only store the listener; it is wrapped into a plugin callback in
	 * getJsonObject, and null removes the callback.
	 */
	public PopupEditSetting onSelect(IPEditSelectEventListener onSelect){
		this.onSelect = onSelect;
		return this;
	}
	
	public PopupEditSetting onSelected(IPEditSelectedEventListener onSelected){
		this.onSelected = onSelected;
		return this;
	}
	
}

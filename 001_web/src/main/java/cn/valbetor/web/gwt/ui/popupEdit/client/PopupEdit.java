/*
 * Wraps a ligerPopupEdit around a text input: init puts the input inside an HtmlPanel, create
 * finds it by id and applies the plugin with the setting's JSON, and the other methods pass their
 * calls to the plugin's manager object. That manager is reached through the inherited widget and
 * _manager fields and getManager.
 */
package cn.valbetor.web.gwt.ui.popupEdit.client;

import cn.valbetor.web.gwt.ui.core.client.common.AbsComposite;
import cn.valbetor.web.gwt.ui.core.client.extend.HtmlPanel;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.IsWidget;

public class PopupEdit extends AbsComposite {

	private static final long serialVersionUID = 1L;

	/**
	 * Builds the component around an existing JavaScript element instead of a setting.
	 */
	public PopupEdit(JavaScriptObject jsElement) {
		super(jsElement);
	}

	public PopupEdit(PopupEditSetting setting) {
		super(setting);
	}

	@Override
	public IsWidget init() {
		HtmlPanel panel = new HtmlPanel();
		Element ele = DOM.createInputText();
		ele.setId(setting.getId());
		panel.getElement().appendChild(ele);
		return panel;
	}

	/**
	 * The lookup is by id in the document, so the input must be attached before this runs; the
	 * plugin call's return value is returned.
	 */
	@Override
	public native JavaScriptObject create()/*-{
		var parms = this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEdit::setting;
		var jsonData = parms.@cn.valbetor.web.gwt.ui.core.client.common.AbsBasicConfig::getJsonObject()();

		// the input created in init() carries the setting's id
		var id = parms.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getId()();
		return $wnd.$("#" + id).ligerPopupEdit(jsonData);
	}-*/;

	/**
	 * Each method from here on calls the manager method of the same name with the same arguments,
	 * and getValue and getText return its result.
	 */
	public native void clear()/*-{
		this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEdit::widget
				.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEdit::_manager
				.@cn.valbetor.web.gwt.ui.core.client.common.AbsWidget::getManager()()
				.clear();
	}-*/;

	/**
	 * Value and displayed text are read separately: getValue returns the value and getText the
	 * text.
	 */
	public native String getValue()/*-{
		return this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEdit::widget
				.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEdit::_manager
				.@cn.valbetor.web.gwt.ui.core.client.common.AbsWidget::getManager()()
				.getValue();
	}-*/;

	public native String getText()/*-{
		return this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEdit::widget
				.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEdit::_manager
				.@cn.valbetor.web.gwt.ui.core.client.common.AbsWidget::getManager()()
				.getText();
	}-*/;

	/**
	 * Sets the value and its displayed text together in one manager call.
	 */
	public native void setValue(String value, String text)/*-{
		this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEdit::widget
				.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEdit::_manager
				.@cn.valbetor.web.gwt.ui.core.client.common.AbsWidget::getManager()()
				.setValue(value, text);
	}-*/;

	public native void setText(String text)/*-{
		this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEdit::widget
				.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEdit::_manager
				.@cn.valbetor.web.gwt.ui.core.client.common.AbsWidget::getManager()()
				.setText(text);
	}-*/;

	/**
	 * addValue takes a value and its text, while removeValue takes only the value.
	 */
	public native void addValue(String value, String text)/*-{
		this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEdit::widget
				.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEdit::_manager
				.@cn.valbetor.web.gwt.ui.core.client.common.AbsWidget::getManager()()
				.addValue(value, text);
	}-*/;

	public native void removeValue(String value)/*-{
		this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEdit::widget
				.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEdit::_manager
				.@cn.valbetor.web.gwt.ui.core.client.common.AbsWidget::getManager()()
				.removeValue(value);
	}-*/;

	/**
	 * setEnabled and setDisabled take no argument; each makes its own manager call.
	 */
	public native void setEnabled()/*-{
		this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEdit::widget
				.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEdit::_manager
				.@cn.valbetor.web.gwt.ui.core.client.common.AbsWidget::getManager()()
				.setEnabled();
	}-*/;

	public native void setDisabled()/*-{
		this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEdit::widget
				.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEdit::_manager
				.@cn.valbetor.web.gwt.ui.core.client.common.AbsWidget::getManager()()
				.setDisabled();
	}-*/;

	/**
	 * updateStyle and resize are forwarded in the same way; resize passes width and height as
	 * numbers.
	 */
	public native void updateStyle()/*-{
		this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEdit::widget
				.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEdit::_manager
				.@cn.valbetor.web.gwt.ui.core.client.common.AbsWidget::getManager()()
				.updateStyle();
	}-*/;

	public native void resize(int width, int height)/*-{
		this.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEdit::widget
				.@cn.valbetor.web.gwt.ui.popupEdit.client.PopupEdit::_manager
				.@cn.valbetor.web.gwt.ui.core.client.common.AbsWidget::getManager()()
				.resize(width, height);
	}-*/;

}

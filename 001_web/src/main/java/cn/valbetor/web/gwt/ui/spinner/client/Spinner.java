/*
 * Wraps a jQuery spinner plugin around a text input. init builds a panel that holds an input whose
 * id comes from the setting. create then looks the element up through getID and applies
 * ligerSpinner with the setting's JSON options. The value, enable and style methods each look the
 * element up again through getID on every call, so they act on whatever node that lookup finds at
 * that moment.
 */
package cn.valbetor.web.gwt.ui.spinner.client;

import cn.valbetor.web.gwt.ui.core.client.common.AbsComposite;
import cn.valbetor.web.gwt.ui.core.client.extend.HtmlPanel;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.IsWidget;

/**
 * spinner
 *
 */
public class Spinner extends AbsComposite {

	private static final long serialVersionUID = 1L;

	public Spinner(final JavaScriptObject jsElement) {
		super(jsElement);
	}

	public Spinner(final SpinnerSetting setting) {
		super(setting);
	}

	/**
	 * Returns null instead of calling ligerSpinner when jQuery.ligerDefaults.Spinner is undefined,
	 * so a page without the plugin's defaults gets no spinner object.
	 */
	@Override
	native public JavaScriptObject create() /*-{
		var el = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()());
		return $wnd.jQuery.ligerDefaults.Spinner !== undefined ? el.ligerSpinner(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()()) : null;
	}-*/;

	@Override
	public IsWidget init() {
		final HtmlPanel panel = new HtmlPanel();
		// The id is set on the input rather than on the panel, and the panel itself gets no id.
		final Element element = DOM.createInputText();
		element.setId(setting.getId());
		panel.getElement().appendChild(element);
		return panel;
	}

	// ///////////////////////////////////////////////////////////////////////////
	// methods
	// ///////////////////////////////////////////////////////////////////////////

	public native void setValue(double value)/*-{
		$wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).val(value).trigger('change')
	}-*/;

	/**
	 * Returns the input's raw text as a String, so callers must parse it themselves. setValue
	 * fires 'change' so that handlers see programmatic updates.
	 */
	public native String getValue()/*-{
		return $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).val();
	}-*/;

	/**
	 * Removes the disabled attribute and the l-text-disabled class from the nearest enclosing
	 * table.l-text-layout. This reverses setDisabled.
	 */
	public native void setEnabled()/*-{
		var jel = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()());
		jel.removeAttr('disabled').parents(
		 		"table.l-text-layout:first").removeClass("l-text-disabled");  
	}-*/;

	/**
	 * Adds the l-text-disabled class to the closest ancestor layout table, so the wrapper looks
	 * disabled along with the input.
	 */
	public native void setDisabled()/*-{
		var jel = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()());
		jel.attr('disabled', 'disabled').parents(
		"table.l-text-layout:first").addClass("l-text-disabled"); 
		
	}-*/;

	/**
	 * Calls the plugin manager, so it works only after create has applied ligerSpinner to this
	 * element.
	 */
	public native void updateStyle()/*-{
		return $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetSpinnerManager().updateStyle();
	}-*/;

	// ///////////////////////////////////////////////////////////////////////////
	// functions
	// ///////////////////////////////////////////////////////////////////////////
	/**
	 * 控件刷新.
	 */
	@Override
	public void refresh() {

		super.refresh();
	}
}

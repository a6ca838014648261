package cn.valbetor.web.gwt.ui.core.client.common;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Base of the widget option classes: holds the id that AbsComposite gives each setting, and
 * getJsonObject turns the Java fields into the option object handed to the script widget.
 */
public abstract class Setting implements IJson {

	/**
	 * Read by getJsObject at the moment of the call, so set the id before asking for the option
	 * object; a later setId does not reach an object already built.
	 */
	protected String id;

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public abstract Object getJsonObject();

	/**
	 * A new base option object carrying the id; subclasses fill in their own keys.
	 */
	protected native JavaScriptObject getJsObject() /*-{
		return {
			id : this.@cn.valbetor.web.gwt.ui.core.client.common.Setting::id
		};
	}-*/;
}

/*
 * Wraps one JavaScriptObject from the constructor; getJsObject returns that same reference, and
 * null is not checked.
 */
package cn.valbetor.web.gwt.ui.event.client;

import com.google.gwt.core.client.JavaScriptObject;

public class EventObjectHandler {
	
	private JavaScriptObject jsObject;
	
	public EventObjectHandler(JavaScriptObject jsObject){
		this.jsObject = jsObject;
	}
	
	public JavaScriptObject getJsObject() {
		return jsObject;
	}

}

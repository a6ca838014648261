/*
 * Holds one JavaScriptObject that only the constructor sets and that getFunction returns as is;
 * there is no setter.
 */
package cn.valbetor.web.gwt.ui.event.client;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Javascript函数句柄
 */
public class EventFunctionHandler {

	private JavaScriptObject Function; 
	
	public EventFunctionHandler(JavaScriptObject e){
		this.Function=e;
	}
	
	public JavaScriptObject getFunction(){
		return this.Function;
	}
	



}

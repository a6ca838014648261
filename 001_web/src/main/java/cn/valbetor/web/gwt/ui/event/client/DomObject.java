package cn.valbetor.web.gwt.ui.event.client;

import cn.valbetor.web.gwt.ui.core.client.function.IFunction;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Dom类封装
 * Document Object Model, DOM ,文件对象模型
 * 
 */
public class DomObject {
	/**
	 * Raw DOM element held as a JavaScript object; no check is made that it is one.
	 */
	private JavaScriptObject domObject;
	
	public DomObject(JavaScriptObject domObject){
		this.domObject = domObject;
	}
	
  /**
   * The handler is obtained from the IFunction and registered as a click listener when the element
   * supports addEventListener; otherwise it is passed to the object's own click method.
   */
  public native void click(IFunction f)/*-{
  var domObject = this.@cn.valbetor.web.gwt.ui.event.client.DomObject::domObject;
  var g = f; f = function() { g.@cn.valbetor.web.gwt.ui.core.client.function.IFunction::function()(); };
  if (domObject.addEventListener) {
    domObject.addEventListener('click', f, false);
  } else {
    domObject.click(f);
  }
  }-*/;
}

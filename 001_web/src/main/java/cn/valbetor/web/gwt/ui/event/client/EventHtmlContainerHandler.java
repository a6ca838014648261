package cn.valbetor.web.gwt.ui.event.client;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Holds one element in both DOM and jQuery forms, whichever form was given.
 */
public class EventHtmlContainerHandler {
	
	private DomObject dom;
	private JqueryObject jquery;
	
	public EventHtmlContainerHandler(JavaScriptObject jsObject){
		// A DOM element reports nodeType 1 and a jQuery object has no nodeType; any other value
		// leaves both fields null.
		String type = checkObjectType(jsObject);
		if("dom".equals(type)){
			// The jQuery wrapper is built from the DOM element so both views refer to the same
			// node.
			this.dom = new DomObject(jsObject);
			this.jquery = new JqueryObject(convertType(jsObject));
		}else if("jquery".equals(type)){
			// The "jquery" branch passes the jQuery object back through jQuery(), so the DomObject
			// here wraps a jQuery object rather than a bare element.
			this.dom = new DomObject(convertType(jsObject));
			this.jquery = new JqueryObject(jsObject);
		}
		
	}
	
	/**
	 * Null when the constructor did not recognise the object type.
	 */
	public DomObject getDom() {
		return dom;
	}

	public JqueryObject getJquery() {
		return jquery;
	}
	
	/**
	 * Object对象转换
	 * <p> 功能&流程说明: 将Dom对象转成jquery对象                                       </p>
	 * @param domObject
	 * @return
	 */
	private native JavaScriptObject convertType(JavaScriptObject domObject)/*-{
	return $wnd.jQuery(domObject);
	}-*/;
	
	/**
	 * 判断数据类型
	 * <p> 功能说明: 判断当前对象为Dom对象或者jquery对象                                       </p>
	 * <p> 使用说明: 当前获取对象为Dom对象时，object.nodeType=1;当前获取对象为jquery对象时，object.nodeType=undefined   </p>
	 * @param domObject
	 * @return
	 */
	private native static String checkObjectType(JavaScriptObject domObject)/*-{
	if(domObject.nodeType == 1){
		return "dom";
	}else if(domObject.nodeType == undefined){
		return "jquery";
	}else{
		return null;
	}
	
	}-*/;
}

/*
 * Declares one callback that receives a caller object and an event object, both as
 * EventObjectHandler.
 */
package cn.valbetor.web.gwt.ui.resizable.client.listener;

import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;

public interface IResizeEventListener {

	public void onResize(EventObjectHandler callObject, EventObjectHandler eventObject);
}

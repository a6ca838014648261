/*
 * Declares one callback that receives two EventObjectHandler arguments: a caller object and an
 * event object.
 */
package cn.valbetor.web.gwt.ui.resizable.client.listener;

import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;

public interface IStartResizeEventListener {

	public void onStartResize(EventObjectHandler callObject, EventObjectHandler eventObject);
}

/*
 * Declares one callback that receives two EventObjectHandler arguments: a caller object and an
 * event object.
 */
package cn.valbetor.web.gwt.ui.resizable.client.listener;

import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;

/**
 * Declares one callback that receives two EventObjectHandler arguments: a caller object and an
 * event object.
 */
public interface IEndResizeEventListener {
	public void onEndResize(EventObjectHandler callObject, EventObjectHandler eventObject);

}

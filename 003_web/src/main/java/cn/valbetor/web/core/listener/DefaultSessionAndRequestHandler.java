/*
 * Implements both handler interfaces with empty methods, so a subclass overrides only the events
 * it needs; registered as one bean, it receives both session and request events.
 */
package cn.valbetor.web.core.listener;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * 防止实现时需要实现过多的接口及方法 ，提供一个默认的实现，按需覆盖相应的方法
 * 
 */
public abstract class DefaultSessionAndRequestHandler implements
		ISessionHandler, IRequestHandler {

	@Override
	public void sessionCreated(HttpSession session) {

	}

	@Override
	public void sessionDestroyed(HttpSession session) {

	}

	@Override
	public void requestDestroyed(HttpServletRequest request) {

	}

	@Override
	public void requestInitialized(HttpServletRequest request) {

	}

}

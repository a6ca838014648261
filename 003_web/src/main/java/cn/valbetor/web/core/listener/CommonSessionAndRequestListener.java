/*
 * Forwards servlet session and request lifecycle events to every Spring bean implementing
 * ISessionHandler or IRequestHandler. Handler beans are looked up by type from the web application
 * context on first use and the list per type is kept, so each event just loops over a cached list.
 * Session handlers are shielded from each other's failures; request handlers are not.
 */
package cn.valbetor.web.core.listener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequestEvent;
import javax.servlet.ServletRequestListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class CommonSessionAndRequestListener implements HttpSessionListener, ServletRequestListener{
	
	private Logger logger = LoggerFactory.getLogger(getClass());
	private ApplicationContext applicationContext;
	/**
	 * Keyed by the handler interface's class name; a list, even an empty one, is built once and
	 * never refreshed.
	 */
	private Map<String, List<Object>> cacheMap = new HashMap<String, List<Object>>();
	
	/**
	 * Returns the cached beans of the given type, fetching the context from the servlet context on
	 * the first call and listing all beans of the type on the first call for that type.
	 */
	private List<Object> getApplicationContext(ServletContext servletContext,Class<?> type){
		
		if(applicationContext == null)
			applicationContext = WebApplicationContextUtils.getWebApplicationContext(servletContext);
		List<Object> list = cacheMap.get(type.getName());
		if(list == null){
			list = new ArrayList<Object>();
			String[] beanNames = applicationContext.getBeanNamesForType(type);
			if(beanNames != null){
				for(String beanName:beanNames){
					list.add(applicationContext.getBean(beanName,type));
				}
			}
			cacheMap.put(type.getName(), list);
		}
		return list;
	}

	@Override
	public void sessionCreated(HttpSessionEvent event) {
		List<Object> sessionHandlers = getApplicationContext(
				event.getSession().getServletContext(), ISessionHandler.class);
		// A failing handler is logged with its class and skipped, so the remaining handlers still
		// run.
		for (Object sessionHandler : sessionHandlers) {
			try {
				((ISessionHandler) sessionHandler).sessionCreated(event
						.getSession());
			} catch (Exception e) {
				logger.warn("session创建时，监控类" + sessionHandler.getClass()
						+ "调用失败！");
			}
		}
	}

	@Override
	public void sessionDestroyed(HttpSessionEvent event) {
		List<Object> sessionHandlers = getApplicationContext(
				event.getSession().getServletContext(), ISessionHandler.class);
		
		for (Object sessionHandler : sessionHandlers) {
			try {
				((ISessionHandler) sessionHandler).sessionDestroyed(event
						.getSession());
			} catch (Exception e) {
				logger.warn("session销毁时，监控类" + sessionHandler.getClass()
						+ "调用失败！");
			}

		}
	}

	@Override
	public void requestDestroyed(ServletRequestEvent requestEvent) {
		List<Object> requestHandlers = getApplicationContext(
				requestEvent.getServletContext(), IRequestHandler.class);
		// No catch here: an exception from one handler stops the loop and reaches the container;
		// the cast assumes an HTTP request.
		for (Object requestHandler : requestHandlers) {
			((IRequestHandler) requestHandler)
					.requestDestroyed((HttpServletRequest)requestEvent.getServletRequest());
		}
	}
	

	@Override
	public void requestInitialized(ServletRequestEvent requestEvent) {
		List<Object> requestHandlers = getApplicationContext(
				requestEvent.getServletContext(), IRequestHandler.class);
		for (Object requestHandler : requestHandlers) {
			((IRequestHandler) requestHandler)
					.requestInitialized((HttpServletRequest)requestEvent.getServletRequest());
		}

	}

}

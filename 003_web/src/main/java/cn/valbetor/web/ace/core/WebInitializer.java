/*
 * Runs when the servlet container starts, through Spring's WebApplicationInitializer, and only
 * logs a start and an end message.
 */
package cn.valbetor.web.ace.core;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.WebApplicationInitializer;

public class WebInitializer implements WebApplicationInitializer{
	
	Logger logger = LoggerFactory.getLogger(this.getClass());
	
	/**
	 * 容器启动时执行。
	 * 参:容器上下文
	 */
	@Override
	public void onStartup(ServletContext servletContext) throws ServletException {
		logger.info("WEB容器初始化开始...");
		logger.info("WEB容器初始化结束.");
	}

	

}

/*
 * Adapts gwtupload's UploadAction so that Spring can configure and start it as a bean. The size
 * limit (default 5242880 bytes) and upload delay (default 50) come from env properties,
 * setServletConfig copies them into the superclass fields and keeps the config, and
 * afterPropertiesSet then calls init with that config.
 */
package cn.valbetor.web.adp.auth.resource;

import gwtupload.server.UploadAction;

import javax.servlet.ServletConfig;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.context.ServletConfigAware;

public class GWTUploadServer extends UploadAction implements ServletConfigAware,InitializingBean {

	
	
	private static final long serialVersionUID = 1L;    
	/**
	 * 设置servletConfig
	 */
	private ServletConfig servletConfig;
	/**
	 * 获取文件上传最大字节数，默认5MB
	 */
    @Value("#{env['maxSize']?:5242880}")
	private long maxSize;
	
	/**
	 * 文件上传延迟，默认值为50
	 */
    @Value("#{env['slowUploads']?:50}")
	private int slowUploads;
	
	

	/**   
	 * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()   
	 */
	@Override
	public void afterPropertiesSet() throws Exception {
		// Spring calls setServletConfig before afterPropertiesSet, so the stored config and the
		// copied limits are set by the time init runs.
		init(servletConfig);
	}



	/**   
	 * @see org.springframework.web.context.ServletConfigAware#setServletConfig(javax.servlet.ServletConfig)   
	 */
	@Override
	public void setServletConfig(ServletConfig servletConfig) {
        // Spring injects the @Value fields before the aware callbacks, so maxSize and slowUploads
        // already hold their resolved values here.
        super.maxSize=maxSize ;
        super.uploadDelay = slowUploads; 
        this.servletConfig=servletConfig;
		
	}

	


}

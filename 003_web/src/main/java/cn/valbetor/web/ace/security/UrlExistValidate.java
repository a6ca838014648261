/*
 * Holds the set of URL paths known for the configured instance type and answers membership tests
 * for the URL voter. The set is loaded from LoginService once Spring has injected the fields.
 */
package cn.valbetor.web.ace.security;

import cn.valbetor.web.service.LoginService;
import cn.valbetor.web.service.UrlContainer;

import java.util.HashSet;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class UrlExistValidate implements UrlContainer, InitializingBean{
	
	@Value("#{env['instanceType']}")
	private String instanceType;
	
	@Autowired
	private LoginService loginService;
	
	private HashSet<String> urlSet;
	
	public void afterPropertiesSet() throws Exception {
		this.loadUrlSet();
	}

	/**
	 * Public, so the set can be reloaded later.
	 */
	public void loadUrlSet() {
		urlSet=loginService.getAllUrl(instanceType);
		// A null result becomes an empty set, so every path then counts as unknown.
		if(urlSet==null) {
			urlSet=new HashSet<String>();
		}
	}

	public boolean existUrlValidate(String url) {
		return urlSet.contains(url);
	}
	
}

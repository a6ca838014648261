/*
 * Puts the organization code and a "single" value of each request into thread-local storage for
 * the rest of the filter chain, and clears both once the chain returns.
 */
package cn.valbetor.web.core.filter;

import cn.valbetor.common.KC;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.springframework.web.filter.GenericFilterBean;

/**
 * 从请求属性或请求参数中取出并置入当前的机构代码
 */
public class CacheOrgFilter extends GenericFilterBean {
	public static ThreadLocal<String> single = new ThreadLocal<String>();

	@Override
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		String org = (String)request.getAttribute("orgCode");
		String singleValue = (String) request.getAttribute("single");
		// Request attributes win; only when no orgCode attribute is set are both values read from
		// parameters, so single always comes from the same source as org.
		if(org == null) {
			org = request.getParameter("orgCode");
			singleValue = request.getParameter("single");
		}
		
		single.set(singleValue);
		KC.threadLocal.setCurrentOrg(org);
		try {
			chain.doFilter(request, response);
		} finally {
			// the threads are pooled: no org or user of this request may reach the next one
			single.remove();
			KC.threadLocal.clear();
		}
	}

}

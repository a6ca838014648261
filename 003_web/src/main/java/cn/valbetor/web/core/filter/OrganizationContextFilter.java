/*
 * Records the web root path once and, for an authenticated user, copies org, user name, user id
 * and display name into KC's thread-local context before passing the request on.
 */
package cn.valbetor.web.core.filter;

import cn.valbetor.common.KC;
import cn.valbetor.web.core.security.SecurityFacility;
import cn.valbetor.web.core.utils.WebPathUtil;
import cn.valbetor.web.service.model.LoginUser;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.springframework.web.filter.GenericFilterBean;

public class OrganizationContextFilter extends GenericFilterBean {

	@Override
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		// Set only by the first request that finds it unset; later requests reuse the stored path.
		if(WebPathUtil.getRealPath() == null) {
			WebPathUtil.setRealPath(getServletContext().getRealPath("/"));
		}
		LoginUser user = SecurityFacility.getCurrentUser();
		// Anonymous requests leave the context untouched.
		if(user != null) {
			KC.threadLocal.setCurrentOrg(user.getOrg());
			KC.threadLocal.setUserName(user.getUsername());
			KC.threadLocal.setUserId(user.getUserId());
			KC.threadLocal.setProperties("_userName", user.getUserName());
		}
		chain.doFilter(request, response);
	}

}

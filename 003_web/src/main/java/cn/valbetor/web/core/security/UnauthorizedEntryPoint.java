/*
 * Answers unauthenticated requests by content type: GWT-RPC calls get 401, JSON calls get 502 with
 * a session timeout message, and everything else is redirected to the login page.
 */
package cn.valbetor.web.core.security;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.AuthenticationEntryPoint;

/**
 * 未验证用户的提示信息
 * 
 */
public class UnauthorizedEntryPoint implements AuthenticationEntryPoint {

	
	private String loginUrl;
	
	@Override
	public void commence(final HttpServletRequest request,
			final HttpServletResponse response,
			final AuthenticationException authException) throws IOException,
			ServletException {
		String contentType = request.getContentType();
		// startsWith lets charset suffixes through, e.g. application/json; charset=UTF-8 still
		// matches; a missing content type falls through to the redirect.
		if(null != contentType && contentType.startsWith("text/x-gwt-rpc")){
			response.sendError(HttpServletResponse.SC_UNAUTHORIZED,"auth needed");
		}
		else if(null != contentType && contentType.startsWith("application/json")){
			response.sendError(HttpServletResponse.SC_BAD_GATEWAY,"session timeout");
		}
		else {
			// loginUrl is appended to the context path, e.g. /app plus /login.html gives
			// /app/login.html.
			response.sendRedirect(request.getContextPath() + loginUrl);
		}
	}

	public String getLoginUrl() {
		return loginUrl;
	}

	public void setLoginUrl(String loginUrl) {
		this.loginUrl = loginUrl;
	}
}

/*
 * Spring Security voter that decides access to web requests by URL path. It strips the query
 * string and grants any path that UrlExistValidate does not list. Otherwise it grants only when
 * one of the caller's authority strings equals the path exactly, and it denies every other case;
 * it never abstains.
 */
package cn.valbetor.web.ace.security;

import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.AccessDecisionVoter;
import org.springframework.security.access.ConfigAttribute;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.web.FilterInvocation;
import org.springframework.util.StringUtils;

public class UrlAccessDecisionVoter implements AccessDecisionVoter<FilterInvocation> {
	
	@Autowired
	private UrlExistValidate urlExistValidate;
	
	public UrlAccessDecisionVoter() {
		super();
	}
	
	public boolean supports(ConfigAttribute attribute) {
        // Only an attribute whose text is isAuthenticated(), compared ignoring case, is claimed as
        // supported.
        if ("isAuthenticated()".equalsIgnoreCase(attribute.toString())) {
            return true;
        } else {
            return false;
        }
    }
	
	public boolean supports(Class<?> clazz) {
        return true;
    }

	public int vote(Authentication authentication,
			FilterInvocation filterInvocation,
			Collection<ConfigAttribute> attributes) {
		//获取请求url
		String requestUrl = filterInvocation.getRequestUrl();
		//请求不带参url
		if(requestUrl.contains("?")) {
		  // For example, /user/list?id=5 becomes /user/list, so authorities must hold bare paths.
		  requestUrl=requestUrl.substring(0,requestUrl.indexOf("?"));
		}
		
		//系统响应总允许访问
		if (!urlExistValidate.existUrlValidate(requestUrl)) {
			return AccessDecisionVoter.ACCESS_GRANTED;
		}
		
		// Each authority string is compared as a URL path; blank ones are skipped.
		for(GrantedAuthority GA:authentication.getAuthorities()) {
			String url = GA.getAuthority();
			if(StringUtils.hasText(url) && requestUrl.equals(url)) {
				return AccessDecisionVoter.ACCESS_GRANTED;
			}
		}
		return AccessDecisionVoter.ACCESS_DENIED;
	}

}

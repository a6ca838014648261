package cn.valbetor.web.core.security;

import cn.valbetor.common.KC;
import cn.valbetor.rpc.http.server.HttpHandler;
import cn.valbetor.web.service.SecurityService;
import cn.valbetor.web.service.model.LoginReq;
import cn.valbetor.web.service.model.LoginReqInput;
import cn.valbetor.web.service.model.LoginUser;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.AuthenticationUserDetailsService;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;

/**
 * 加载登录用户信息
 * 
 */
public class SecurityFacility implements
		AuthenticationUserDetailsService<Authentication>, UserDetailsService{

	
	private SecurityService securityService;
	@Autowired
	private HttpHandler httpHandler;
	

	@Override
	public UserDetails loadUserByUsername(String username)
			throws UsernameNotFoundException {
		LoginReq req = new LoginReq();
		LoginReqInput reqinput = new LoginReqInput();
		reqinput.setLogin_id("1");
		reqinput.setLogin_pwd("1");
		reqinput.setOrg("1");
		req.setPrcscd("Login");
		req.setComm_req(req);
		return securityService.getUserInfo(username);
	}

	public UserDetails loadUserDetails(final Authentication token)
			throws UsernameNotFoundException {
		
		String username = token.getName();
		// StringUtils.split drops empty parts, so e.g. 0101\alice gives [0101, alice], while
		// \alice or a\b\c fail the length check below.
		String[] parts = StringUtils.split(username, '\\');

		if (parts.length != 2)
			throw new UsernameNotFoundException("用户不存在：" + username);
		String org = parts[0];

		username = parts[1];
		// Set before the lookup so the org is current while the service runs.
		KC.threadLocal.setCurrentOrg(org);
		return securityService.getUserInfo(username);		
	}
	
	
	/**
	 * 获取当前会话用户
	 * @return 当前登录用户，未登录时为null
	 */
	public static LoginUser getCurrentUser() {
		Authentication authentication =  SecurityContextHolder.getContext().getAuthentication();
		if(authentication == null) {
			return null;
		}
		Object principal = authentication.getPrincipal();
		// Any other kind of principal, such as a plain string name, yields null just like an
		// unauthenticated request.
		if(principal instanceof LoginUser) {
			return (LoginUser) principal;
		} else {
			return null;
		}
	}

	public SecurityService getSecurityService() {
		return securityService;
	}

	@Required
	public void setSecurityService(SecurityService securityService) {
		this.securityService = securityService;
	}
	
}

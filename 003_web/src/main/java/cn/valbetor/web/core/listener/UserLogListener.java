/*
 * Builds UserLog rows for login and logout events and saves them through a JPA EntityManager. When
 * a session is destroyed, its stored security context supplies a LoginUser that is passed to
 * recordLogout. The two record methods fill the same fields and differ only in the happen type,
 * "I" or "O".
 */
package cn.valbetor.web.core.listener;

import cn.valbetor.web.adp.model.UserLog;
import cn.valbetor.web.service.model.LoginUser;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 记录用户的登入/登出日志，在含有安全上下文的session销毁时记录登出日志
 * 
 */
@Component
public class UserLogListener implements ISessionHandler{
	private Logger logger = LoggerFactory.getLogger(getClass());

	@PersistenceContext(unitName = "default")
	private EntityManager em;
	
	@Override
	public void sessionCreated(HttpSession session) {
	}

	@Override
	public void sessionDestroyed(HttpSession session) {
		
		// This is the attribute key Spring Security uses to keep the context in the session;
		// sessions that never authenticated lack it, so they write no row.
		SecurityContext securityContext = (SecurityContext) session.getAttribute("SPRING_SECURITY_CONTEXT");  
		
		if (securityContext == null)
			return;
		LoginUser user = (LoginUser) securityContext.getAuthentication()
				.getPrincipal();
		if (user == null) {
			return;
		}
		recordLogout(user);
	}
	
	@Transactional
	public void recordLogin(LoginUser user) {
			try{
				// A new SimpleDateFormat is made per call because the class is not thread-safe; a
				// time of 14:05:09 gives a 14-digit string ending "140509".
				DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
				String time = format.format(new Date());
				UserLog userLog = new UserLog();
				userLog.setOrg(user.getOrg());
				// getUsername fills both userId and loginId, while the separate getUserName value
				// fills userName.
				userLog.setUserId(user.getUsername());
				userLog.setUserName(user.getUserName());
				userLog.setLoginId(user.getUsername());
				userLog.setHappenTime(time);
				userLog.setHappenType("I");
				// Any failure while building or saving the row is caught and only logged at info
				// level, so a failed write does not break the login flow.
				em.merge(userLog);
			}catch(Exception e){
				logger.info("登录时未能纪录登录日志！");
			}
	}

	@Transactional
	public void recordLogout(LoginUser user) {
		try{
			if (user == null) {
				return;
			}
			DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
			String time = format.format(new Date());
			UserLog userLog = new UserLog();
			userLog.setOrg(user.getOrg());
			userLog.setUserId(user.getUsername());
			userLog.setUserName(user.getUserName());
			userLog.setLoginId(user.getUsername());
			userLog.setHappenTime(time);
			userLog.setHappenType("O");
			em.merge(userLog);
		}
		catch(Exception e){
			logger.info("登出时未能纪录登出日志！");
		}
	}

	/**
	 * Static helper that forwards to recordLogin on the given instance.
	 */
	static void recordLogin_aroundBody0(UserLogListener ajc$this, LoginUser user) {
		ajc$this.recordLogin(user);
	}

	static void recordLogout_aroundBody2(UserLogListener ajc$this, LoginUser user) {
		ajc$this.recordLogout(user);
	}

}

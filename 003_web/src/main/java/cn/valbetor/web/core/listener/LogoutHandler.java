/*
 * After a successful logout, records the event through the UserLogListener bean and sends the
 * browser to the login page.
 */
package cn.valbetor.web.core.listener;

import cn.valbetor.web.service.model.LoginUser;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.logout.LogoutSuccessHandler;
import org.springframework.stereotype.Service;

/**
 * 登出成功后的处理
 */
@Service
public class LogoutHandler implements LogoutSuccessHandler {
	
	@Autowired
	private ApplicationContext context;
	
	@Override
	public void onLogoutSuccess(HttpServletRequest req, HttpServletResponse res,
			Authentication auth) throws IOException, ServletException {
		try {
			// Looked up on each logout; a missing bean, a null auth or a principal that is not a
			// LoginUser throws inside the try and is only printed.
			UserLogListener listener = context.getBean(UserLogListener.class);
			
			listener.recordLogout((LoginUser)auth.getPrincipal());
			
		} catch (Exception e) {
			//日志记录失败不影响登出
			e.printStackTrace();
		}
		// Runs whatever happened above, e.g. context path /app gives /app/login.html.
		res.sendRedirect(req.getContextPath() + "/login.html");
	}

}

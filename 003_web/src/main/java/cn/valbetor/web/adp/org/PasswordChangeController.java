/*
 * Redirects the user to an externally configured password-change address. The query string carries
 * the current organisation and user name, both taken from KC.threadLocal.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.common.KC;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.AbstractController;

public class PasswordChangeController extends AbstractController {

	/**
	 * Injected through the setter from the bean configuration; it must be set before the first
	 * request, or the redirect target starts with "null".
	 */
	private String casServerPasswordChangePath;

	public void setCasServerPasswordChangePath(
			String casServerPasswordChangePath) {
		this.casServerPasswordChangePath = casServerPasswordChangePath;
	}

	@Override
	protected ModelAndView handleRequestInternal(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String paramPath = "?orgParam=" + KC.threadLocal.getCurrentOrg()
				+ "&nameParam="
				+ KC.threadLocal.getUserName();
		
		response.sendRedirect(casServerPasswordChangePath+paramPath);
		// Returning null tells Spring MVC that the response is already handled, so no view is
		// rendered after the redirect.
		return null;
	}
}

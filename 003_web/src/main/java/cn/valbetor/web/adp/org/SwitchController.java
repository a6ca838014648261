/*
 * Spring MVC controller that redirects every request it handles to the configured switchPath. It
 * appends the current org and user name from KC.threadLocal as the orgParam and nameParam query
 * parameters.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.common.KC;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.AbstractController;

public class SwitchController extends AbstractController
{
	private String switchPath;

	public void setSwitchPath(String switchPath)
	{
		this.switchPath = switchPath;
	}
	
	protected ModelAndView handleRequestInternal(HttpServletRequest request,
			HttpServletResponse response) throws Exception
	{
		// A question mark is always prepended; for example, switchPath /s with org A1 and user u
		// redirects to /s?orgParam=A1&nameParam=u.
		String paramPath = "?orgParam="+KC.threadLocal.getCurrentOrg()+"&nameParam="+KC.threadLocal.getUserName();
		response.sendRedirect(switchPath+paramPath);
		// Returning null tells Spring that the response is already complete, so no view is
		// rendered.
		return null;
	}

}

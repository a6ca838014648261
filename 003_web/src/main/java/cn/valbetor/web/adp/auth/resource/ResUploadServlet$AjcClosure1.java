/*
 * AspectJ around-advice closure for executeAction: run takes the target from args, the request and
 * session file list from saved state slots 1 and 2, and calls
 * ResUploadServlet.executeAction_aroundBody0.
 */
package cn.valbetor.web.adp.auth.resource;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.runtime.internal.AroundClosure;

public class ResUploadServlet$AjcClosure1  extends AroundClosure{
	   public ResUploadServlet$AjcClosure1(Object[] args) {
	      super(args);
	   }

	   public Object run(Object[] args) {
	      Object[] state = ((Object[])super.state);
	      return ResUploadServlet.executeAction_aroundBody0((ResUploadServlet)args[0], (HttpServletRequest)state[1], (List)state[2]);
	   }
	}

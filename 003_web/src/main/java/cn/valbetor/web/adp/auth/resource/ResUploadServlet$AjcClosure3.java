/*
 * AspectJ around-advice closure for service: run takes the target from args, the request and
 * response from saved state slots 1 and 2, calls ResUploadServlet.service_aroundBody2 and returns
 * null.
 */
package cn.valbetor.web.adp.auth.resource;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.aspectj.runtime.internal.AroundClosure;

public class ResUploadServlet$AjcClosure3 extends AroundClosure {
	   public ResUploadServlet$AjcClosure3(Object[] args) {
	      super(args);
	   }

	   public Object run(Object[] args) {
	      Object[] state = (Object[])super.state;
	      ResUploadServlet.service_aroundBody2((ResUploadServlet)args[0], (ServletRequest)state[1], (ServletResponse)state[2]);
	      return null;
	   }
	}

/*
 * AspectJ around closure whose run calls getNodes_aroundBody0 on the servlet taken from args[0]
 * and returns its result.
 */
package cn.valbetor.web.adp.org;

import org.aspectj.runtime.internal.AroundClosure;

public class UserPositionWindowServlet$AjcClosure1 extends AroundClosure {
	public UserPositionWindowServlet$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = super.state;
		return UserPositionWindowServlet.getNodes_aroundBody0((UserPositionWindowServlet) args[0]);
	}
}

/*
 * AspectJ around closure whose run calls getPositions_aroundBody6 with the servlet from args[0]
 * and the String held at state index 1.
 */
package cn.valbetor.web.adp.org;

import org.aspectj.runtime.internal.AroundClosure;

public class UserPositionWindowServlet$AjcClosure7 extends AroundClosure {
	public UserPositionWindowServlet$AjcClosure7(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = super.state;
		return UserPositionWindowServlet.getPositions_aroundBody6((UserPositionWindowServlet) args[0], (String) state[1]);
	}
}

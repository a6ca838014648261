/*
 * AspectJ around closure whose run calls addUserPositon_aroundBody4 with the servlet from args[0],
 * the List at state index 1 and the String at index 2.
 */
package cn.valbetor.web.adp.org;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class UserPositionWindowServlet$AjcClosure5 extends AroundClosure {
	public UserPositionWindowServlet$AjcClosure5(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = super.state;
		return UserPositionWindowServlet.addUserPositon_aroundBody4((UserPositionWindowServlet) args[0], (List) state[1], (String) state[2]);
	}
}

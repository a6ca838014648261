/*
 * Lets around advice resume the wrapped updatePwd body, passing the servlet from run's arguments
 * and the four Strings from state slots 1 through 4, in that order.
 */
package cn.valbetor.web.adp.org;

import org.aspectj.runtime.internal.AroundClosure;

public class UserServlet$AjcClosure17 extends AroundClosure {

	public UserServlet$AjcClosure17(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = super.state;
		return UserServlet.updatePwd_aroundBody16((UserServlet) args[0], (String) state[1], (String) state[2],
				(String) state[3], (String) state[4]);
	}
}

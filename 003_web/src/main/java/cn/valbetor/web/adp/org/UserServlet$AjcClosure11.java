/*
 * Lets around advice resume the wrapped getPosition body, pairing the servlet passed to run with
 * the String held in state slot 1.
 */
package cn.valbetor.web.adp.org;

import org.aspectj.runtime.internal.AroundClosure;

public class UserServlet$AjcClosure11 extends AroundClosure {

	public UserServlet$AjcClosure11(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = super.state;
		return UserServlet.getPosition_aroundBody10((UserServlet) args[0], (String) state[1]);
	}
}

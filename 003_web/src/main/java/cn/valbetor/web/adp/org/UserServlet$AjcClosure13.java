/*
 * Lets around advice resume the wrapped getLogin body, pairing the servlet passed to run with the
 * Integer held in state slot 1.
 */
package cn.valbetor.web.adp.org;

import org.aspectj.runtime.internal.AroundClosure;

public class UserServlet$AjcClosure13 extends AroundClosure {

	public UserServlet$AjcClosure13(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = super.state;
		return UserServlet.getLogin_aroundBody12((UserServlet) args[0], (Integer) state[1]);
	}
}

/*
 * Lets around advice resume the wrapped getUser body with the String from state slot 1, on the
 * servlet passed to run.
 */
package cn.valbetor.web.adp.org;

import org.aspectj.runtime.internal.AroundClosure;

public class UserServlet$AjcClosure5 extends AroundClosure {

	public UserServlet$AjcClosure5(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = super.state;
		return UserServlet.getUser_aroundBody4((UserServlet) args[0], (String) state[1]);
	}
}

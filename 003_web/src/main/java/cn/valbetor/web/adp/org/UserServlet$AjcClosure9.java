/*
 * Lets around advice resume the wrapped deleteUser body with the raw List and String from state
 * slots 1 and 2.
 */
package cn.valbetor.web.adp.org;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class UserServlet$AjcClosure9 extends AroundClosure {

	public UserServlet$AjcClosure9(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = super.state;
		UserServlet.deleteUser_aroundBody8((UserServlet) args[0], (List) state[1], (String) state[2]);
		// The body has no result, so null is always returned.
		return null;
	}
}

/*
 * Lets around advice resume the wrapped updateUser body with the TmAdpUser and String from state
 * slots 1 and 2.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.web.infrastructure.shared.model.TmAdpUser;

import org.aspectj.runtime.internal.AroundClosure;

public class UserServlet$AjcClosure7 extends AroundClosure {

	public UserServlet$AjcClosure7(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = super.state;
		UserServlet.updateUser_aroundBody6((UserServlet) args[0], (TmAdpUser) state[1], (String) state[2]);
		// The body has no result, so null is always returned.
		return null;
	}
}

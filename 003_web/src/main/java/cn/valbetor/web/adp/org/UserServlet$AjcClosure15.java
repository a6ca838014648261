/*
 * Lets around advice resume the wrapped updateLogin body with the TmAdpLogin and Integer held in
 * state slots 1 and 2.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.web.infrastructure.shared.model.TmAdpLogin;

import org.aspectj.runtime.internal.AroundClosure;

public class UserServlet$AjcClosure15 extends AroundClosure {

	public UserServlet$AjcClosure15(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = super.state;
		UserServlet.updateLogin_aroundBody14((UserServlet) args[0], (TmAdpLogin) state[1], (Integer) state[2]);
		// The body yields no value, so proceeding always returns null.
		return null;
	}
}

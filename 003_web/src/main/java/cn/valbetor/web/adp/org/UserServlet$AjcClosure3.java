/*
 * Lets around advice resume the wrapped saveUser body, handing over the servlet from run's
 * arguments, then the TmAdpLogin, String and TmAdpUser from state slots 1 to 3.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.web.infrastructure.shared.model.TmAdpLogin;
import cn.valbetor.web.infrastructure.shared.model.TmAdpUser;

import org.aspectj.runtime.internal.AroundClosure;

public class UserServlet$AjcClosure3 extends AroundClosure {

	public UserServlet$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = super.state;
		UserServlet.saveUser_aroundBody2((UserServlet) args[0], (TmAdpLogin) state[1], (String) state[2],
				(TmAdpUser) state[3]);
		// The body has no result, so the closure always reports null to the advice.
		return null;
	}
}

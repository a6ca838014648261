/*
 * Lets AspectJ around advice resume the wrapped fetchUserList body, passing the servlet from run's
 * arguments and the FetchRequest held in state slot 1.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.web.common.shared.rpc.FetchRequest;

import org.aspectj.runtime.internal.AroundClosure;

public class UserServlet$AjcClosure1 extends AroundClosure {

	public UserServlet$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = super.state;
		return UserServlet.fetchUserList_aroundBody0((UserServlet) args[0], (FetchRequest) state[1]);
	}
}

/*
 * AspectJ around closure whose run calls isParent_aroundBody2 with the servlet from args[0] and
 * the TmAdpOrg at state index 1. It boxes the boolean result through Conversions.booleanObject
 * because run must return an Object.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.web.infrastructure.shared.model.TmAdpOrg;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UserPositionWindowServlet$AjcClosure3 extends AroundClosure {
	public UserPositionWindowServlet$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = super.state;
		return Conversions.booleanObject(UserPositionWindowServlet.isParent_aroundBody2((UserPositionWindowServlet) args[0], (TmAdpOrg) state[1]));
	}
}

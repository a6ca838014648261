/*
 * Lets AspectJ around advice resume saveCodeType by running its body on a servlet with a
 * TmAdpCodeType taken from stored state slot 1.
 */
package cn.valbetor.web.adp.code.codetype;

import cn.valbetor.web.infrastructure.shared.model.TmAdpCodeType;

import org.aspectj.runtime.internal.AroundClosure;

public class CodeTypeServlet$AjcClosure3 extends AroundClosure {

	public CodeTypeServlet$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = ((Object[]) this.state);
		CodeTypeServlet ajc$this = (CodeTypeServlet) args[0];
		CodeTypeServlet.saveCodeType_aroundBody2(ajc$this,
				(TmAdpCodeType) state[1]);
		// Run gives the body's outcome back to the advice only as null.
		return null;
	}
}

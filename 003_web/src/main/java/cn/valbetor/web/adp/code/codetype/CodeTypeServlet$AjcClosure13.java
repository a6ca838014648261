/*
 * Lets AspectJ around advice resume getParentCodes: run takes the servlet from args[0] and returns
 * the body's result, passing no other argument.
 */
package cn.valbetor.web.adp.code.codetype;

import org.aspectj.runtime.internal.AroundClosure;

public class CodeTypeServlet$AjcClosure13 extends AroundClosure {

	public CodeTypeServlet$AjcClosure13(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = ((Object[]) this.state);
		CodeTypeServlet ajc$this = (CodeTypeServlet) args[0];
		return CodeTypeServlet.getParentCodes_aroundBody12(ajc$this);
	}
}

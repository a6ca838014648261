/*
 * Lets AspectJ around advice resume getParentType: run takes the servlet from args[0] and returns
 * the body's result, passing no other argument.
 */
package cn.valbetor.web.adp.code.codetype;

import org.aspectj.runtime.internal.AroundClosure;

public class CodeTypeServlet$AjcClosure15 extends AroundClosure {

	public CodeTypeServlet$AjcClosure15(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = ((Object[]) this.state);
		CodeTypeServlet ajc$this = (CodeTypeServlet) args[0];
		return CodeTypeServlet.getParentType_aroundBody14(ajc$this);
	}
}

/*
 * Lets AspectJ around advice resume getCodeType by running its body on a servlet and returning the
 * result.
 */
package cn.valbetor.web.adp.code.codetype;

import org.aspectj.runtime.internal.AroundClosure;

public class CodeTypeServlet$AjcClosure9 extends AroundClosure {

	public CodeTypeServlet$AjcClosure9(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = ((Object[]) this.state);
		CodeTypeServlet ajc$this = (CodeTypeServlet) args[0];
		// The Integer argument is read from slot 1 of the stored state.
		return CodeTypeServlet.getCodeType_aroundBody8(ajc$this,
				(Integer) state[1]);
	}
}

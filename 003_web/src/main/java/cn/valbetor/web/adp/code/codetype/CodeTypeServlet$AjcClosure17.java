/*
 * Lets AspectJ around advice resume getParentCodeOrg by running its body on a servlet and
 * returning the result.
 */
package cn.valbetor.web.adp.code.codetype;

import org.aspectj.runtime.internal.AroundClosure;

public class CodeTypeServlet$AjcClosure17 extends AroundClosure {

	public CodeTypeServlet$AjcClosure17(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = ((Object[]) this.state);
		CodeTypeServlet ajc$this = (CodeTypeServlet) args[0];
		// The String argument is read from slot 1 of the stored state.
		return CodeTypeServlet.getParentCodeOrg_aroundBody16(ajc$this,
				(String) state[1]);
	}
}

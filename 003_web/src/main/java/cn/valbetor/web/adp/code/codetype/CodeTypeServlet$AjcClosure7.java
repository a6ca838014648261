/*
 * Lets AspectJ around advice resume deleteCodeType by running its body on a servlet with a list of
 * Integer values from stored state.
 */
package cn.valbetor.web.adp.code.codetype;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class CodeTypeServlet$AjcClosure7 extends AroundClosure {

	public CodeTypeServlet$AjcClosure7(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = ((Object[]) this.state);
		CodeTypeServlet ajc$this = (CodeTypeServlet) args[0];
		CodeTypeServlet.deleteCodeType_aroundBody6(ajc$this,
				(List<Integer>) state[1]);
		return null;
	}
}

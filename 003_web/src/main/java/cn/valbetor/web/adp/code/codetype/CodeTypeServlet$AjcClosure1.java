/*
 * Lets AspectJ around advice resume fetchCodeTypeList by running its body on a servlet with a
 * FetchRequest.
 */
package cn.valbetor.web.adp.code.codetype;

import cn.valbetor.web.common.shared.rpc.FetchRequest;

import org.aspectj.runtime.internal.AroundClosure;

public class CodeTypeServlet$AjcClosure1 extends AroundClosure {

	public CodeTypeServlet$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = ((Object[]) this.state);
		// The servlet comes from the run arguments, while the request is read from slot 1 of the
		// stored state.
		CodeTypeServlet ajc$this = (CodeTypeServlet) args[0];
		return CodeTypeServlet.fetchCodeTypeList_aroundBody0(ajc$this,
				(FetchRequest) state[1]);
	}
}

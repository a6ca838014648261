/*
 * Around-closure that runs the unadvised body of CodeSurfaceImpl.codeDelById, taking the target
 * from args and the id from captured state.
 */
package cn.valbetor.web.ace.surface.impl.codetype;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-advice closure for CodeSurfaceImpl.codeDelById.
 */
public class CodeSurfaceImpl$AjcClosure3 extends AroundClosure {

	public CodeSurfaceImpl$AjcClosure3(Object[] args) {

		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		CodeSurfaceImpl.codeDelById_aroundBody2((CodeSurfaceImpl) args[0], (Integer) state[1]);
		// The body is void, so proceeding yields null.
		return null;
	}
    
}

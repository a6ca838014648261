/*
 * Around-closure that AspectJ advice proceeds through to run the unadvised body of
 * CodeSurfaceImpl.addCode.
 */
package cn.valbetor.web.ace.surface.impl.codetype;

import cn.valbetor.web.infrastructure.shared.model.TmAdpCode;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * AspectJ around-advice closure for CodeSurfaceImpl.addCode.
 */
public class CodeSurfaceImpl$AjcClosure1 extends AroundClosure {
    public CodeSurfaceImpl$AjcClosure1(Object[] args) {
        super(args);

    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        // The target comes from args[0] but the TmAdpCode from captured state[1]; the long result
        // is boxed to return as Object.
        return Conversions.longObject(CodeSurfaceImpl.addCode_aroundBody0((CodeSurfaceImpl) args[0], (TmAdpCode) state[1]));
    }
}

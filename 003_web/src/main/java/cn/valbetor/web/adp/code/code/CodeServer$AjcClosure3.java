/*
 * An around-closure that resumes CodeServer's save body with the captured TmAdpCode, taking the
 * receiver from args[0].
 */
package cn.valbetor.web.adp.code.code;

import cn.valbetor.web.infrastructure.shared.model.TmAdpCode;

import org.aspectj.runtime.internal.AroundClosure;

public class CodeServer$AjcClosure3 extends AroundClosure {

  public CodeServer$AjcClosure3(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = ((Object[]) this.state);
    CodeServer.saveCode_aroundBody2((CodeServer) args[0], (TmAdpCode) state[1]);
    // The save body is void, so null is returned.
    return null;
  }
}

/*
 * An around-closure that resumes CodeServer's code update body with the captured TmAdpCode.
 */
package cn.valbetor.web.adp.code.code;

import cn.valbetor.web.infrastructure.shared.model.TmAdpCode;

import org.aspectj.runtime.internal.AroundClosure;

public class CodeServer$AjcClosure11 extends AroundClosure {

  public CodeServer$AjcClosure11(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = ((Object[]) this.state);
    CodeServer.updateCode_aroundBody10((CodeServer) args[0], (TmAdpCode) state[1]);
    // The update body returns nothing, so the advice gets null from proceeding.
    return null;
  }
}

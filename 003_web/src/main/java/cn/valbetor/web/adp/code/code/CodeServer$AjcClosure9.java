/*
 * An around-closure that resumes CodeServer's getCode body for the String captured in state[1].
 */
package cn.valbetor.web.adp.code.code;

import org.aspectj.runtime.internal.AroundClosure;

public class CodeServer$AjcClosure9 extends AroundClosure {

  public CodeServer$AjcClosure9(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = ((Object[]) this.state);
    // The body's result goes back to the advice unchanged.
    return CodeServer.getCode_aroundBody8((CodeServer) args[0], (String) state[1]);
  }
}

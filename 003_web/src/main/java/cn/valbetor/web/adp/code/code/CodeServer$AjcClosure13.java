/*
 * An around-closure that resumes CodeServer's getCodes body for the String held in state[1].
 */
package cn.valbetor.web.adp.code.code;

import org.aspectj.runtime.internal.AroundClosure;

public class CodeServer$AjcClosure13 extends AroundClosure {

  public CodeServer$AjcClosure13(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = ((Object[]) this.state);
    // Only args[0], the receiver, is read from run's input.
    return CodeServer.getCodes_aroundBody12((CodeServer) args[0], (String) state[1]);
  }
}

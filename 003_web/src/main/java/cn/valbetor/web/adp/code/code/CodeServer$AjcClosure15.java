/*
 * An around-closure that resumes CodeServer's getStatus body, taking the receiver from args[0] and
 * the String from captured state[1].
 */
package cn.valbetor.web.adp.code.code;

import org.aspectj.runtime.internal.AroundClosure;

public class CodeServer$AjcClosure15 extends AroundClosure {

  public CodeServer$AjcClosure15(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = ((Object[]) this.state);
    return CodeServer.getStatus_aroundBody14((CodeServer) args[0], (String) state[1]);
  }
}

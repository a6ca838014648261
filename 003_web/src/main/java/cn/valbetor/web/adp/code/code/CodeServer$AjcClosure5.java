/*
 * An around-closure that resumes CodeServer's delete body with the raw List held in state[1].
 */
package cn.valbetor.web.adp.code.code;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class CodeServer$AjcClosure5 extends AroundClosure {

  public CodeServer$AjcClosure5(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = ((Object[]) this.state);
    CodeServer.deleteCode_aroundBody4((CodeServer) args[0], (List) state[1]);
    // The delete body returns nothing, so the advice gets null.
    return null;
  }
}

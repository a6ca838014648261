/*
 * An around-closure that resumes CodeServer's criteria-values body with the FetchRequest stored in
 * state[1] at construction.
 */
package cn.valbetor.web.adp.code.code;

import cn.valbetor.web.common.shared.rpc.FetchRequest;

import org.aspectj.runtime.internal.AroundClosure;

public class CodeServer$AjcClosure17 extends AroundClosure {

  public CodeServer$AjcClosure17(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = ((Object[]) this.state);
    // The receiver is whatever run gets as args[0].
    return CodeServer.getValuesAsCriteria_aroundBody16((CodeServer) args[0], (FetchRequest) state[1]);
  }
}

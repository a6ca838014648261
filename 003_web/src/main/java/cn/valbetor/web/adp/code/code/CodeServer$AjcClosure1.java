/*
 * An AspectJ around-closure that resumes CodeServer's code-list fetch body with the FetchRequest
 * captured when the closure was built.
 */
package cn.valbetor.web.adp.code.code;

import cn.valbetor.web.common.shared.rpc.FetchRequest;

import org.aspectj.runtime.internal.AroundClosure;

public class CodeServer$AjcClosure1 extends AroundClosure {

  public CodeServer$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = ((Object[]) this.state);
    // The receiver comes from args[0] of run, while the request is always read from captured
    // state[1].
    return CodeServer.fetchCodeList_aroundBody0((CodeServer) args[0], (FetchRequest) state[1]);
  }
}

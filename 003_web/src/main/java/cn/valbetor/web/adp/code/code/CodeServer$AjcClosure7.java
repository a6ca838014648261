/*
 * An around-closure that resumes CodeServer's code-type list body, which needs only the receiver.
 */
package cn.valbetor.web.adp.code.code;

import org.aspectj.runtime.internal.AroundClosure;

public class CodeServer$AjcClosure7 extends AroundClosure {

  public CodeServer$AjcClosure7(Object[] args) {
    super(args);
  }

  /**
   * Returns whatever the code-type list body returns, unchanged.
   */
  public Object run(Object[] args) {
    Object[] state = ((Object[]) this.state);
    return CodeServer.getCodeTypeList_aroundBody6((CodeServer) args[0]);
  }
}

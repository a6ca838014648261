/*
 * An AspectJ AroundClosure whose run calls UserLogListener.recordLogin_aroundBody0 with the
 * listener taken from args[0] and the LoginUser from the stored state[1], returning null.
 */
package cn.valbetor.web.core.listener;

import cn.valbetor.web.service.model.LoginUser;

import org.aspectj.runtime.internal.AroundClosure;

public class UserLogListener$AjcClosure1 extends AroundClosure {
    public UserLogListener$AjcClosure1(Object[] args) {
        super(args);
        
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        UserLogListener.recordLogin_aroundBody0((UserLogListener) args[0], (LoginUser) state[1]);
        return null;
    }
}

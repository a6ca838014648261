/*
 * An AspectJ AroundClosure whose run calls UserLogListener.recordLogout_aroundBody2 with the
 * listener taken from args[0] and the LoginUser from the stored state[1], returning null.
 */
package cn.valbetor.web.core.listener;

import cn.valbetor.web.service.model.LoginUser;

import org.aspectj.runtime.internal.AroundClosure;

public class UserLogListener$AjcClosure3 extends AroundClosure {
    public UserLogListener$AjcClosure3(Object[] args) {
        super(args);
        
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        UserLogListener.recordLogout_aroundBody2((UserLogListener) args[0], (LoginUser) state[1]);
        return null;
    }
}

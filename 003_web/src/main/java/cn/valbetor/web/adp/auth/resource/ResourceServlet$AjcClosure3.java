/*
 * Around closure whose run forwards a captured id list to ResourceServlet.deleteResManage through
 * deleteResManage_aroundBody2.
 */
package cn.valbetor.web.adp.auth.resource;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-advice closure for deleteResManage
public class ResourceServlet$AjcClosure3 extends AroundClosure {

    public ResourceServlet$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        // The receiver comes from run's arguments and the id list from captured state index 1; run
        // returns null.
        ResourceServlet.deleteResManage_aroundBody2((ResourceServlet)args[0], (List)state[1]);
        return null;
    }
}

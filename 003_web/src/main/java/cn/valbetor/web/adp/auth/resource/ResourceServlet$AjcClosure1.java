/*
 * Around closure whose run re-enters ResourceServlet.saveResManage through the static
 * saveResManage_aroundBody0 method.
 */
package cn.valbetor.web.adp.auth.resource;

import cn.valbetor.web.infrastructure.shared.model.TmAdpResource;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-advice closure for saveResManage
public class ResourceServlet$AjcClosure1 extends AroundClosure {

    public ResourceServlet$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        // The servlet instance comes from run's argument array and the resource from index 1 of
        // the captured state; run returns null.
        ResourceServlet.saveResManage_aroundBody0((ResourceServlet)args[0], (TmAdpResource)state[1]);
        return null;
    }
}

/*
 * Around closure whose run re-enters ResourceServlet.updateRes through the static
 * updateRes_aroundBody4 method.
 */
package cn.valbetor.web.adp.auth.resource;

import cn.valbetor.web.infrastructure.shared.model.TmAdpResource;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-advice closure for updateRes
public class ResourceServlet$AjcClosure5 extends AroundClosure {

    public ResourceServlet$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        // The servlet instance comes from run's argument array and the edited resource from index
        // 1 of the captured state; run returns null.
        ResourceServlet.updateRes_aroundBody4((ResourceServlet)args[0], (TmAdpResource)state[1]);
        return null;
    }
}

/*
 * AspectJ around-closure that, when proceeded, runs the woven excute body of ImportUsersService.
 */
package cn.valbetor.web.adp.org;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.runtime.internal.AroundClosure;

public class ImportUsersService$AjcClosure1 extends AroundClosure
{
    public ImportUsersService$AjcClosure1(Object[] os)
    {
        super(os);
    }

    public Object run(Object[] os)
    {
        Object[] state = super.state;
        // The target comes from the run arguments, while the request and user list come from
        // captured state slots 1 and 2.
        ImportUsersService.excute_aroundBody0((ImportUsersService)os[0], (HttpServletRequest)state[1], (List)state[2]);
        return null;
    }
}

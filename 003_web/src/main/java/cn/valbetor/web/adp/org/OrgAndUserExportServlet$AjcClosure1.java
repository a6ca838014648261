/*
 * AspectJ around-closure that, when proceeded, runs the woven loadCaseData body of
 * OrgAndUserExportServlet.
 */
package cn.valbetor.web.adp.org;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class OrgAndUserExportServlet$AjcClosure1 extends AroundClosure
{
    public OrgAndUserExportServlet$AjcClosure1(Object[] os)
    {
        super(os);
    }

    public Object run(Object[] os)
    {
        Object[] state = super.state;
        // The target comes from the run arguments, while the string and list come from captured
        // state slots 1 and 2.
        OrgAndUserExportServlet.loadCaseData_aroundBody0((OrgAndUserExportServlet)os[0], (String)state[1], (List)state[2]);
        return null;
    }
}

/*
 * Includes the tag body only when the current user's permission maps contain the key given by the
 * code attribute.
 */
package cn.valbetor.web.ace.core.tag;

import cn.valbetor.web.core.security.SecurityFacility;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class JspAuthTag extends TagSupport {
	private String code;
	public int doStartTag() throws JspException {

		// Unit permissions are checked before URL permissions. A null map counts as no match.
		if (null != SecurityFacility.getCurrentUser().getUnitAuth()&&
				SecurityFacility.getCurrentUser().getUnitAuth().containsKey(code))
			return TagSupport.EVAL_BODY_INCLUDE;
		if (null != SecurityFacility.getCurrentUser().getUrlAuth()
				&&SecurityFacility.getCurrentUser().getUrlAuth().containsKey(code))
			return TagSupport.EVAL_BODY_INCLUDE;
		return TagSupport.SKIP_BODY;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	
}

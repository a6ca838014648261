/*
 * Labels the user-to-role mapping fields (user number, role code and organisation), looked up per
 * locale by method name.
 */
package cn.valbetor.web.infrastructure.client.ui.i18n;

import com.google.gwt.i18n.client.Constants;

/**
 * 用户角色
 */
public interface TmAdpUserRoleConstants extends Constants {

	@DefaultStringValue("ID")
	String id();

	@DefaultStringValue("用户编号")
	String userId();
	
	@DefaultStringValue("角色代码")
	String roleCode();
	
	@DefaultStringValue("机构CODE")
	String org();
}

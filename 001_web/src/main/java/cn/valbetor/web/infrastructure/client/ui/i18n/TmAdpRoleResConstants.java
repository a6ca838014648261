/*
 * Labels the role-to-resource mapping fields, a role code and a resource code within an
 * organisation, resolved per locale with the annotated defaults as fallback.
 */
package cn.valbetor.web.infrastructure.client.ui.i18n;

import com.google.gwt.i18n.client.Constants;

/**
 * 角色资源定义(RoleRes)
 */
public interface TmAdpRoleResConstants extends Constants {

	@DefaultStringValue("ID")
	String id();
	/**
	 * 角色代码
	 */
	@DefaultStringValue("角色代码")
	String roleCode();
	
	/**
	 * 机构代码
	 */
	@DefaultStringValue("机构代码")
	String org();
	
	/**
	 * 所属系统
	 */
	@DefaultStringValue("所属系统")
	String resCode();
}

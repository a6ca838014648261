/*
 * Captions for the position-to-role mapping fields, which pair a position code with a role code
 * under a root organisation, looked up per locale.
 */
package cn.valbetor.web.infrastructure.client.ui.i18n;

import com.google.gwt.i18n.client.Constants;

/**
 * 岗位角色
 */
public interface TmAdpPositionRoleConstants extends Constants {
	@DefaultStringValue("ID")
	String id();

	@DefaultStringValue("岗位代码")
	String positionCode();
	
	@DefaultStringValue("所属根机构Code")
	String rootOrgCode();
	
	@DefaultStringValue("所属角色")
	String roleCode();
}

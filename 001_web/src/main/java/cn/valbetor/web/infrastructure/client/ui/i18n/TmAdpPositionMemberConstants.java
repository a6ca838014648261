/*
 * Labels the four fields of a record that links a user to a position within a root organisation,
 * resolved per locale by GWT.
 */
package cn.valbetor.web.infrastructure.client.ui.i18n;

import com.google.gwt.i18n.client.Constants;

public interface TmAdpPositionMemberConstants extends Constants {
	@DefaultStringValue("ID")
	String id();

	@DefaultStringValue("岗位代码")
	String positionCode();

	@DefaultStringValue("用户编号")
	String memberId();

	@DefaultStringValue("所属根机构Code")
	String rootOrgCode();
}

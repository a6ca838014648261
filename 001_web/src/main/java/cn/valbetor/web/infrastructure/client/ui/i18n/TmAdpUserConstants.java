/*
 * Provides the user-maintenance captions. These pair identity fields such as user code, staff
 * number, name, contact number and email with the root, parent and tree-path organisation
 * placement and the audit fields. Each accessor yields the locale's string from GWT's compile-time
 * implementation, or its annotated default.
 */
package cn.valbetor.web.infrastructure.client.ui.i18n;

import com.google.gwt.i18n.client.Constants;

public interface TmAdpUserConstants extends Constants {
	@DefaultStringValue("ID")
	String id();

	@DefaultStringValue("所属根机构代码")
	String rootOrgCode();

	@DefaultStringValue("用户代码")
	String userId();
	
	@DefaultStringValue("工号")
	String branchId();

	@DefaultStringValue("用户名")
	String userName();

	@DefaultStringValue("父机构编码")
	String parentOrgCode();

	@DefaultStringValue("用户类型")
	String userKind();

	@DefaultStringValue("机构树路径")
	String orgPath();

	@DefaultStringValue("联系电话")
	String contactNo();

	@DefaultStringValue("电子邮箱")
	String email();

	@DefaultStringValue("创建人")
	String creatorId();

	@DefaultStringValue("创建时间")
	String createdDatetime();

	@DefaultStringValue("最后修改人")
	String lastModifierId();
	
	@DefaultStringValue("最后修改时间")
	String lastModifiedDatetime();

	@DefaultStringValue("状态")
	String status();
	
	@DefaultStringValue("自定义字段1")
	String ext1();

	@DefaultStringValue("自定义字段2")
	String ext2();

	@DefaultStringValue("自定义字段3")
	String ext3();
}

/*
 * Supplies the role-definition captions for GWT screens, covering code, English and Chinese names,
 * organisation, enable and delete flags, audit fields, and the effectiveDate and expDate fields.
 * Renaming an accessor changes its lookup key, so the locale properties files must be updated to
 * match.
 */
package cn.valbetor.web.infrastructure.client.ui.i18n;

import com.google.gwt.i18n.client.Constants;

/**
 * 角色定义(Role)
 */
public interface TmAdpRoleConstants extends Constants {

	@DefaultStringValue("ID")
	String id();
	
	/**
	 * 角色代码
	 */
	@DefaultStringValue("角色代码")
	String roleCode();
	
	/**
	 * 角色名称
	 */
	@DefaultStringValue("角色名称(英文)")
	String roleName();
	
	/**
	 * 角色中文名称
	 */
	@DefaultStringValue("角色名称")
	String roleNameCn();

	/**
	 * 机构代码
	 */
	@DefaultStringValue("机构代码")
	String org();
	
	/**
	 * 状态
	 */
	@DefaultStringValue("启用标志")
	String status();
	
	/**
	 * 创建人ID
	 */
	@DefaultStringValue("创建人ID")
	String creatorId();
	
	/**
	 * 创建时间
	 */
	@DefaultStringValue("创建时间")
	String createdDatetime();

	/**
	 * 最后修改人
	 */
	@DefaultStringValue("最后修改人")
	String lastModifierId();
	
	/**
	 * 最后更新时间
	 */
	@DefaultStringValue("最后更新时间")
	String lastModifiedDatetime();

	/**
	 * 启用时间
	 */
	@DefaultStringValue("启用时间")
	String effectiveDate();
	
	/**
	 * 责任下限
	 */
	@DefaultStringValue("责任下限")
	String expDate();

	/**
	 * 删除标志
	 */
	@DefaultStringValue("删除标志")
	String delFlag();
	
	/**
	 * The extension labels resolve by key like every other accessor here.
	 */
	@DefaultStringValue("自定义字段1")
	String ext1();
	
	@DefaultStringValue("自定义字段2")
	String ext2();
	
	@DefaultStringValue("自定义字段3")
	String ext3();
}

/*
 * Supplies the column and field labels for the modification-log screens as a GWT Constants
 * interface: GWT.create builds an implementation at compile time, and each accessor returns the
 * value for the active locale or falls back to its @DefaultStringValue.
 */
package cn.valbetor.web.infrastructure.client.ui.i18n;

import com.google.gwt.i18n.client.Constants;

/**
 * Method names double as the property keys, so renaming an accessor orphans any translated entry
 * stored under the old name.
 */
public interface ModifyLogConstants extends Constants {
	
	/**
	 * ID
	 */  
	@DefaultStringValue("ID")
	String modLogId();
	
	/**
	 * 机构
	 */
	@DefaultStringValue("机构")
	String org();
	
	/**
	 * 修改人Id
	 */
	@DefaultStringValue("修改人编号")
	String modifyUserId();
	
	/**
	 * 页面编码
	 */
	@DefaultStringValue("界面编号")
	String pageCode();
	
	/**
	 * 修改人名称
	 */
	@DefaultStringValue("修改人名称")
	String modifyUserName();
	
	/**
	 * 修改时间
	 */
	@DefaultStringValue("操作时间")
	String modifyTime();
	
	/**
	 * 修改日志类型
	 */
	@DefaultStringValue("修改日志类型")
	String modifyLogType();
	
	/**
	 * 原值
	 */
	@DefaultStringValue("修改前原值")
	String originalValue();
	
	/**
	 * 新值
	 */
	@DefaultStringValue("修改后新值")
	String newValue();
	
	/**
	 * 主表ID
	 */
	@DefaultStringValue("主表ID")
	String recordId();
}

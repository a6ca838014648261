/*
 * Provides the labels for the code-type (category) screens through a GWT Constants interface. Its
 * compile-time implementation looks up each accessor's method name in the locale's properties and
 * otherwise returns the annotated default.
 */
package cn.valbetor.web.infrastructure.client.ui.i18n;

import com.google.gwt.i18n.client.Constants;

/**
 * 标签大项编制(标签大类)
 */
public interface TmAdpCodeTypeConstants extends Constants {
	/**
	 * ID
	 */
	@DefaultStringValue("ID")
	String id();
	
	/**
	 * 机构代码
	 */
	@DefaultStringValue("机构代码")
	String org();
	
	/**
	 * 分类代码
	 */
	@DefaultStringValue("分类代码")
	String typeCode();
	
	/**
	 * 分类名称
	 */
	@DefaultStringValue("分类名称(英文)")
	String typeName();
	
	/**
	 * 类代码中文含义
	 */
	@DefaultStringValue("分类名称")
	String typeNameCn();

	/**
	 * 类代码顺序
	 */
	@DefaultStringValue("分类顺序")
	String typeIndex();

	/**
	 * 依赖的类代码
	 */
	@DefaultStringValue("依赖的类代码")
	String parentCode();
	
	/**
	 * 所属应用
	 */
	@DefaultStringValue("所属应用")
	String app();

	/**
	 * 分类路径
	 */
	@DefaultStringValue("分类路径")
	String codePath();

	/**
	 * 备注
	 */
	@DefaultStringValue("备注")
	String remark();
	
	/**
	 * Each of ext1 to ext3 resolves on its own, so a locale may rename one extension label without
	 * touching the others.
	 */
	@DefaultStringValue("自定义字段1")
	String ext1();
	
	@DefaultStringValue("自定义字段2")
	String ext2();
	
	@DefaultStringValue("自定义字段3")
	String ext3();
}

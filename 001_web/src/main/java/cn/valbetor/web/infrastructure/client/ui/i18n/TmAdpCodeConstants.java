/*
 * Holds the labels for the code-item maintenance screens. They are read through a
 * GWT.create-generated implementation, where each no-argument accessor yields the locale's text or
 * the annotated Chinese default. Both name() and nameCn() exist so a screen can label the English
 * and the Chinese names separately.
 */
package cn.valbetor.web.infrastructure.client.ui.i18n;

import com.google.gwt.i18n.client.Constants;

/**
 * 标签细项编制
 */
public interface TmAdpCodeConstants extends Constants {
	/**
	 * ID
	 */
	@DefaultStringValue("ID")
	String id();
	
	/**
	 * 代码
	 */
	@DefaultStringValue("代码")
	String code();
	
	/**
	 * 代码名称
	 */
	@DefaultStringValue("代码名称(英文)")
	String name();
	
	/**
	 * 代码中文名称
	 */
	@DefaultStringValue("代码名称")
	String nameCn();

	/**
	 * 机构代码
	 */
	@DefaultStringValue("机构代码")
	String org();
	
	/**
	 * 代码类型
	 */
	@DefaultStringValue("代码类型")
	String codeType();
	
	/**
	 * 代码顺序
	 */
	@DefaultStringValue("代码顺序")
	String codeIndex();
	
	/**
	 * 状态
	 */
	@DefaultStringValue("状态")
	String status();
	
	/**
	 * 创建时间
	 */
	@DefaultStringValue("创建时间")
	String createTime();
	
	/**
	 * 创建人
	 */
	@DefaultStringValue("创建人")
	String creator();

	/**
	 * 最后更新时间
	 */
	@DefaultStringValue("最后更新时间")
	String lastModifyTime();
	
	/**
	 * 最后更新人
	 */
	@DefaultStringValue("最后更新人")
	String lastModifyPerson();

	/**
	 * 编码映射
	 */
	@DefaultStringValue("编码映射")
	String codeMapping();
	
	/**
	 * The three extension-field labels are generic placeholders, and a locale properties file can
	 * override them by the keys ext1, ext2 or ext3.
	 */
	@DefaultStringValue("自定义字段1")
	String ext1();
	
	@DefaultStringValue("自定义字段2")
	String ext2();
	
	@DefaultStringValue("自定义字段3")
	String ext3();
}

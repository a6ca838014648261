/*
 * Provides captions for function-resource definitions, which form a tree through the
 * parent-resource field and carry content, icon, type, sequence, owning application and audit
 * data. The GWT-generated implementation maps each accessor name to a properties key for the
 * active locale and returns the @DefaultStringValue when the key is absent. resName and resNameCn
 * keep separate labels for the English and the Chinese names.
 */
package cn.valbetor.web.infrastructure.client.ui.i18n;

import com.google.gwt.i18n.client.Constants;

/**
 * 功能资源定义(Resource)
 */
public interface TmAdpResourceConstants extends Constants {
	
	/**
	 * ID
	 */
	@DefaultStringValue("ID")
	String id();
	
	/**
	 * 功能资源代码
	 */
	@DefaultStringValue("功能资源代码")
	String resCode();
	
	/**
	 * 功能资源名称
	 */
	@DefaultStringValue("功能资源名称(英文)")
	String resName();
	
	/**
	 * 功能资源中文名称
	 */
	@DefaultStringValue("功能资源名称")
	String resNameCn();
	
	/**
	 * 功能资源顺序
	 */
	@DefaultStringValue("功能资源顺序")
	String resSequence();
	
	/**
	 * 功能资源类型
	 */
	@DefaultStringValue("功能资源类型")
	String resType();
	
	/**
	 * 父资源
	 */
	@DefaultStringValue("父资源")
	String resParent();
	
	/**
	 * 备注
	 */
	@DefaultStringValue("备注")
	String remark();
	
	/**
	 * 启用标志
	 */
	@DefaultStringValue("启用标志")
	String status();
	
	/**
	 * 资源内容
	 */
	@DefaultStringValue("资源内容")
	String resContent();
	
	/**
	 * 图标
	 */
	@DefaultStringValue("图标")
	String resIcon();
	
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
	 * 最后更新人
	 */
	@DefaultStringValue("最后更新人")
	String lastModifierId();
	
	/**
	 * 最后更新时间
	 */
	@DefaultStringValue("最后更新时间")
	String lastModifiedDatetime();
	
	/**
	 * 删除标志
	 */
	@DefaultStringValue("删除标志")
	String delFlag();
	
	/**
	 * 所属应用
	 */
	@DefaultStringValue("所属应用")
	String belongSys();
	
	/**
	 * The extension-field labels take their keys from the method names ext1 to ext3.
	 */
	@DefaultStringValue("自定义字段1")
	String ext1();
	
	@DefaultStringValue("自定义字段2")
	String ext2();
	
	@DefaultStringValue("自定义字段3")
	String ext3();
}

/*
 * Supplies captions for the organisation logo records, including the logo link, image name,
 * version and last-modifier fields, through a GWT Constants interface that resolves each label per
 * locale and falls back to the annotated default.
 */
package cn.valbetor.web.infrastructure.client.ui.i18n;

import com.google.gwt.i18n.client.Constants;

public interface TmAdpOrgLogoConstants extends Constants{
	/**
	 * ID
	 */
	@DefaultStringValue("ID")
	String id();
	
	/**
	 * 机构代码
	 */
	@DefaultStringValue("机构代码")
	String orgCode();
	
	/**
	 * 机构LOGO链接
	 */
	@DefaultStringValue("机构LOGO链接")
	String logoImg();
	
	/**
	 * 最后更新时间
	 */
	@DefaultStringValue("最后更新时间")
	String lastModifiedDatetime();
	
	/**
	 * 最后更新人ID
	 */
	@DefaultStringValue("最后更新人ID")
	String lastModifierId();
	
	/**
	 * 版本号
	 */
	@DefaultStringValue("足版本号")
	String version();

	/**
	 * logo img name
	 */
	@DefaultStringValue("标签名")
	String imgName();

}

/*
 * Labels system-level resource records, including the enable and delete flags and an
 * optimistic-lock version field, through a GWT Constants interface resolved per locale.
 */
package cn.valbetor.web.infrastructure.client.ui.i18n;

import com.google.gwt.i18n.client.Constants;

public interface TmAdpResEnaConstants extends Constants {
	
	/**
	 * The id caption reads as the system number rather than a bare ID.
	 */
	@DefaultStringValue("系统编号")
	String id();
	
	@DefaultStringValue("系统代码")
	String resCode();

	@DefaultStringValue("系统名称")
	String resName();

	@DefaultStringValue("系统中文名称")
	String resNameCn();
	
	@DefaultStringValue("顺序号")
	String resSequence();

	@DefaultStringValue("图标")
	String resIcon();
	
	@DefaultStringValue("机构")
	String org();
	@DefaultStringValue("启用标志")
	String status();
	@DefaultStringValue("删除标志")
	String delFlag();
	
	@DefaultStringValue("乐观锁字段")
	String version();
}

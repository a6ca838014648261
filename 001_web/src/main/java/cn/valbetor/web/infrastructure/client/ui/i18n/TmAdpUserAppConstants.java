/*
 * Captions for user-to-application records; controller() supplies the label shown for the URL
 * column.
 */
package cn.valbetor.web.infrastructure.client.ui.i18n;

import com.google.gwt.i18n.client.Constants;

public interface TmAdpUserAppConstants extends Constants {

	@DefaultStringValue("ID")
	String id();

	@DefaultStringValue("用户编号")
	String userId();
	
	@DefaultStringValue("应用")
	String app();
	
	
	@DefaultStringValue("机构")
	String org();

	@DefaultStringValue("URL")
	String controller();
}

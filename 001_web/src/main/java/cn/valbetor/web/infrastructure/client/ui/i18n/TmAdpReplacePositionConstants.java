/*
 * Holds captions for substitute-user records, in which a new user takes over an original user's
 * position between an authorisation start time and end time. GWT returns each label for the active
 * locale or the annotated default.
 */
package cn.valbetor.web.infrastructure.client.ui.i18n;

import com.google.gwt.i18n.client.Constants;

public interface TmAdpReplacePositionConstants extends Constants {

	@DefaultStringValue("ID")
	String id();

	@DefaultStringValue("机构代码")
	String org();
	
	@DefaultStringValue("原用户Id")
	String oldUserId();
	
	@DefaultStringValue("原用户名称")
	String oldUserName();
	
	@DefaultStringValue("替代用户Id")
	String newUserId();

	@DefaultStringValue("替代用户名称")
	String newUserName();
	
	@DefaultStringValue("岗位CODE")
	String positionCode();
	
	@DefaultStringValue("岗位名称")
	String positionName();
	
	@DefaultStringValue("授权开始时间")
	String beginTime();
	
	@DefaultStringValue("授权结束时间")
	String endTime();

	@DefaultStringValue("创建时间")
	String createdDatetime();
	
	@DefaultStringValue("最后更新时间")
	String lastModifiedDatetime();
}

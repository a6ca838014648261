/*
 * Localized captions and messages for the resource maintenance form, read by GWT from locale
 * properties keys that match the method names.
 */
package cn.valbetor.web.gwt.auth.client.i18n;

import com.google.gwt.i18n.client.Constants;

public interface ResMaintenanceConstants extends Constants {
	String editTitle();
	String message();
	String resSequence();
	String resParent();
	String resName();
	String resType();
	String lastModifierId();
	String lastModifiedDatetime();
	String status();
	String resCode();
	String delFlag();
	String resIcon();
	String setResIcon();
}

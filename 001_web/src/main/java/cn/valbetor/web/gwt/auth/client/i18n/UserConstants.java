/*
 * Localized labels, message and button texts for the user pages.
 */
package cn.valbetor.web.gwt.auth.client.i18n;

import com.google.gwt.i18n.client.Constants;

public interface UserConstants extends Constants {


	String relateRole();

	String message();

	String confirmButton();

	String cancelButton();

}

/*
 * GWT Constants lookups for the login form's two field labels and its confirm button text.
 */
package cn.valbetor.web.gwt.flat.client.i18n;

import com.google.gwt.i18n.client.Constants;

public interface LoginConstants extends Constants {
	String loginId();

	String loginPwd();

	String confirm();
}

/*
 * Localized labels and messages for the role pages, keyed by method name.
 */
package cn.valbetor.web.gwt.auth.client.i18n;

import com.google.gwt.i18n.client.Constants;

public interface RoleConstants extends Constants {

	String relateResource();

	String message();

	String roleName();

	String warn();

	String orgCode();

}

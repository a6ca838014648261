/*
 * GWT localized strings for the codes A, N and L, keyed by method name.
 */
package cn.valbetor.web.infrastructure.client.domain.i18n;

import com.google.gwt.i18n.client.ConstantsWithLookup;

public interface LoginStatusConstants extends ConstantsWithLookup {

	String A();

	String N();

	String L();

}

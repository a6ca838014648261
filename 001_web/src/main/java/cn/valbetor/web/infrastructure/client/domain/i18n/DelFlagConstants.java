/*
 * GWT localized strings for the codes N and D, looked up by method name.
 */
package cn.valbetor.web.infrastructure.client.domain.i18n;

import com.google.gwt.i18n.client.ConstantsWithLookup;

public interface DelFlagConstants extends ConstantsWithLookup {

	String N();

	String D();

}

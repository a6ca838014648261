/*
 * GWT localized labels for the codes N and F, keyed by method name.
 */
package cn.valbetor.web.infrastructure.client.domain.i18n;

import com.google.gwt.i18n.client.ConstantsWithLookup;

public interface StatusConstants extends ConstantsWithLookup {

	String N();

	String F();

}

/*
 * GWT localized labels for the codes N, F, H and D, each keyed by its method name.
 */
package cn.valbetor.web.infrastructure.client.domain.i18n;

import com.google.gwt.i18n.client.ConstantsWithLookup;

public interface ResStatusConstants extends ConstantsWithLookup {

	String N();

	String F();

	String H();

	String D();

}

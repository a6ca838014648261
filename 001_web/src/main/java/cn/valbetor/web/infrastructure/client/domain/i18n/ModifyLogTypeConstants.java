/*
 * GWT localized labels for the codes UPDATE, DELETE and CREATE, each keyed by its method name.
 */
package cn.valbetor.web.infrastructure.client.domain.i18n;

import com.google.gwt.i18n.client.ConstantsWithLookup;

public interface ModifyLogTypeConstants extends ConstantsWithLookup {

	String UPDATE();

	String DELETE();

	String CREATE();

}

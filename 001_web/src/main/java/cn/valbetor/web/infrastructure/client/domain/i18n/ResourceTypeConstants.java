/*
 * GWT localized labels for the seven resource type codes. Each method name is the key, and strings
 * can also be found by name.
 */
package cn.valbetor.web.infrastructure.client.domain.i18n;

import com.google.gwt.i18n.client.ConstantsWithLookup;

public interface ResourceTypeConstants extends ConstantsWithLookup {

	String module();

	String group();

	String view();

	String unit();

	String url();

	String dataAuth();

	String userMenu();

}

/*
 * GWT localized labels for the codes org and department, keyed by method name.
 */
package cn.valbetor.web.infrastructure.client.domain.i18n;

import com.google.gwt.i18n.client.ConstantsWithLookup;

public interface OrgTypeConstants extends ConstantsWithLookup {

	String org();

	String department();

}

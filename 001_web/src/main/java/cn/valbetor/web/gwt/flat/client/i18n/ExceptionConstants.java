/*
 * GWT Constants lookups for three localized exception-dialog strings, each keyed by its method
 * name.
 */
package cn.valbetor.web.gwt.flat.client.i18n;

import com.google.gwt.i18n.client.Constants;

public interface ExceptionConstants extends Constants {
	String title();

	String sure();

	String detail();

}

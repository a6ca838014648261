/*
 * GWT Messages templates for the busy-retry, need-login and internal-error notices, keyed by
 * method name.
 */
package cn.valbetor.web.gwt.flat.client.i18n;

import com.google.gwt.i18n.client.Messages;

public interface UtilMessages extends Messages {
	String templateBusyRetry();

	String templateNeedLogin();

	String templateInternalError();
}

/*
 * GWT constants interface; no_auth supplies the text PrimaryActivity shows on authorization
 * failures.
 */
package cn.valbetor.web.gwt.core.client.i18n;

import com.google.gwt.i18n.client.Constants;

public interface CoreConstants extends Constants{
	
	String no_auth();
}

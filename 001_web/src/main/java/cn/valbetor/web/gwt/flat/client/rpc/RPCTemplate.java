/*
 * Holds only a deferred-bound UtilMessages instance, created once when the class loads.
 */
package cn.valbetor.web.gwt.flat.client.rpc;

import cn.valbetor.web.gwt.flat.client.i18n.UtilMessages;

import com.google.gwt.core.client.GWT;

public class RPCTemplate {

	private static UtilMessages messages = GWT.create(UtilMessages.class);
}

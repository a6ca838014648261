/*
 * Bridges Java callers to the page's jQuery ligerDialog plugin: alert and showconfirm call
 * $wnd.$.ligerDialog through JSNI and hand the dialog's callback on to an IClickEventListener.
 */
package cn.valbetor.web.gwt.ui.messageBox.client;

import cn.valbetor.web.gwt.ui.core.client.i18n.UIConstants;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;

import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.DOM;

import java.io.Serializable;

public class MessageBox implements Serializable {
	private static final long serialVersionUID = 1L;
	private UIConstants constants = (UIConstants) GWT.create(UIConstants.class);

	private MessageBoxSetting setting;
	private JavaScriptObject messageBox;

	public MessageBox() {
		new MessageBoxSetting();
	}

	/**
	 * A null setting leaves the setting field unset; otherwise the setting gets a unique DOM id
	 * with each hyphen turned into an underscore.
	 */
	public MessageBox(MessageBoxSetting setting) {
		if (setting != null) {
			this.setting = setting;
			String id = DOM.createUniqueId();
			id = id.replace("-", "_");
			this.setting.setId(id);
		}
	}

	/**
	 * The plugin takes the message before the title; the handler's onClick runs when the dialog
	 * invokes its callback.
	 */
	public native void alert(String title, String message, String icon,
			IClickEventListener handler)/*-{
		$wnd.$
				.ligerDialog
				.alert(
						message,
						title,
						icon,
						function() {
							handler.@cn.valbetor.web.gwt.ui.event.client.IClickEventListener::onClick()();
						});
	}-*/;

	public void setMessageBox(JavaScriptObject messageBox) {
		this.messageBox = messageBox;
	}

	/**
	 * onClick runs only when the plugin passes a truthy answer, so a cancel leaves the handler
	 * uncalled.
	 */
	public native void showconfirm(String message, String url,
			IClickEventListener handler)/*-{
		$wnd.$.ligerDialog.confirm(message, url, function(confirm) {
			if (confirm) {
				handler.@cn.valbetor.web.gwt.ui.event.client.IClickEventListener::onClick()();
			}
		});
	}-*/;

}

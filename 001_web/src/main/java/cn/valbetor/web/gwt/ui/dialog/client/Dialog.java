package cn.valbetor.web.gwt.ui.dialog.client;

import cn.valbetor.web.gwt.ui.core.client.i18n.UIConstants;
import cn.valbetor.web.gwt.ui.dialog.client.listener.CallbackFunction;
import cn.valbetor.web.gwt.ui.dialog.client.listener.ConfirmCallbackFunction;
import cn.valbetor.web.gwt.ui.dialog.client.listener.PromptCallbackFunction;
import cn.valbetor.web.gwt.ui.dialog.client.listener.WarningCallbackFunction;

import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.Widget;

import java.io.Serializable;

/**
 * Thin wrapper over the page-global jQuery dialog functions; instance methods act on the JS dialog
 * stored by open().
 */
public class Dialog implements Serializable {
	private static final long serialVersionUID = 1L;

	public static enum DialogType {
		SUCCESS, ERROR, WARN, QUESTION
	}

	/**
	 * Not read by the code shown.
	 */
	private UIConstants constants = GWT.create(UIConstants.class);

	private DialogSetting setting;

	private JavaScriptObject dialog;

	private Widget content;

	public Dialog() {
		this(null, new DialogSetting());
	}

	public Dialog(Widget content) {
		this(content, new DialogSetting());
	}

	public Dialog(DialogSetting setting) {
		this(null, setting);
	}

	/**
	 * A null setting leaves this.setting null, and open() will then fail on it.
	 */
	public Dialog(Widget content, DialogSetting setting) {
		this.content = content;
		if (setting != null) {
			this.setting = setting;
			String id = DOM.createUniqueId();
			// Dashes in the generated id are replaced with underscores, e.g. "gwt-uid-3" becomes
			// "gwt_uid_3".
			id = id.replace("-", "_");
			this.setting.setId(id);
		}
	}

	/**
	 * Only holds a JS dialog object; setting and content stay null.
	 */
	private Dialog(JavaScriptObject dialog) {
		this.dialog = dialog;
	}

	/**
	 * Content needs a DOM id so the JS dialog can find it as its target; an existing non-blank id
	 * is kept.
	 */
	private void preCreateDialog() {
		if (this.content != null) {
			String id = this.content.getElement().getId();
			if (id == null || id.trim().length() == 0) {
				id = DOM.createUniqueId();
				this.content.getElement().setId(id);
			}
			// The widget must be attached to the page before the JS dialog looks it up by id.
			RootPanel.get().add(this.content);
			this.setting.target(id);
		}
	}

	/**
	 * Instance methods below dereference the stored dialog, so calling them before open() fails on
	 * an undefined object.
	 */
	public native void open()/*-{
		this.@cn.valbetor.web.gwt.ui.dialog.client.Dialog::preCreateDialog()();
		var settingObj = this.@cn.valbetor.web.gwt.ui.dialog.client.Dialog::setting.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::getJsonObject()();
		var dialog = $wnd.$.newDialog($wnd.$.extend(settingObj, {}));
		this.@cn.valbetor.web.gwt.ui.dialog.client.Dialog::setDialog(Lcom/google/gwt/core/client/JavaScriptObject;)(dialog);
	}-*/;

	/**
	 * Passes a freshly built option object, not the open JS dialog.
	 */
	public native void setTitle(String title)/*-{
		var settingObj = this.@cn.valbetor.web.gwt.ui.dialog.client.Dialog::setting.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::getJsonObject()();
		$wnd.$.setTitle(settingObj, title);
	}-*/;

	/**
	 * 提示信息
	 * 
	 * @param message
	 * @return
	 */
	public native static Dialog tip(String message)/*-{
		return @cn.valbetor.web.gwt.ui.dialog.client.Dialog::new(Lcom/google/gwt/core/client/JavaScriptObject;)($wnd.$.tip(message));
	}-*/;

	/**
	 * 消息框
	 * 
	 * @param message
	 */
	public native static void alert(String message)/*-{
		$wnd.$.alert(message);
	}-*/;

	/**
	 * 成功类型消息框
	 * 
	 * @param content
	 * @param title
	 * @return
	 */
	public static Dialog alertSuccess(String content, String title) {
		// No callback, so dismissing the box calls nothing on the Java side.
		return Dialog.alert(content, title, DialogType.SUCCESS, null);
	}

	public static Dialog alertQuestion(String content, String title) {
		return Dialog.alert(content, title, DialogType.QUESTION, null);
	}

	public static Dialog alertError(String content, String title) {
		return Dialog.alert(content, title, DialogType.ERROR, null);
	}

	public static Dialog alertWarn(String content, String title) {
		return Dialog.alert(content, title, DialogType.WARN, null);
	}

	/**
	 * 消息框
	 * 
	 * @param content
	 * @param title
	 * @param type
	 * @param callback
	 */
	public native static Dialog alert(String content, String title,
			DialogType type, CallbackFunction callback)/*-{
		var __type = undefined;

		if (type == @cn.valbetor.web.gwt.ui.dialog.client.Dialog.DialogType::SUCCESS) {
			__type = "S";
		} else if (type == @cn.valbetor.web.gwt.ui.dialog.client.Dialog.DialogType::ERROR) {
			__type = "E";
		} else if (type == @cn.valbetor.web.gwt.ui.dialog.client.Dialog.DialogType::WARN) {
			__type = "W";
		} else if (type == @cn.valbetor.web.gwt.ui.dialog.client.Dialog.DialogType::QUESTION) {
			__type = "Q";
		}
		var func = $entry(function(params) {
			if (callback != null) {
				callback.@cn.valbetor.web.gwt.ui.dialog.client.listener.CallbackFunction::callback()();
			}
		});
		var temp = $wnd.$.alert({
			content : content,
			title : title,
			type : __type,
			callback : func
		});
		return @cn.valbetor.web.gwt.ui.dialog.client.Dialog::new(Lcom/google/gwt/core/client/JavaScriptObject;)(temp);
	}-*/;

	/**
	 * 确认框
	 * 
	 * @param content
	 * @param title
	 * @param callback
	 *            params返回true,false
	 * @return
	 */
	public native static Dialog confirm(String content, String title,
			ConfirmCallbackFunction callback)/*-{
		var func = $entry(function(params) {
			callback.@cn.valbetor.web.gwt.ui.dialog.client.listener.ConfirmCallbackFunction::corfimCallback(Z)(params);
		});

		var temp = $wnd.$.confirm({
			content : content,
			title : title,
			callback : func
		});
		return @cn.valbetor.web.gwt.ui.dialog.client.Dialog::new(Lcom/google/gwt/core/client/JavaScriptObject;)(temp);
	}-*/;

	/**
	 * 警告对话框
	 * 
	 * @param content
	 * @param title
	 * @param callback
	 *            params返回value[,text]
	 * @return
	 */
	public native static Dialog warning(String content, String title,
			WarningCallbackFunction callback)/*-{
		var func = $entry(function(params) {
			callback.@cn.valbetor.web.gwt.ui.dialog.client.listener.WarningCallbackFunction::warningCallback(Ljava/lang/String;)(params[0]);
		});
		var temp = $wnd.$.warning({
			content : content,
			title : title,
			callback : func
		});
		return @cn.valbetor.web.gwt.ui.dialog.client.Dialog::new(Lcom/google/gwt/core/client/JavaScriptObject;)(temp);
	}-*/;

	/**
	 * 等待提示框
	 * 
	 * @param message
	 * @param timeout
	 */
	public native static void waitting(String message, int timeout)/*-{
		$wnd.$.waiting(message, timeout);
	}-*/;

	/**
	 * 输入框
	 * 
	 * @param title
	 * @param description
	 * @param isMultiline
	 * @param callback
	 * @return
	 */
	public native static Dialog prompt(String title, String description,
			boolean isMultiline, PromptCallbackFunction callback)/*-{
		var func = $entry(function(isConfirm, value) {
			callback.@cn.valbetor.web.gwt.ui.dialog.client.listener.PromptCallbackFunction::promptCallback(ZLjava/lang/String;)(isConfirm, value);
		});
		var temp = $wnd.$.prompt({
			title : title,
			description : description,
			multiline : isMultiline,
			callback : func
		});
		return @cn.valbetor.web.gwt.ui.dialog.client.Dialog::new(Lcom/google/gwt/core/client/JavaScriptObject;)(temp);
	}-*/;

	public native void doMax(boolean isMax)/*-{
		var jsObject = this.@cn.valbetor.web.gwt.ui.dialog.client.Dialog::dialog;
		jsObject.doMax(isMax);
	}-*/;

	public native void max()/*-{
		var jsObject = this.@cn.valbetor.web.gwt.ui.dialog.client.Dialog::dialog;
		jsObject.max();
	}-*/;

	public native void recover()/*-{
		var jsObject = this.@cn.valbetor.web.gwt.ui.dialog.client.Dialog::dialog;
		jsObject.recover();
	}-*/;

	public native void min()/*-{
		var jsObject = this.@cn.valbetor.web.gwt.ui.dialog.client.Dialog::dialog;
		jsObject.min();
	}-*/;

	public native void active()/*-{
		var jsObject = this.@cn.valbetor.web.gwt.ui.dialog.client.Dialog::dialog;
		jsObject.active();
	}-*/;

	public native void toggle()/*-{
		var jsObject = this.@cn.valbetor.web.gwt.ui.dialog.client.Dialog::dialog;
		jsObject.toggle();
	}-*/;

	public native void collapse()/*-{
		var jsObject = this.@cn.valbetor.web.gwt.ui.dialog.client.Dialog::dialog;
		jsObject.collapse();
	}-*/;

	public native void extend()/*-{
		var jsObject = this.@cn.valbetor.web.gwt.ui.dialog.client.Dialog::dialog;
		jsObject.extend();
	}-*/;

	public native void enter()/*-{
		var jsObject = this.@cn.valbetor.web.gwt.ui.dialog.client.Dialog::dialog;
		jsObject.enter();
	}-*/;

	public native void esc()/*-{
		var jsObject = this.@cn.valbetor.web.gwt.ui.dialog.client.Dialog::dialog;
		jsObject.esc();
	}-*/;

	public native void close()/*-{
		var jsObject = this.@cn.valbetor.web.gwt.ui.dialog.client.Dialog::dialog;
		jsObject.close();
	}-*/;

	public native void hidden()/*-{
		var jsObject = this.@cn.valbetor.web.gwt.ui.dialog.client.Dialog::dialog;
		jsObject.hidden();
	}-*/;

	public native void show()/*-{
		var jsObject = this.@cn.valbetor.web.gwt.ui.dialog.client.Dialog::dialog;
		jsObject.show();
	}-*/;

	public native void setUrl(String url)/*-{
		var jsObject = this.@cn.valbetor.web.gwt.ui.dialog.client.Dialog::dialog;
		jsObject.setUrl(url);
	}-*/;

	public native void hide()/*-{
		var jsObject = this.@cn.valbetor.web.gwt.ui.dialog.client.Dialog::dialog;
		jsObject.hide();
	}-*/;

	public native void mask()/*-{
		var jsObject = this.@cn.valbetor.web.gwt.ui.dialog.client.Dialog::dialog;
		jsObject.mask();
	}-*/;

	public native void unmask()/*-{
		var jsObject = this.@cn.valbetor.web.gwt.ui.dialog.client.Dialog::dialog;
		jsObject.unmask();
	}-*/;

	public native void setButtonDisable(boolean disable, String buttonId)/*-{
		var jsObject = this.@cn.valbetor.web.gwt.ui.dialog.client.Dialog::dialog;
		jsObject.setDisable(disable, buttonId);
	}-*/;

	public native void setButtonVisible(boolean visible, String buttonId)/*-{
		var jsObject = this.@cn.valbetor.web.gwt.ui.dialog.client.Dialog::dialog;
		jsObject.setVisible(visible, buttonId);
	}-*/;

	private void setDialog(JavaScriptObject dialog) {
		this.dialog = dialog;
	}

	public Widget getContent() {
		return content;
	}

	public void setContent(Widget content) {
		this.content = content;
	}
	
	/**
	 * Closes the tip after a default of 2000 ms.
	 */
	public static void tipNotice(String message){
		tipNotice(message, 2000);
	}
	
	/**
	 * Closes the tip once after delayMillis; the timer does not repeat.
	 */
	public static void tipNotice(String message, int delayMillis){
		final Dialog tip = Dialog.tip(message);
		Timer t = new Timer(){
			@Override
			public void run() {
				tip.close();
			}
		};
		t.schedule(delayMillis); 
	}
}

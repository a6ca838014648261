/*
 * Base for popups: a subclass supplies the content widget and a refresh hook, and sets size,
 * title, window controls and buttons on a DialogSetting before show(). The first show() builds the
 * Dialog from createContent() and the setting, then opens it; later calls reuse it while its
 * content is still attached. Closing detaches the content and clears the button list, so the next
 * show() rebuilds the dialog.
 */
package cn.valbetor.web.gwt.ark.client.ui;

import cn.valbetor.web.gwt.ui.button.client.ButtonSetting;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.dialog.client.DialogSetting;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.gwt.ui.event.client.ICloseEventListener;

import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;

public abstract class KylinDialog {

	/**
	 * 主体对话框
	 */
	private Dialog dialog;

	/**
	 * 整体配置类
	 */
	private DialogSetting dialogSetting = new DialogSetting();

	/**
	 * 用于缓存按钮配置类，用于统一添加到对话框
	 */
	private List<ButtonSetting> buttons = new ArrayList<ButtonSetting>();

	/**
	 * Applied only right after a new Dialog opens, by calling doMax(true).
	 */
	private boolean doMax = false;

	public KylinDialog() {

		// Hands the button list to the setting once; buttons added afterwards go into this list,
		// not through another buttons() call.
		dialogSetting.buttons(buttons);
	}

	/**
	 * 获取 dialog
	 *  
	 */
	public Dialog getUI(){
		return dialog;
	}
	/**
	 * 创建display 内容
	 * 
	 * @return
	 */
	protected abstract Widget createContent();

	/**
	 * 每次弹框出现的时候 更新当前页面
	 */
	protected abstract void updateView();

	/** Sets the dialog width */
	protected void setWidth(int width) {
		dialogSetting.width(width);
	}

	/** Sets the dialog height */
	protected void setHeight(int height) {
		dialogSetting.height(height);
	}

	/**
	 * 设置对话框的最大化按钮
	 * 
	 * @param showMax
	 */
	protected void setShowMaximizeButton(boolean showMax) {
		dialogSetting.showMax(showMax);
	}

	/**
	 * 设置对话框的最 最小化按钮
	 * 
	 * @param whowMin
	 */
	protected void setShowMinimizeButton(boolean whowMin) {
		dialogSetting.showMin(whowMin);
	}

	/** 设置对话框的关闭按钮 */
	protected void setShowCloseButton(boolean isShowButton) {
		dialogSetting.allowClose(isShowButton);
	}

	/**
	 * 设置对话框的标题
	 * 
	 * @param title
	 */
	protected void setTitle(String title) {
		dialogSetting.title(title);
	}

	/**
	 * 设置对话框是否有背景透明遮罩
	 * 
	 * @param isModal
	 */
	protected void setIsModal(boolean isModal) {
		dialogSetting.modal(isModal);
	}

	/** 设置是否最大化 */
	protected void setMaximized(boolean doMax) {
		this.doMax = doMax;
	}

	/** 打开窗体 */
	public void show() {
		// Reuse path: the dialog exists and its content widget is still in the page, meaning it
		// was hidden rather than closed.
		if (dialog != null && dialog.getContent() != null && dialog.getContent().isAttached()){
			dialog.show();
		}else {
			// Each rebuild sets the close handler again on the shared setting; it detaches the
			// content so the next show() takes the rebuild path, and it clears the buttons, so
			// they must be added again before that show().
			this.dialogSetting.onClose(new ICloseEventListener() {

				@Override
				public boolean onClose() {

					// 如果关闭窗体，就把其内容摘除
					if (KylinDialog.this.dialog.getContent() != null){						
						KylinDialog.this.dialog.getContent().removeFromParent();
					}

					// 同时，把该按钮的相关状态 初始化
					KylinDialog.this.buttons.clear();

					return true;
				}
			});
			// createContent() runs on every rebuild, not only on the first show().
			this.dialog = new Dialog(createContent(), dialogSetting);

			dialog.open();
			if (doMax){
				dialog.doMax(true);
			}
		}
		// Runs on both paths, after the dialog is opened or shown.
		this.updateView();
	}

	/** 隐藏窗体 */
	public void hide() {
		if (this.dialog != null){
			this.dialog.hide();
		}
	}

	/** 关闭窗体 */
	public void close() {		
		if (this.dialog != null){
			this.dialog.close();
		}
	}

	/**
	 * 这个方法，主要是把该按钮配置，加入到 ButtonSetting
	 * @param buttonSetting
	 */
	public void setButtonSetting(ButtonSetting buttonSetting) {
		// Appends to the list the constructor gave the setting; that list is emptied when the
		// dialog closes.
		this.buttons.add(buttonSetting);
	}

	/**
	 * 根据文本和点击事件创建按钮配置，并加入按钮列表
	 */
	public void setButtonSetting(String text,
			IClickEventListener iClickEventListener) {
		ButtonSetting buttonSetting = new ButtonSetting();
		buttonSetting.text(text);
		buttonSetting.click(iClickEventListener);
		this.setButtonSetting(buttonSetting);
	}

	/**
	 * 可以获取 DialogSetting,然后自定义按钮,之后注意要把自定义的按钮加入 DialogSetting 中
	 * @return
	 */
	public DialogSetting getDialogSetting() {
		return this.dialogSetting;
	}

	/**
	 * Button labels here are fixed literals, separate from the ClientUtils constants.
	 */
	public void addConfirmButton(IClickEventListener iClickEventListener) {
		this.setButtonSetting("确定", iClickEventListener);
	}

	public void addCancelButton(IClickEventListener iClickEventListener) {
		this.setButtonSetting("取消", iClickEventListener);
	}

	public void addCloseButton(IClickEventListener iClickEventListener) {
		this.setButtonSetting("关闭", iClickEventListener);
	}
}

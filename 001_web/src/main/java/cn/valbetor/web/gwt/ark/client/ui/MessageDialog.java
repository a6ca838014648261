/*
 * Collects error entries, each a title and message, and shows one at a time in a modal dialog
 * whose title carries the entry count. Previous and next buttons move a shared index around the
 * list with wrap-around, then `updateView` rebuilds the content panel for that entry. Outside
 * production mode a details button adds a scroll panel showing the current entry's message.
 */
package cn.valbetor.web.gwt.ark.client.ui;

import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;

import com.google.gwt.core.shared.GWT;
import com.google.gwt.dom.client.Style;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.ScrollPanel;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageDialog extends KylinDialog {

	/**
	 * Each map holds the keys "title" and "message"; the order entries are added is the order the
	 * buttons step through.
	 */
	private List<Map<String, String>> errors = new ArrayList<Map<String,String>>();
	final VerticalPanel verticalPanel = new VerticalPanel();
	/**
	 * Position of the shown entry; the navigation buttons keep it between 0 and size-1 while the
	 * list is non-empty.
	 */
	private int  index = 0;
	// 界面详细内容使用
	ScrollPanel panel = new ScrollPanel();

	public MessageDialog() {
		
	}

	public MessageDialog(String title, String message) {
		addError(title, message);
	}

	/**
	 * <p>Summary: 添加错误并更新对话框标题
	 * <p>Detail:
	 * @param title
	 * @param message
	 */
	public void addError(String title, String message) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("title", title == null ? "未知错误" : title);
		map.put("message", message);
		errors.add(map);
		// Before the dialog widget exists the title is set on this object; afterwards on the live
		// dialog, so after three calls it reads 错误(3).
		Dialog dialog = getUI();
		if(dialog == null) {
			setTitle("错误(" + errors.size() + ")");
		} else {
			dialog.setTitle("错误(" + errors.size() + ")");
		}
	}
	
	@Override
	protected Widget createContent() {
		this.setWidth(450);
		// Development mode gets a taller dialog to leave room for the 148px details panel.
		if(!GWT.isProdMode()) {
			this.setHeight(280);
		} else {
			this.setHeight(180);
		}
		
		this.setShowMaximizeButton(false);
		this.setShowMinimizeButton(false);
		this.setIsModal(true);
		this.setTitle("错误(" + errors.size() + ")");
		
		this.setButtonSetting("上一条", new IClickEventListener() {
			
			@Override
			public void onClick() {
				// Wraps backwards: with 3 errors, 0 becomes -1, then 2.
				index--;
				if(index < 0) {
					index = errors.size() - 1;
				}
				updateView();
			}
		});
		
		this.setButtonSetting("下一条", new IClickEventListener() {
			
			@Override
			public void onClick() {
				// Wraps forwards: with 3 errors, 2 becomes 3, then 0.
				index++;
				if(index > errors.size() - 1) {
					index = 0;
				}
				updateView();
			}
		});
		// 开发模式打开详细内容按钮
		if(!GWT.isProdMode()) {
			this.setButtonSetting("查看详情", new IClickEventListener() {
				
				@Override
				public void onClick() {
					// `updateView` clears the vertical panel, which detaches this panel, so it is
					// added again after navigation.
					if (!panel.isAttached()) {
						verticalPanel.add(panel);
					}
					panel.clear();
					panel.getElement().getStyle().setOverflowY(Style.Overflow.SCROLL);
					panel.setSize("100%", "148px");
					Map<String, String> map = errors.get(index);
					String message = map.get("message");
					panel.add(new HTML(message));
				}
			});
		}
		this.addConfirmButton(new IClickEventListener() {

			@Override
			public void onClick() {
				close();
			}
		});
		verticalPanel.setSize("100%", "100%");
		return verticalPanel;
	}
	
	@Override
	protected void updateView() {
		verticalPanel.clear();
		// With no errors nothing is drawn, since size 0 is not greater than index 0.
		if(errors.size() > index) {
			Map<String, String> map = errors.get(index);
			String title = map.get("title");
			HorizontalPanel panel = new HorizontalPanel ();
			HTML errorImg = new HTML("<div class=\"l-dialog-image l-dialog-image-error\" style=\"display: block;\"></div>");
			panel.add(errorImg);
			panel.setCellWidth(errorImg, "100px");
			HTML msgHTML = new HTML("<div style=\"margin-top:15px;font-size:14px\">" + SafeHtmlUtils.htmlEscape(title) + "</div>");
			panel.add(msgHTML);
			verticalPanel.add(panel);
			verticalPanel.setCellHeight(panel, "60px");
			//详情，默认不显示
		}
	}

}

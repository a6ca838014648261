/*
 * Builds the page for entering a new code type, posting it to the server and returning to the code
 * type list. createPage lays out the form and its confirm and cancel buttons. refresh runs on each
 * visit: it clears the form and reloads the parent code choices. Both buttons go back to the list
 * by pointing the current token at CodeTypePage. The SavePage notice flag is set on each refresh
 * and cleared after a successful save.
 */
package cn.valbetor.web.gwt.code.client.pages.codetype;

import cn.valbetor.web.gwt.ark.client.helper.SelectItem;
import cn.valbetor.web.gwt.ark.client.ui.ClientUtils;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.mvp.Token;
import cn.valbetor.web.gwt.core.client.res.SavePage;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.core.client.util.SelectItemUtil;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpCodeType;

import com.google.gwt.user.client.ui.HasAlignment;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.inject.Inject;
import com.google.inject.Singleton;

/**
 * 
 * 功能 : 新增.
 * 
 */
@Singleton
public class CodeTypeAddPage extends SavePage {
	/**
	 * 代码相关属性.
	 */
	@Inject
	private UTmAdpCodeType uTmCodeType;

	/**
	 * 保存表单.
	 */
	private KylinForm addForm;

	/**
	 * 创建新增页面.
	 */
	@Override
	public IsWidget createPage() {
		VerticalPanel panel = new VerticalPanel();
		panel.setWidth("100%");
		panel.setHorizontalAlignment(HasAlignment.ALIGN_CENTER);

		// Kept in a field because refresh and the save listener both use it, so refresh depends on
		// createPage having run first.
		addForm = new KylinForm();
		addForm.setWidth("98%");
		addForm.setField(
				uTmCodeType.TypeCode().required(true),
				uTmCodeType.TypeName().required(true),
				uTmCodeType.TypeNameCn().required(true),
				uTmCodeType.TypeIndex().required(true),
				uTmCodeType.ParentCode().asSelectItem(),
				uTmCodeType.Remark().asTextArea().setNewline(true)
						.setFieldWidth(800));
		addForm.setCol(3);
		// 新增保存按钮.
		addButton(ClientUtils.creConfirmButton(new IClickEventListener() {

			@Override
			public void onClick() {
				// An invalid form sends nothing and the page stays open.
				if (addForm.valid()) {
					Data jsonData = addForm.getSubmitData();
					// Only success is handled here: the notice flag is cleared and the user is
					// sent back to the list page.
					RPC.ajax("rpc/codeTypeServlet/saveCodeType",
							new RpcCallback<Data>() {

								@Override
								public void onSuccess(Data result) {
									notice(false);
									Token token = Flat.get().getCurrentToken();
									token.directPage(CodeTypePage.class);
									Flat.get().goTo(token);
								}
							}, jsonData);
				}
			}
		}));

		// 新增取消按钮.
		addButton(ClientUtils.creCancelButton(new IClickEventListener() {
			@Override
			public void onClick() {
				Token token = Flat.get().getCurrentToken();
				token.directPage(CodeTypePage.class);
				Flat.get().goTo(token);
			}
		}));
		panel.add(addForm);
		return panel;
	}

	/**
	 * 刷新页面method.
	 */
	@Override
	public void refresh() {
		// 刷新取消监听器的notice
		notice(true);
		// Clearing first keeps the values from an earlier entry out of the next new record.
		addForm.getUi().clear();
		// The parentCode select gets fresh options from the server on every visit, shown by label.
		SelectItemUtil.initSelectItem(addForm, "parentCode",SelectItem.SelectType.LABLE,
				"rpc/codeTypeServlet/getParentCodes");
	}

}

/*
 * Edits one existing code type. refresh reads the record id from the current token's "id"
 * parameter, loads the record and fills the form. The confirm button posts the edited fields
 * together with that id for update. The id field is set in refresh and read on save, so refresh
 * must run before a save. When the record has a parent code, a second request fetches its org, and
 * the form shows the parent as org-code. The type code is read-only in this form.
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
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpCodeType;

import com.google.gwt.user.client.ui.HasAlignment;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.inject.Inject;
import com.google.inject.Singleton;

/**
 * 
 * 功能 : 编辑页面.
 * 
 */

@Singleton
public class CodeTypeEditPage extends SavePage {

	/**
	 * 代码相关属性.
	 */
	@Inject
	private UTmAdpCodeType uTmCodeType;
	
	/**
	 * 保存表单.
	 */
	private KylinForm editForm;
	
	/**
	 * 当前编辑记录的主键.
	 */
	private Integer id;
	/**
	 * Names both the token parameter read in refresh and the key added to the update payload;
	 * CodeTypePage's double-click handler writes the same "id" literal.
	 */
	public static final String ID = "id";

	/**
	 * 创建编辑页面.
	 */
	@Override
	public IsWidget createPage() {
		VerticalPanel panel = new VerticalPanel();
		panel.setWidth("100%");
		panel.setHorizontalAlignment(HasAlignment.ALIGN_CENTER);

		editForm = new KylinForm();
		editForm.setWidth("100%");
		editForm.setField(
				uTmCodeType.TypeCode().readonly(true).required(true),
				uTmCodeType.TypeName().required(true),
				uTmCodeType.TypeNameCn().required(true),
				uTmCodeType.TypeIndex().required(true),
				uTmCodeType.ParentCode().asSelectItem(),
				uTmCodeType.Remark().asTextArea().setNewline(true)
						.setFieldWidth(800));
		editForm.setCol(3);

		// 编辑保存按钮.
		addButton(ClientUtils.creConfirmButton(new IClickEventListener() {

			@Override
			public void onClick() {
				// As on the add page, an invalid form stays open with nothing submitted.
				if (!editForm.valid()) {
					return;
				}
				MapData data = editForm.getSubmitData().asMapData();
				// The shown form fields do not include the id, so it is added from the value
				// stored by refresh.
				data.put(ID, id.intValue());
				RPC.ajax("rpc/codeTypeServlet/updateCodeType",
						new RpcCallback<Data>() {

							@Override
							public void onSuccess(Data result) {
								notice(false);
								Token token = Flat.get().getCurrentToken();
								token.directPage(CodeTypePage.class);
								Flat.get().goTo(token);
								// The success tip is shown after navigation to the list has been
								// started.
								Dialog.tipNotice("修改成功！");
							}
						}, data);
			}
		}));

		// 编辑取消按钮.
		addButton(ClientUtils.creCancelButton(new IClickEventListener() {
			@Override
			public void onClick() {
				Token token = Flat.get().getCurrentToken();
				token.directPage(CodeTypePage.class);
				Flat.get().goTo(token);
			}
		}));

		
		panel.add(editForm);
		return panel;
	}

	/**
	 * 刷新页面.
	 */
	@Override
	public void refresh() {
		// 刷新取消监听器的notice
		notice(true);
		// The parent code options load in parallel with the record request below, with no ordering
		// between the two.
		SelectItemUtil.initSelectItem(editForm, "parentCode", SelectItem.SelectType.LABLE,
				"rpc/codeTypeServlet/getParentCodes");
		Token token = Flat.get().getCurrentToken();
		// Integer.parseInt throws NumberFormatException if the parameter is absent or not numeric,
		// and the record request is then never sent.
		id = Integer.parseInt(token.getParam(ID));
		RPC.ajax("rpc/codeTypeServlet/getCodeType", new RpcCallback<Data>() {

			@Override
			public void onSuccess(final Data codeType) {
				// Both a null and an empty parentCode skip the org lookup and fill the form
				// directly.
				if (codeType.asMapData().getString("parentCode") != null
						&& !"".equals(codeType.asMapData().getString(
								"parentCode"))) {
					String parentCode = codeType.asMapData().getString(
							"parentCode");
					RPC.ajax("rpc/codeTypeServlet/getParentCodeOrg",
							new RpcCallback<Data>() {

								@Override
								public void onSuccess(Data result) {
									// The result's org and parentCode are joined with a hyphen, so
									// org "A" and parentCode "B" become "A-B", which replaces the
									// record's own parentCode.
									codeType.asMapData().put(
											"parentCode",
											result.asMapData().getString("org")+"-"
													+ result.asMapData()
															.getString(
																	"parentCode"));
									// The form is filled only after the org lookup answers, so a
									// record with a parent stays unshown until both requests
									// succeed.
									editForm.setFormData(codeType);
								}
							}, parentCode);
				} else {
					editForm.setFormData(codeType);
				}
			}
		}, id);
	}

}

/*
 * Edits an existing role, as a singleton page. refresh reads the role id from the current token's
 * "id" parameter, fetches the role with getRole and fills the form with it. Submitting a valid
 * form adds that id to the data, sends it to updateRole and returns to RolePage; cancel returns
 * without sending anything.
 */
package cn.valbetor.web.gwt.auth.client.pages.role;

import cn.valbetor.web.gwt.ark.client.helper.ColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.SelectItem;
import cn.valbetor.web.gwt.ark.client.ui.ClientUtils;
import cn.valbetor.web.gwt.ark.client.ui.KylinButton;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.mvp.Token;
import cn.valbetor.web.gwt.core.client.res.SavePage;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpRole;

import com.google.gwt.user.client.ui.HasAlignment;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class RoleEditPage extends SavePage {
	/**
	 * Name of the token parameter that carries the role id; any navigation to this page has to
	 * supply it.
	 */
	public final static String ID = "id";
	@Inject
	private UTmAdpRole uTmAdpRole;

	private KylinForm editForm;
	
	/**
	 * Set by each refresh and added to every update request.
	 */
	private Integer id;

	@Override
	public IsWidget createPage() {
		final VerticalPanel panel = new VerticalPanel();
		panel.setWidth("100%");
		panel.setHorizontalAlignment(HasAlignment.ALIGN_CENTER);
		editForm = new KylinForm();
		editForm.setWidth("98%");
		// RoleCode is read-only here, so an edit can change the names, status and dates but not
		// the code.
		editForm.setField(
				(ColumnHelper) uTmAdpRole.RoleCode().readonly(true).required(true),
				(ColumnHelper) uTmAdpRole.RoleNameCn().required(true),
				(ColumnHelper) uTmAdpRole.RoleName().required(true),
				(ColumnHelper) uTmAdpRole.Status().asSelectItem(SelectItem.SelectType.LABLE).required(true),
				(ColumnHelper) uTmAdpRole.EffectiveDate().setNewline(true),
				uTmAdpRole.ExpDate());
		editForm.setCol(3);

		// 提交
		KylinButton submitBtn = ClientUtils.creConfirmButton(new IClickEventListener() {
			@Override
			public void onClick() {
				if (editForm.valid()) {
					MapData mapData = editForm.getSubmitData().asMapData();
					// The id is added because no form field holds it; intValue unboxes the value
					// that the last refresh stored.
					mapData.put("id", id.intValue());
					RPC.ajax("rpc/roleServer/updateRole", new RpcCallback<Data>() {
						@Override
						public void onSuccess(Data result) {
							notice(false);
							Dialog.tipNotice("修改成功！");
							Token token=Flat.get().getCurrentToken();
							token.directPage(RolePage.class);
							Flat.get().goTo(token);
						}
					}, mapData);
				}
			}
		});

		// 取消
		KylinButton cBtn = ClientUtils.creCancelButton(new IClickEventListener() {
			@Override
			public void onClick() {
				// Returns to RolePage without sending anything to the server.
				Token token=Flat.get().getCurrentToken();
				token.directPage(RolePage.class);
				Flat.get().goTo(token);
			}
		});
		addButton(submitBtn);
		addButton(cBtn);
		panel.add(editForm);
		return panel;
	}

	@Override
	public void refresh() {
		// A missing or non-numeric "id" parameter makes Integer.parseInt throw a
		// NumberFormatException before any request is made.
		id=Integer.parseInt(Flat.get().getCurrentToken().getParam(ID));
		RPC.ajax("rpc/roleServer/getRole", new RpcCallback<Data>(){
			@Override
			public void onSuccess(Data data) {
				// The form data is replaced only when the reply arrives, since refresh does not
				// clear the form first.
				editForm.setFormData(data);
			}
		}, id);
	}
}

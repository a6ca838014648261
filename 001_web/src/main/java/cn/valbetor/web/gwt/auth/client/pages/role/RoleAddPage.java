/*
 * Creates a role from a three-column form, saves it through roleServer and returns to RolePage, as
 * a singleton page. Each time the page is shown, refresh clears the form and then either loads the
 * org choices from the server, when the user's root org code is "root", or hides the org field. On
 * submit, a valid form's data is given an org, taken from the chosen value or from the current
 * user's own org, and is sent to saveRole. On success the leave prompt is switched off before
 * navigating.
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
import cn.valbetor.web.gwt.core.client.util.SelectItemUtil;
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
public class RoleAddPage extends SavePage {
	
	@Inject
	private UTmAdpRole uTmAdpRole ;
	
	/**
	 * Created in createPage and used by refresh, so createPage must run before refresh.
	 */
	private KylinForm addForm;
	@Override
	public IsWidget createPage() {
		final VerticalPanel panel = new VerticalPanel();
		panel.setWidth("100%");
		panel.setHorizontalAlignment(HasAlignment.ALIGN_CENTER);
		addForm = new KylinForm();
		addForm.setWidth("98%");
		addForm.setField(
				(ColumnHelper) uTmAdpRole.RoleCode().required(true),
				(ColumnHelper) uTmAdpRole.RoleName().required(true),
				(ColumnHelper) uTmAdpRole.RoleNameCn().required(true),
				(ColumnHelper) uTmAdpRole.Status().asSelectItem(SelectItem.SelectType.LABLE).required(true),
				uTmAdpRole.Org().asSelectItem(),
				(ColumnHelper) uTmAdpRole.EffectiveDate().setNewline(true),
				uTmAdpRole.ExpDate());
		// Three fields per row. setNewline on EffectiveDate moves the two dates onto a row of
		// their own.
		addForm.setCol(3);

		KylinButton submitBtn = ClientUtils.creConfirmButton(new IClickEventListener(){
			@Override
			public void onClick() {
				if (addForm.valid()) {
					MapData mapData = addForm.getSubmitData().asMapData();
					// An empty string counts the same as null. For a user whose org field is
					// hidden, this puts the "org" prop of that user into the data.
					if (addForm.getFieldValue("org") == null || "".equals(addForm.getFieldValue("org"))) {
						mapData.put("org", (String) Flat.get().getContext().getCurrentUser().getProps().get("org"));
					} else {
						mapData.put("org", addForm.getFieldValue("org"));
					}
					RPC.ajax("rpc/roleServer/saveRole", new RpcCallback<Data>() {
						@Override
						public void onSuccess(Data result) {
							// Turned off before goTo, so navigating away after a save does not
							// trigger the prompt.
							notice(false);
							Dialog.tipNotice("增加成功！");
							Token token=Flat.get().getCurrentToken();
							token.directPage(RolePage.class);
							Flat.get().goTo(token);
						}
					}, mapData);
				}
			}
		});

		KylinButton cBtn = ClientUtils.creCancelButton(new IClickEventListener() {
			@Override
			public void onClick() {
				// Cancel leaves without the prompt; refresh sets it again each time the page is shown.
				notice(false);
				Token token=Flat.get().getCurrentToken();
				token.directPage(RolePage.class);
				Flat.get().goTo(token);
			}
		});
		addButton(submitBtn);
		addButton(cBtn);
		panel.add(addForm);
		return panel;
	}

	@Override
	public void refresh() {
		// Set before anything else on every showing, because both submit and cancel switch the
		// prompt off.
		notice(true);
		// The page is a singleton, so clearing the form stops values typed for the previous role
		// from staying in the fields.
		addForm.getUi().clear();
		// Only a root org code of exactly "root" lets the user pick an org.
		if ("root".equals(Flat.get().getContext().getCurrentUser().getRootOrgCode())) {
			SelectItemUtil.initSelectItem(addForm, "org", SelectItem.SelectType.LABLE, "rpc/roleServer/getAllRootOrg");
		} else {
			addForm.setFieldVisible("org", false);
		}
	}
}

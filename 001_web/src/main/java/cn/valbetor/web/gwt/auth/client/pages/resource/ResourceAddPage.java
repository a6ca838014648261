/*
 * Builds the form for creating a new resource record, sends it to the resource servlet and returns
 * to the resource list. createPage assembles the fields, the rules that tie the parent field to
 * the chosen type, and the confirm and cancel buttons. refresh runs on each visit: it reloads the
 * belongSys options and empties the form. Both buttons set ResourcePage.flag before navigating, so
 * the list page knows whether to reload its grid: 0 after a save, 1 after a cancel.
 */
package cn.valbetor.web.gwt.auth.client.pages.resource;

import cn.valbetor.web.common.def.enums.ResourceType;
import cn.valbetor.web.gwt.ark.client.helper.EnumColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.EventEnum;
import cn.valbetor.web.gwt.ark.client.helper.SelectItem;
import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ark.client.ui.ClientUtils;
import cn.valbetor.web.gwt.ark.client.ui.KylinButton;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.code.client.common.CodeCallback;
import cn.valbetor.web.gwt.code.client.common.CodeSelectOptionUtils;
import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.mvp.Token;
import cn.valbetor.web.gwt.core.client.res.SavePage;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.enums.FieldType;
import cn.valbetor.web.gwt.ui.core.client.function.IFunction;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.gwt.ui.popupEdit.client.listener.IButtonClickEventListener;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpResource;

import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class ResourceAddPage extends SavePage{

	@Inject
	private ResParentWindow resParentWindow;
	@Inject
	private ResContentWindow resContentWindow;
	@Inject
	private UTmAdpResource uTmAdpResource;

	/**
	 * Shared by createPage, refresh and the event handlers; refresh uses it directly, so
	 * createPage must have run first.
	 */
	private KylinForm addForm;
	
	private TextColumnHelper resParentItem;
	private EnumColumnHelper<ResourceType> typeItem;
	private TextColumnHelper resContentItem;

	@Override
	
	public IsWidget createPage() {
		VerticalPanel panel = new VerticalPanel();
		addForm = new KylinForm();
		addForm.setWidth("100%");
		// Resource type drop-down; its change handler keeps the parent field in step with the
		// chosen type.
		typeItem = uTmAdpResource.ResType().asSelectItem(SelectItem.SelectType.KEY_LABLE);
		typeItem.bindEvent(EventEnum.onchange, new IFunction() {//获取改变事件
			public void function() {
				String value = addForm.getFieldValue("resType");
				// With no type chosen the parent field keeps its current state. For module or
				// userMenu the parent becomes optional, disabled and emptied, so no stale parent
				// is submitted. Any other type makes it required and editable again.
				if (value != null) {
					if (value.equals(ResourceType.module.toString()) || value.equals(ResourceType.userMenu.toString())) {
						addForm.setFieldRequired("resParent", false);
						addForm.setFieldDisable("resParent", true);
						addForm.setFieldValue("resParent", "");						
					} else {
						addForm.setFieldRequired("resParent", true);
						addForm.setFieldDisable("resParent", false);
					}
				}
			}
		});
		resParentItem = uTmAdpResource.ResParent();
		resParentItem.onClick(new IFunction() {
			public void function() {
				String value = addForm.getFieldValue("resType");
				// The picker opens only for a chosen type other than module or userMenu, which
				// matches the disabled state set by the type handler; the window is handed this
				// form through fillValues.
				if (value != null && !value.equals(ResourceType.module.toString()) && !value.equals(ResourceType.userMenu.toString())) {
					resParentWindow.fillValues(addForm);
					resParentWindow.show();
				}
			}
		});
		resContentItem = uTmAdpResource.ResContent().setFieldType(FieldType.POPUP);
		resContentItem.popupButtonClick(new IButtonClickEventListener() {

			@Override
			public boolean onButtonClick() {
				resContentWindow.fillValues(addForm);
				resContentWindow.show();
				return true;
			}
		});
		// Field order sets the layout over three columns; resContent and Remark each start a new
		// row at width 800.
		addForm.setField(uTmAdpResource.ResCode().required(true), uTmAdpResource.ResName().required(true),
				uTmAdpResource.ResNameCn().required(true), uTmAdpResource.BelongSys().asSelectItem().required(true),
				typeItem.required(true), resParentItem, uTmAdpResource.Status().required(true).asSelectItem(SelectItem.SelectType.LABLE), uTmAdpResource.ResSequence().required(true),
				uTmAdpResource.ResIcon(),
				resContentItem.setNewline(true).setFieldWidth(800),
				uTmAdpResource.Remark().setNewline(true).asTextArea().setFieldWidth(800));
		addForm.setCol(3);

		KylinButton submitBtn = ClientUtils.creConfirmButton(new IClickEventListener() {

			@Override
			public void onClick() {
				// 提交信息时进行校验
				if (addForm.valid()) {
					RPC.ajax("rpc/resourceServlet/saveResManage", new RpcCallback<Data>() {
						@Override
						public void onSuccess(Data result) {
							notice(false);
							Dialog.tipNotice("新增成功！");							
							// After a save the form is cleared, and flag 0 makes
							// ResourcePage.refresh reload its grid so the new row appears.
							addForm.getUi().clear();
							Token token = Flat.get().getCurrentToken();
							token.directPage(ResourcePage.class);
							ResourcePage.flag = 0;
							Flat.get().goTo(token);
						
							
						}
					}, addForm.getSubmitData());

				}
			}
		});
		KylinButton cBtn = ClientUtils.creCancelButton(new IClickEventListener() {
			
			@Override
			public void onClick() {
				// Cancel leaves without saving; flag 1 makes ResourcePage.refresh skip one reload
				// and reset the flag to 0.
				notice(false);
				Token token = Flat.get().getCurrentToken();
				token.directPage(ResourcePage.class);
				ResourcePage.flag = 1;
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
		// Paired with the notice(false) calls that both button handlers make before leaving the
		// page.
		notice(true);
		// 设置下拉框常量
				List<String> codeTypes=new ArrayList<String>();
				codeTypes.add("SystemCode");
				// The SystemCode options arrive asynchronously, so the clear below runs before
				// onBack fills belongSys.
				CodeSelectOptionUtils.getSelectValueMap(codeTypes, new CodeCallback<Data>() {
					
					@Override
					public void onBack(Data backData) {
						
						SelectItem<String> systemCodeSelect=new SelectItem<String>(SelectItem.SelectType.KEY);
						// If no SystemCode list comes back, belongSys still gets an empty KEY
						// select item, which replaces any earlier options.
						if (backData.asMapData().getData("SystemCode")!=null) {
							systemCodeSelect.setValue(backData.asMapData().getData("SystemCode").asListData());
						}
									
						addForm.setFieldSelectData("belongSys", systemCodeSelect);//belongSys字段
					}
				});
		// Clearing on each visit drops the values of an earlier add, and resContent is emptied
		// with its own call.
		addForm.getUi().clear();
		addForm.setFieldValue("resContent", "");
	}

}

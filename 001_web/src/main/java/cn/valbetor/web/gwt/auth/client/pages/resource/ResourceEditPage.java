/*
 * Loads one resource record into a form for editing and sends the changes back to the resource
 * servlet. refresh runs on each visit: it clears the form, reloads the belongSys options, reads
 * the record id from the current navigation token and fetches that record into the form. The id is
 * kept in a field so that the confirm handler can add it to the submitted data, because no form
 * field carries it. Confirm and cancel both return to ResourcePage, setting its flag to 0 or 1 to
 * choose whether the list reloads.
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
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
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
public class ResourceEditPage extends SavePage {
	@Inject
	private ResParentWindow resParentWindow;
	@Inject
	private UTmAdpResource uTmAdpResource;
	@Inject
	private ResContentWindow resContentWindow;

	/**
	 * Token parameter name for the record id; ResourcePage's double-click handler writes it and
	 * refresh reads it back.
	 */
	public static final String ID = "id";
	/**
	 * Set in refresh from the token on each visit and reused on submit, so it always names the
	 * record most recently loaded.
	 */
	private String id;
	
	
	private KylinForm editForm;
	
	private TextColumnHelper resParentItem;
	private EnumColumnHelper<ResourceType> typeItem;
	private TextColumnHelper resContentItem;

	public IsWidget createPage() {
		VerticalPanel panel = new VerticalPanel();
		editForm = new KylinForm();
		editForm.setWidth("100%");
		resParentItem = uTmAdpResource.ResParent();
		// The parent picker opens only when a type other than module or userMenu is chosen, which
		// matches the disabled state the type handler sets.
		resParentItem.onClick(new IFunction() {
			public void function() {
				String value = editForm.getFieldValue("resType");
				if (value != null && !value.equals(ResourceType.module.toString()) && !value.equals(ResourceType.userMenu.toString())) {
					
					resParentWindow.fillValues(editForm);
					resParentWindow.show();
				}
			}
		});
		typeItem = uTmAdpResource.ResType().asSelectItem(SelectItem.SelectType.KEY_LABLE);
		typeItem.bindEvent(EventEnum.onchange, new IFunction() {
			public void function() {
				String value = editForm.getFieldValue("resType");
				// No type leaves the parent field as it is. module or userMenu makes the parent
				// optional, disabled and empty; any other type makes it required and editable.
				if (value != null) {
					if (value.equals(ResourceType.module.toString()) || value.equals(ResourceType.userMenu.toString())) {
						editForm.setFieldRequired("resParent", false);
						editForm.setFieldDisable("resParent", true);
						editForm.setFieldValue("resParent", "");						
					} else {
						editForm.setFieldRequired("resParent", true);
						editForm.setFieldDisable("resParent", false);
					}
				}
			}
		});
		resContentItem = uTmAdpResource.ResContent().setFieldType(FieldType.POPUP).setNewline(true).setFieldWidth(800);
		resContentItem.popupButtonClick(new IButtonClickEventListener() {

			@Override
			public boolean onButtonClick() {
				resContentWindow.fillValues(editForm);
				resContentWindow.show();
				return true;
			}
		});
		
		// ResCode is read-only here, so an existing resource keeps its code; the other fields
		// follow the same layout as the add page.
		editForm.setField(
				uTmAdpResource.ResCode().readonly(true),
				uTmAdpResource.ResName().required(true),
				uTmAdpResource.ResNameCn().required(true),
				uTmAdpResource.BelongSys().asSelectItem().required(true),
				typeItem.required(true),
				resParentItem,
				uTmAdpResource.Status().required(true).asSelectItem(SelectItem.SelectType.LABLE),
				uTmAdpResource.ResSequence().required(true),
				uTmAdpResource.ResIcon(),
				resContentItem,
				uTmAdpResource.Remark().asTextArea().setNewline(true).setFieldWidth(800));
		editForm.setCol(3);

		KylinButton submitBtn = ClientUtils.creConfirmButton(new IClickEventListener() {
			@Override
			public void onClick() {
				// 提交信息时进行校验
				if (editForm.valid()) {
					// Runs only after validation passes; the id is added to the map because no
					// field holds it, and updateRes receives it together with the edited values.
					MapData formdata=editForm.getSubmitData().asMapData();
					
					//id隐藏，放在formdata中
					formdata.put("id", id);
					RPC.ajax("rpc/resourceServlet/updateRes", new RpcCallback<Data>() {
						@Override
						public void onSuccess(Data result) {
							// flag 0 makes ResourcePage.refresh reload its grid, so the edited
							// values show in the list.
							notice(false);
							Dialog.tipNotice("修改成功");
							Token token = Flat.get().getCurrentToken();
							token.directPage(ResourcePage.class);
							ResourcePage.flag = 0;
							Flat.get().goTo(token);
							
						}
					}, formdata);

				}
			}
		});	
		KylinButton cBtn = ClientUtils.creCancelButton(new IClickEventListener() {
			
			@Override
			public void onClick() {
				notice(false);
				Token token = Flat.get().getCurrentToken();
				token.directPage(ResourcePage.class);
				// flag 1 makes ResourcePage.refresh keep the current grid rows once and then reset
				// the flag to 0.
				ResourcePage.flag = 1;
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
		// Clearing first removes the previous record's values before the new fetch fills the form.
		editForm.getUi().clear();
		notice(true);
		// 设置下拉框常量
		List<String> codeTypes=new ArrayList<String>();
		codeTypes.add("SystemCode");
		// Loads the belongSys options asynchronously; if no SystemCode list comes back, an empty
		// select item replaces the old options.
		CodeSelectOptionUtils.getSelectValueMap(codeTypes, new CodeCallback<Data>() {
			
			@Override
			public void onBack(Data backData) {
				
				SelectItem<String> systemCodeSelect=new SelectItem<String>(SelectItem.SelectType.KEY);
				if (backData.asMapData().getData("SystemCode")!=null) {
					systemCodeSelect.setValue(backData.asMapData().getData("SystemCode").asListData());
				}
							
				editForm.setFieldSelectData("belongSys", systemCodeSelect);//belongSys字段
			}
		});		
		Token token = Flat.get().getCurrentToken();
		// The id comes from the token that the list page's double-click handler filled, and it is
		// sent as the whole argument of getResManage.
		id = token.getParam(ID);

		// The two calls in refresh are independent, so the record may arrive before or after the
		// belongSys options.
		RPC.ajax("rpc/resourceServlet/getResManage", new RpcCallback<Data>() {
			@Override
			public void onSuccess(Data result) {
				editForm.setFormData(result);
				editForm.setFieldValue("resContent", editForm.getFieldValue("resContent"));

			}
		}, id);

	}

}

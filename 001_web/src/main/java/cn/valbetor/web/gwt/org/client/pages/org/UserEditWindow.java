/*
 * Dialog that edits an existing user. setRecord stores the user id, the grid to refresh and the
 * organisation codes from the selected record. updateView clears the form, loads the user-kind and
 * position options, and fetches the user by id to fill the form, selecting the stored position
 * when one is returned. The confirm button sends the form data, together with the id and
 * organisation codes and the chosen position code, to the update endpoint, then reloads the grid
 * and hides the dialog.
 */
package cn.valbetor.web.gwt.org.client.pages.org;

import cn.valbetor.web.gwt.ark.client.helper.SelectItem;
import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ark.client.ui.KylinDialog;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.ark.client.ui.KylinGrid;
import cn.valbetor.web.gwt.code.client.common.CodeSelectOptionUtils;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.core.client.util.SelectItemUtil;
import cn.valbetor.web.gwt.org.client.i18n.OrgAndDepartConstants;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpUser;

import com.google.gwt.json.client.JSONValue;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class UserEditWindow extends KylinDialog {
	@Inject
	private UTmAdpUser uTmAdpUser;

	@Override 
	protected void updateView() {
		editForm.getUi().clear();
		CodeSelectOptionUtils.initCodeSelectItem(editForm, "userKind", "userKind", SelectItem.SelectType.KEY_LABLE);
		SelectItemUtil.initSelectItem(editForm, "position", SelectItem.SelectType.KEY_LABLE,
				"rpc/positionServlet/getSelectPosition", parentOrgCode, rootOrgCode);
		RPC.ajax("rpc/userServlet/getUser", 
				new RpcCallback<Data>() {
					@Override
					public void onSuccess(Data result) {
						// The response is a map whose user entry fills the form. Its position
						// entry is optional; when present, its positionCode selects the matching
						// option.
						editForm.setFormData(result.asMapData().getData("user"));
						if(result.asMapData().getData("position")!=null){
							editForm.setFieldValue("position",result.asMapData().getData("position").asMapData().getString("positionCode"));
						}
					}
		}, id);
		
	}
	/**
	 * Built in createContent and reused by updateView and the confirm handler.
	 */
	private KylinForm editForm;	
	@Inject 
	private  OrgAndDepartConstants constants;
	
	/**
	 * Must run before the dialog is shown. The id is required, since a null Integer throws on
	 * toString, and the record must hold string values for orgCode and rootOrgCode. parentOrgCode
	 * and orgCode both receive the record's orgCode.
	 */
	public  void setRecord(Integer id,KylinGrid grid,JSONValue record){
		this.id=id.toString();
		this.grid=grid;
		parentOrgCode=record.isObject().get("orgCode").isString().stringValue();
		rootOrgCode=record.isObject().get("rootOrgCode").isString().stringValue();
		orgCode=record.isObject().get("orgCode").isString().stringValue();
	}
	
	private String id;
	private KylinGrid grid;
	private String parentOrgCode;
	private String rootOrgCode;
	private String orgCode;
	
	@Override
	protected Widget createContent() {
		setTitle(constants.userEditTitle());
		setIsModal(true);
		setShowMinimizeButton(true);
		setShowMaximizeButton(true);
		setWidth(700);
		setHeight(400);
		VerticalPanel verticalPanel = new VerticalPanel();
		
		editForm = new KylinForm();
	
		editForm.setCol(7);
		// The user id is shown but cannot be edited.
		editForm.setField(
				uTmAdpUser.UserId().readonly(true),
				uTmAdpUser.UserName().required(true),
				uTmAdpUser.UserKind().asSelectItem(),
				uTmAdpUser.BranchId().required(true),
				uTmAdpUser.ContactNo(),
				uTmAdpUser.Email(),
				uTmAdpUser.Status().asSelectItem(SelectItem.SelectType.LABLE),
				uTmAdpUser.Ext1(),
				uTmAdpUser.Ext2(),
				uTmAdpUser.Ext3(),
				new TextColumnHelper("position", constants.position(), 32).asSelectItem()
		);
		editForm.setCol(2);
		HorizontalPanel hPanel = new HorizontalPanel();
		hPanel.setWidth("100px");
		hPanel.setHeight("200px");
		verticalPanel.add(editForm);
		verticalPanel.add(hPanel);
		
		
		addConfirmButton(new IClickEventListener() {
			@Override
			public void onClick() {

				if(editForm.valid()){
					Data data=editForm.getSubmitData();
					data.asMapData().put("id", id);
					// The parent organisation code sent is the record's orgCode, so the user stays
					// in the organisation the dialog was opened from.
					data.asMapData().put("parentOrgCode", orgCode);
					data.asMapData().put("rootOrgCode", rootOrgCode);
					data.asMapData().put("id", id);		
					// The position code travels as a separate argument after the form data, not
					// inside it.
					final String positionCode=editForm.getFieldValue("position");
					//提交数据	
					RPC.ajax("rpc/userServlet/updateUser", new RpcCallback<Data>(){
					
					   @Override
					   public void onSuccess(Data result) {
						   Dialog.tipNotice("更新成功");
						   grid.loadDataFromUrl("rpc/userServlet/fetchUserList");
						   hide();
					   }
				   },data,positionCode);
					
					
				}
	
			}
		});
		
	addCancelButton(new IClickEventListener() {
			
			@Override
			public void onClick() {
				// Cancel goes through close, whereas a successful update uses hide.
				UserEditWindow.this.close();
			}
		});
		
		return  verticalPanel;
	}}

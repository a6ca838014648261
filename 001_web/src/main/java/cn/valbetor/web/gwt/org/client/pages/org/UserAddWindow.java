/*
 * Dialog that creates a user under a chosen organisation and, optionally, a login account for that
 * user. setOrgPathAndParentOrgCode stores the organisation's codes, its path and the grid to
 * refresh. updateView then resets both forms and loads the position and user-kind options for that
 * organisation. The login form stays hidden until the checkbox in the user form is ticked. The
 * confirm button passes the user data, the selected position code and either the login data or
 * null to submit, which calls the save endpoint and, on success, refreshes the grid and hides the
 * dialog.
 */
package cn.valbetor.web.gwt.org.client.pages.org;

import cn.valbetor.web.gwt.ark.client.helper.DateColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.EventEnum;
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
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.core.client.enums.FieldType;
import cn.valbetor.web.gwt.ui.core.client.function.IFunction;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpLogin;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpUser;

import com.google.gwt.dom.client.Style;
import com.google.gwt.json.client.JSONValue;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class UserAddWindow extends KylinDialog {

	@Inject
	private UTmAdpUser uTmAdpUser;

	private KylinForm userAddForm;
	@Inject
	private  OrgAndDepartConstants constants;
	private TextColumnHelper positionItem;
	/**
	 * Code of the organisation the new user is placed under, taken from the selected record's
	 * orgCode.
	 */
	private String parentOrgCode;

	private String rootOrgCode;
	private String orgPath;
	private KylinGrid grid;
	@Inject
	private  UTmAdpLogin uTmAdpLogin;
	private KylinForm loginAddForm;
	private TextColumnHelper loginIdItem;
	

	/**
	 * Must run before the dialog is shown, since updateView and the confirm handler read these
	 * fields. Each of the three keys must hold a JSON string, or the call chain throws on a null.
	 */
	public void setOrgPathAndParentOrgCode(JSONValue record, KylinGrid grid) {
		parentOrgCode=record.isObject().get("orgCode").isString().stringValue();
		rootOrgCode=record.isObject().get("rootOrgCode").isString().stringValue();
		orgPath=record.isObject().get("orgPath").isString().stringValue();
		this.grid=grid;
	}

	@Override
	protected void updateView() {
		// Clearing both forms also unticks the login checkbox, so hiding the login form below
		// keeps the checkbox and the form in step.
		userAddForm.getUi().clear();
		loginAddForm.getUi().clear();
		// Position options are fetched for the current parent and root organisation codes, so they
		// change with each record passed in.
		SelectItemUtil.initSelectItem(userAddForm,"position",SelectItem.SelectType.KEY_LABLE,
				"rpc/positionServlet/getSelectPosition",parentOrgCode,rootOrgCode);
		
		loginAddForm.getElement().getStyle().setDisplay(Style.Display.NONE);//设置不显示
		
		CodeSelectOptionUtils.initCodeSelectItem(userAddForm, "userKind", "userKind", SelectItem.SelectType.KEY_LABLE);
	}

	@Override
	protected Widget createContent() {
		setTitle(constants.userAddTitle());
		setIsModal(true);
		setShowMinimizeButton(true);
		setShowMaximizeButton(true);
		setWidth(700);
		setHeight(400);
		final VerticalPanel vPanel = new VerticalPanel();
		// Ticking this box shows the login form and decides whether the confirm handler sends
		// login data at all.
		final TextColumnHelper cItem= new TextColumnHelper("iflogin", constants.login(), 32).setFieldType(FieldType.CHECKBOX);
		userAddForm = new KylinForm();
		positionItem = new TextColumnHelper("position", constants.position(), 32).asSelectItem();
		cItem.bindEvent(EventEnum.onchange, new IFunction() {
			@Override
			public void function() {
				// When ticked, the login id is prefilled from the user id typed so far, e.g. user
				// id u1001 gives login id u1001. Unticking only hides the form and leaves its
				// values in place.
				if(userAddForm.getFieldBoolValue("iflogin")){
					final MapData data = new MapData();
					String userId = userAddForm.getFieldValue("userId");
					data.put("loginId", userId);
					loginAddForm.setFormData(data);
					loginAddForm.getElement().getStyle().setDisplay(Style.Display.BLOCK);
				}else{
					loginAddForm.getElement().getStyle().setDisplay(Style.Display.NONE);
				}
			}
		});
		
		userAddForm.setField(
				uTmAdpUser.UserId().required(true),
				uTmAdpUser.UserName().required(true),
				uTmAdpUser.UserKind().asSelectItem(),
				uTmAdpUser.BranchId().required(true),
				uTmAdpUser.ContactNo(),
				uTmAdpUser.Email(),
				uTmAdpUser.Status().asSelectItem(SelectItem.SelectType.LABLE),
				uTmAdpUser.Ext1(),
				uTmAdpUser.Ext2(),
				uTmAdpUser.Ext3(),
				positionItem,
				cItem
				
		);
			
		
		// Two columns, so the twelve fields (the checkbox included) fill six rows.
		userAddForm.setCol(2);
		
		DateColumnHelper effectiveDateItem=new DateColumnHelper("effectiveDate",constants.effectiveDate(),true, true);
		DateColumnHelper expiryDateItem=new DateColumnHelper("pwdExpDate",constants.expiryDate(), true, true);
	

		loginAddForm = new KylinForm();
		TextColumnHelper password = new TextColumnHelper("loginPwd", constants.password(), 32).setFieldType(FieldType.PASSWORD).required(true);
		TextColumnHelper password2 = new TextColumnHelper("password2", constants.passwordAgain(), 32).setFieldType(FieldType.PASSWORD).required(true);
		loginIdItem=uTmAdpLogin.LoginId().required(true);
		loginAddForm.getElement().getStyle().setDisplay(Style.Display.NONE);//设置不显示

		// The confirmation field must match the loginPwd field's value for the login form to
		// validate.
		password2.getValidator().equalTo(password.getName());
		loginAddForm.setField(
			    loginIdItem,
				password,
				password2,
				effectiveDateItem, 
				expiryDateItem
			
		);
	
		loginAddForm.setCol(2);
		
	
		// Holds no widgets; it only reserves space below the two forms.
		final HorizontalPanel btLayout = new HorizontalPanel();
		btLayout.setWidth("200px");
		btLayout.setHeight("100px");
	
		vPanel.add(userAddForm);
		vPanel.add(loginAddForm);
		vPanel.add(btLayout);
		
		addConfirmButton(new IClickEventListener() {

			@Override
			public void onClick() {
				// The user form is checked first, and nothing is sent while it is invalid.
				if(userAddForm.valid()){//验证表单数据是否合法
					Data user = userAddForm.getSubmitData();//获取表单数据
					user.asMapData().put("rootOrgCode", rootOrgCode);
					user.asMapData().put("parentOrgCode", parentOrgCode);
					// The new user's path extends the organisation's path by the organisation's
					// own code, e.g. orgPath /A/ with parentOrgCode B gives /A/B/.
					user.asMapData().put("orgPath", orgPath+parentOrgCode+"/");
					String positionCode=user.asMapData().getString("position");
					Data login = null;
					// Login data is collected and tagged with the user id before the login form is
					// validated. The hidden form's required fields are only enforced when the box
					// is ticked; otherwise login stays null and only the user is saved.
					if(userAddForm.getFieldBoolValue("iflogin")){
						login = loginAddForm.getSubmitData();
						login.asMapData().put("userId", user.asMapData().getString("userId"));
						if(!loginAddForm.valid()){
							return;
						}else{
							submit(login,positionCode,user);
						}										
					}else{
						submit(login,positionCode,user);
					}	
				}
				
			}

					
		});
		addCancelButton(new IClickEventListener() {
			
			@Override
			public void onClick() {
				hide();
				
			}
		});
		return  vPanel;
	}

	//提交
	private void submit(Data login, String positionCode,Data user) {
		// Arguments go to the endpoint in the order login, positionCode, user, and login may be
		// null.
		RPC.ajax("rpc/userServlet/saveUser", new RpcCallback<Data>(){
				   @Override
				   public void onSuccess(Data result) {
					   Dialog.tipNotice("保存成功");
					   // On success both forms are emptied and the login form is hidden again, so
					   // the next opening starts clean. The grid set by setOrgPathAndParentOrgCode
					   // then reloads the user list.
					   userAddForm.getUi().clear();
					   loginAddForm.getUi().clear();
					   grid.loadDataFromUrl("rpc/userServlet/fetchUserList");
					   hide();
					   loginAddForm.getElement().getStyle().setDisplay(Style.Display.NONE);//设置不显示
				   }
			   },login,positionCode,user);
		
		
	
	}

}

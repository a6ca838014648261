/*
 * Supplies the password-change dialog for the ChangePassword contract and the server address used
 * for password changes. getSingleDialog builds a new KylinDialog on each call; its form shows the
 * current user's ID read-only and asks for the old password and the new password twice. On
 * confirm, once the form validates, it sends the user ID, root org code, old password and new
 * password to rpc/userServlet/updatePwd. It then reads the reply as a status string.
 */
package cn.valbetor.web.gwt.org.client.pages.changepw;

import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ark.client.ui.KylinDialog;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.flat.client.login.ChangePassword;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.core.client.enums.FieldType;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;

import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Singleton;

@Singleton
public class ChangePasswordImpl extends ChangePassword {

    /**
     * Reassigned on every getSingleDialog call, so it only holds the most recently built dialog.
     */
    private KylinDialog dialog;
    /**
     * Package-private; set in createContent and shared by the confirm listener and updateView, so
     * both need createContent to have run.
     */
    KylinForm loginForm;

	@Override
	public String getCasChangePasswordUrl() {
		// This server's password change address (PasswordChangeController), which sends the user on to the
		// page its setting passwordChangePath names.
		return Flat.get().getContext().getServerContextPath() + "/passwordChange.in";
	}

    @Override
    public KylinDialog getSingleDialog() {
         // A new anonymous dialog is built on each call; the earlier one is no longer referenced
         // here.
         dialog = new KylinDialog() {
     
            @Override
            protected Widget createContent() {
                setWidth(400);
                setHeight(300);
                setTitle("修改密码");
             
                addConfirmButton(new IClickEventListener() {
               @Override
                    public void onClick() {
                    // 表单校验通过后提交原密码和新密码
                       if (loginForm.valid()) {
                           // valid() has already passed just above, so the values are read through
                           // getSubmitDataNoValid.
                           MapData data = loginForm.getSubmitDataNoValid().asMapData();
                           // User ID and root org code come from the logged-in context, not from
                           // the form; the RPC takes them positionally in the order useId, org,
                           // oldPwd, newPwd.
                           String useId =Flat.get().getContext().getCurrentUser().getUserId();
                           String org = Flat.get().getContext().getCurrentUser().getRootOrgCode();
                           String oldPwd=data.getString("loginPwd");
                           String newPwd = data.getString("newPassword");
                           RPC.ajax("rpc/userServlet/updatePwd", new RpcCallback<Data>() {
                               @Override
                               public void onSuccess(Data result) {
                               // The reply is compared as text. "0" shows a success tip and hides
                               // the dialog. "1" warns that the old password is wrong and keeps
                               // the dialog open. Any other value shows nothing.
                               String status= result.toString();
                               if("0".equals(status)){
                           Dialog.tipNotice("修改成功");
                           hide();
                               }else if("1".equals(status)){
                               Dialog.alertWarn("原密码错误", "提示");
                               }
                               }
                           }, useId,org,oldPwd,newPwd);
                       }
                 }  
                });
                addCancelButton(new IClickEventListener() {
        	            @Override
        	            public void onClick() {
        	                hide();
        	            }
        	        });
                
                // userId is only displayed, since it is set read-only in setField below.
                TextColumnHelper userId = new TextColumnHelper("userId", "用户名", 65);
                TextColumnHelper loginPwd = new TextColumnHelper("loginPwd", "原密码", 65);
                TextColumnHelper pwd = new TextColumnHelper("newPassword", "新密码", 65);
                pwd.disableCPC().setFieldType(FieldType.PASSWORD);

                TextColumnHelper pwdAgain = new TextColumnHelper("newPasswordAgain", "确认密码", 65);
                // equalTo refers to the field name "newPassword", so renaming that field means
                // changing this string too.
                pwdAgain.disableCPC().setFieldType(FieldType.PASSWORD).getValidator().equalTo("newPassword");

                 loginForm  = new KylinForm();
                 // One column, so the four fields stack vertically.
                 loginForm.setCol(1);
                 loginForm.setField(
                        userId.readonly(true),
                        loginPwd.setFieldType(FieldType.PASSWORD).required(true),                        
                        pwd.required(true),
                        pwdAgain.required(true)
                        );
                
                return loginForm;
            }
            
            @Override
            protected void updateView() {
                // clear() also empties the read-only user ID field, so it is refilled straight
                // after from the current user.
                loginForm.getUi().clear();
                //当前登陆用户初始化
                String userId=Flat.get().getContext().getCurrentUser().getUserId();
                loginForm.setFieldValue("userId", userId);
            }
            
            
        };
        
        return dialog;
        
    }
}

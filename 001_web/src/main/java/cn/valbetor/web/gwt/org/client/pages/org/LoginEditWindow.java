/*
 * Dialog for editing one person's login record: login ID, password with confirmation, effective
 * date and expiry date. setId must be called before the dialog is shown, because updateView sends
 * id.toString() to rpc/userServlet/getLogin. When a login exists, the form is filled from it with
 * the password blanked; otherwise loginId and userId are pre-filled with the loginId passed to
 * setId. Confirm validates, sends the form data with id to rpc/userServlet/updateLogin, then
 * clears the form and closes.
 */
package cn.valbetor.web.gwt.org.client.pages.org;

import cn.valbetor.web.gwt.ark.client.helper.DateColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ark.client.ui.KylinDialog;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.org.client.i18n.OrgAndDepartConstants;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpLogin;

import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class LoginEditWindow extends KylinDialog {

    @Inject
    private UTmAdpLogin  uTmAdpLogin;
    private KylinForm    editForm;
    @Inject
    private OrgAndDepartConstants constants;
    
    /**
     * Must be set through setId before updateView runs; a null id fails at id.toString().
     */
    private Integer id;


    /**
     * Only used when getLogin returns no record, to pre-fill the login and user ID fields.
     */
    private String loginId;
   
    @Override
    protected void updateView() {
        editForm.getUi().clear();
        // The request is asynchronous, so the form is cleared first and stays empty until the
        // reply arrives.
        RPC.ajax("rpc/userServlet/getLogin", new RpcCallback<Data>() {

            @Override
            public void onSuccess(Data result) {
                // A null result is taken to mean the person has no login yet.
                if(result !=null){
                    //当所选的人有login的时候调用
                    editForm.setFormData(result);
                    //回填密码不给回填
                    editForm.setFieldValue("loginPwd", "");
                }else{
                    //当所选的人无login的时候调用
                    editForm.setFieldValue("loginId", loginId);
                    editForm.setFieldValue("userId", loginId);
                }
            }
        }, id.toString());
        
    }
    /**
     * Call before showing the dialog; both values are read by the next updateView.
     */
    public void setId(Integer id,String loginId){
       this.id=id;
       this.loginId=loginId;
    }
 // 登陆密码项
    private TextColumnHelper loginPwd;

    @Override
    protected Widget createContent() {
        setTitle(constants.login());
        setIsModal(true);
        setShowMinimizeButton(true);
        setShowMaximizeButton(true);
        setWidth(700);
        setHeight(400);
        VerticalPanel verticalPanel = new VerticalPanel();
         
        DateColumnHelper effectiveDateItem= new DateColumnHelper("effectiveDate", constants.effectiveDate(),true, true);
        DateColumnHelper expiryDateItem=new DateColumnHelper("pwdExpDate", constants.expiryDate(),true, true);
        loginPwd = new TextColumnHelper("loginPwd",constants.password(),32).asPassword();
        // The name set here is what password2's equalTo validator refers to, so the two must stay
        // in step.
        loginPwd.setName("loginPwd");
        loginPwd.required(true);
        TextColumnHelper password2=new TextColumnHelper("password2",constants.passwordAgain(),32).asPassword();
        password2.setName("password2");
        password2.required(true);
        // The confirmation must equal the field named loginPwd before valid() passes.
        password2.getValidator().equalTo(loginPwd.getName());
        
        editForm = new KylinForm();
        editForm.setField(uTmAdpLogin.UserId().readonly(true),
                uTmAdpLogin.LoginId().required(true),
                loginPwd,
                password2,
                effectiveDateItem,
                expiryDateItem
                );
        // Two columns, so the six fields fall into three rows.
        editForm.setCol(2);
        editForm.setHeight("auto");
        verticalPanel.add(editForm);
        
        addConfirmButton(new IClickEventListener() {
            
            @Override
            public void onClick() {
                // 验证表单是否正确
                if (editForm.valid()) {
                    // The whole form is sent, together with the id from setId as a separate
                    // argument.
                    Data data =editForm.getSubmitData();
                    RPC.ajax("rpc/userServlet/updateLogin", 
                                new RpcCallback<Data>() {
                               @Override
                            public void onSuccess(Data result) {
                            Dialog.tipNotice("更新成功");
                            // The form is cleared before closing, so the typed password is not
                            // left in the widget.
                            editForm.getUi().clear();
                            close();
                        }
                    }, data,id);

            }
            }
        });
        addCancelButton(new IClickEventListener() {

            @Override
            public void onClick() {
                // Hide keeps the entered values; the next updateView clears them.
                hide();
            }
        });
        
        
        
        
        return verticalPanel;
    }

}

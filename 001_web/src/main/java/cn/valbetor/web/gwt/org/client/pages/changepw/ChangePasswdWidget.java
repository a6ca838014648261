/*
 * Builds a modal 600 by 300 password-change dialog made of an empty form, a 20-pixel spacer row
 * and a row with a confirm button and a cancel button. createContent lays out these widgets and is
 * the only place that sets editForm, so updateView, which clears that form, needs createContent to
 * have run first.
 */
package cn.valbetor.web.gwt.org.client.pages.changepw;

import cn.valbetor.web.gwt.ark.client.ui.ClientUtils;
import cn.valbetor.web.gwt.ark.client.ui.KylinButton;
import cn.valbetor.web.gwt.ark.client.ui.KylinDialog;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.flat.client.perspective.IChangePasswdWidget;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;

import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Singleton;

/**
 * 用户修改密码界面
 * 
 */
@Singleton
public class ChangePasswdWidget extends KylinDialog implements IChangePasswdWidget {

    /**
     * Created in createContent; updateView clears it each time it runs.
     */
    private KylinForm          editForm;
    //原始密码
    private String oldPW;

    @Override
    protected void updateView() {
        // Throws if createContent has not yet assigned editForm.
        editForm.getUi().clear();
    }

    @Override
    protected Widget createContent() {
        setIsModal(true);
        setShowMinimizeButton(true);
        setShowMaximizeButton(true);
        setWidth(600);
        setHeight(300);
        VerticalPanel vPage = new VerticalPanel();
        vPage.setWidth("100%");
        vPage.setHeight("100%");
        HorizontalPanel hPage = new HorizontalPanel();
        hPage.setWidth("100%");
        // Empty fixed-height row that spaces the form from the button row.
        hPage.setHeight("20px");
        editForm = new KylinForm();
        editForm.setHeight("auto");
        vPage.add(editForm);

        KylinButton btn = ClientUtils.createAddButton(
                new IClickEventListener() {

            @Override
            public void onClick() {
            	if(oldPW == null){
            		
            		return;
            	}
            }
        });
        // Both buttons get the same 100px width so the row looks even.
        btn.setWidth("100px");
        HorizontalPanel layout = new HorizontalPanel();
        layout.setWidth("100%");
        layout.add(btn);
        KylinButton cancelBtn = ClientUtils.creCancelButton(
                new IClickEventListener() {

            @Override
            public void onClick() {
                // Hides the dialog without clearing the form; the values are cleared by the next
                // updateView.
                hide();
            }
        });
        cancelBtn.setWidth("100px");

        layout.add(cancelBtn);

        vPage.add(hPage);
        vPage.add(layout);

        return vPage;
    }

}

/*
 * Builds a modal dialog that edits one organization record. createContent lays out the form and
 * its confirm and cancel buttons, and updateView refills the form each time the dialog is shown.
 * setId has to be called first, because updateView passes the stored id to the record lookup, and
 * the confirm handler adds that id to the submitted data and then refreshes the page and grid it
 * was given. Loading runs as two chained requests: the city code list sets up the province, city
 * and area cascade, and only inside that callback is the saved record fetched, so the cascade
 * exists before any value is set.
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
import cn.valbetor.web.gwt.core.client.util.ComboBoxRelating;
import cn.valbetor.web.gwt.org.client.i18n.OrgAndDepartConstants;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpOrg;

import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class OrgAndDepartmentEditWindow extends KylinDialog {

    @Inject
    private UTmAdpOrg uTmAdpOrg;
    /**
     * Assigned only in createContent, like province, city and area, so updateView and fireChange
     * depend on createContent having run first.
     */
    private KylinForm editForm;
    private Integer id;
    private OrgPage orgPage;
    private KylinGrid grid;

    @Inject
    private OrgAndDepartConstants constants;
    private TextColumnHelper province;
    private TextColumnHelper city;
    private TextColumnHelper area;

    @Override
    protected void updateView() {
        // Clears the previous record's values and reloads the code-based choices for status and
        // orgKind before the new record arrives.
        editForm.getUi().clear();
        CodeSelectOptionUtils.initCodeSelectItem(editForm, "status",
                "status", SelectItem.SelectType.KEY_LABLE);
        CodeSelectOptionUtils.initCodeSelectItem(editForm, "orgKind",
                "orgKind", SelectItem.SelectType.KEY_LABLE);
        // 创建省市区级联下拉框
        RPC.ajax("rpc/orgServlet/getCityCode",
                new RpcCallback<Data>() {
                    @Override
                    public void onSuccess(Data result) {
                        // Built inside the first callback because it needs the city code list; the
                        // record request below is nested for the same reason, so the cascade is
                        // wired before setFormData puts saved values into the linked fields.
                        new ComboBoxRelating(
                                result.asListData(), editForm, province, city,
                                area);
                        // 初始化form的表单
                        RPC.ajax("rpc/orgServlet/getOrg",
                                new RpcCallback<Data>() {
                                    @Override
                                    public void onSuccess(Data result) {
                                        // Setting values alone does not fill the dependent lists,
                                        // so the two change events below are fired by hand.
                                        editForm.setFormData(result);
                                        // 已存的省、市带出市、区县的下拉项，与用户选择时相同
                                        fireChange(province.getName());
                                        // Must follow the province event: the province change
                                        // fills the city options, and only then can the city
                                        // change fill the area options.
                                        fireChange(city.getName());
                                    }
                                }, id);
                    }
                });
    }

    /**
     * Fires the change event of the edit form's field of that name, as a user's choice does.
     */
    private native void fireChange(String fieldName) /*-{
        var form = this.@cn.valbetor.web.gwt.org.client.pages.org.OrgAndDepartmentEditWindow::editForm;
        $wnd.jQuery(form.@cn.valbetor.web.gwt.ark.client.ui.KylinForm::getUi()().@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()())
                .find("[name='" + fieldName + "']").trigger("change");
    }-*/;

    /**
     * Call before showing the dialog: id feeds the record lookup in updateView, and id.toString()
     * in the confirm handler throws if id is null; grid and orgPage are refreshed after a
     * successful save.
     */
    public void setId(Integer id, KylinGrid grid, OrgPage orgPage) {
        this.id = id;
        this.grid = grid;
        this.orgPage = orgPage;
    }

    @Override
    protected Widget createContent() {
        setTitle(constants.orgEditTitle());
        setIsModal(true);
        setShowMinimizeButton(true);
        setShowMaximizeButton(true);
        setWidth(700);
        setHeight(400);

        VerticalPanel verticalPanel = new VerticalPanel();

        province = uTmAdpOrg.Province().asSelectItem();
        city = uTmAdpOrg.City().asSelectItem();
        area = uTmAdpOrg.Area().asSelectItem();
        editForm = new KylinForm();
        editForm.setWidth("auto");
        // OrgCode is required but read-only, so the record's code cannot be changed here; the
        // required flags are what editForm.valid() checks on confirm.
        editForm.setField(uTmAdpOrg.OrgCode().required(true).readonly(true),
                uTmAdpOrg.OrgName().required(true),
                uTmAdpOrg.OrgKind().asSelectItem(),
                uTmAdpOrg.Telephone(),
                province,
                city,
                area,
                uTmAdpOrg.Address(),
                uTmAdpOrg.OrgSequence().required(true),
                uTmAdpOrg.Status().asSelectItem(SelectItem.SelectType.LABLE).required(
                        true), uTmAdpOrg.Remark().asTextArea()
                        .setFieldWidth(490), uTmAdpOrg.Ext1(),
                uTmAdpOrg.Ext2(), uTmAdpOrg.Ext3(), uTmAdpOrg.Ext4(),
                uTmAdpOrg.Ext5());
        // Two columns; Remark is given a 490 width so the text area is wider than a single field.
        editForm.setCol(2);

        verticalPanel.add(editForm);

        addConfirmButton(new IClickEventListener() {
            public void onClick() {
                // With no else branch, an invalid form sends nothing and the dialog stays open.
                if (editForm.valid()) {
                    final Data data = editForm.getSubmitData();
                    // The id is added as a string beside the form values so the update request
                    // names which record to change.
                    data.asMapData().put("id", id.toString());
                    RPC.ajax("rpc/orgServlet/updateOrg",
                            new RpcCallback<Data>() {
                                @Override
                                public void onSuccess(Data result) {
                                    // On success the dialog hides, then the page refreshes and the
                                    // grid reloads the full list from the server.
                                    Dialog.tipNotice("编辑成功");
                                    hide();
                                    orgPage.refresh();
                                    grid.loadDataFromUrl("rpc/orgServlet/fetchOrgList");
                                }
                            }, data);
                }
            }
        });

        addCancelButton(new IClickEventListener() {
            public void onClick() {
                close();
            }
        });

        return verticalPanel;
    }

   
}

/*
 * Dialog that adds an organisation or department under a chosen parent node.
 * setOrgPathAndParentOrgCode must be called first with the parent node, the type, the grid and the
 * page to refresh. updateView clears the form, loads the orgKind options and fetches city codes to
 * link the province, city and area selects. On confirm, the validated form data gets orgType,
 * parentOrgCode, orgPath and rootOrgCode added, then goes to rpc/orgServlet/saveOrgOrDepartment.
 * On success the form is cleared, the dialog hidden, the grid reloaded and the page refreshed.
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

import com.google.gwt.json.client.JSONValue;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class OrgAndDepartmentAddWindow extends KylinDialog {

    @Inject
    private UTmAdpOrg uTmAdpOrg ;
    
    private KylinForm    addForm;
    
    @Inject
    private OrgAndDepartConstants constants;
    
    
    /**
     * This and the three fields below come from the parent node and are added to the submitted
     * data on confirm.
     */
    private String parentOrgCode;

    private String orgType; 
    
    private String parentOrgPath;
    
    private String rootOrgCode;
    
    /**
     * Grid and page are reloaded after a successful save; both must have been set via
     * setOrgPathAndParentOrgCode.
     */
    private KylinGrid grid;
    
    private OrgPage orgPage;

    /**
     * Held as fields because the same select instances placed in the form are handed to
     * ComboBoxRelating in updateView.
     */
    private TextColumnHelper province;

    private TextColumnHelper city;

    private TextColumnHelper area;
    
    /**
     * node must be a JSON object whose orgCode, orgPath and rootOrgCode are JSON strings;
     * otherwise isObject() or isString() returns null and the chain throws.
     */
    public void setOrgPathAndParentOrgCode(JSONValue node,String type,KylinGrid grid,OrgPage orgPage){
       parentOrgCode=node.isObject().get("orgCode").isString().stringValue();
       orgType=type;
       parentOrgPath=node.isObject().get("orgPath").isString().stringValue();
       rootOrgCode=node.isObject().get("rootOrgCode").isString().stringValue();
       this.grid=grid;
       this.orgPage=orgPage;
    }
   
    @Override
    protected void updateView() {
        addForm.getUi().clear();
        // Fills the orgKind select with code options, shown as key and label.
        CodeSelectOptionUtils.initCodeSelectItem(addForm, "orgKind", "orgKind",SelectItem.SelectType.KEY_LABLE);
        //中国行政区划联动选择
        RPC.ajax("rpc/orgServlet/getCityCode", new RpcCallback<Data>() {
            @Override
            public void onSuccess(Data result) {
                // A new ComboBoxRelating is built on every updateView from the fetched list,
                // linking province to city to area.
                new ComboBoxRelating(result.asListData(),addForm,province,city,area);
            }
        });
    }


    @Override
    protected Widget createContent() {
        setTitle(constants.orgAddTitle());
        setIsModal(true);
        setShowMinimizeButton(true);
        setShowMaximizeButton(true);
        setWidth(700);
        setHeight(400);
        VerticalPanel verticalPanel = new VerticalPanel();
        // Built before setField so the form holds exactly these instances.
        province = uTmAdpOrg.Province().asSelectItem();
        city = uTmAdpOrg.City().asSelectItem();
        area=uTmAdpOrg.Area().asSelectItem();
        addForm = new KylinForm();
        addForm.setWidth("auto");
        addForm.setField(
                uTmAdpOrg.OrgCode().required(true),
                uTmAdpOrg.OrgName().required(true),
                uTmAdpOrg.OrgKind().asSelectItem(),
                uTmAdpOrg.Telephone(),
                province,city,area,
                uTmAdpOrg.Address(),
                uTmAdpOrg.OrgSequence().required(true),
                uTmAdpOrg.Status().asSelectItem(SelectItem.SelectType.LABLE).required(true),
                uTmAdpOrg.Remark().asTextArea().setFieldWidth(490),
                uTmAdpOrg.Ext1(),
                uTmAdpOrg.Ext2(),
                uTmAdpOrg.Ext3(),
                uTmAdpOrg.Ext4(),
                uTmAdpOrg.Ext5());
        addForm.setCol(2);
        
        verticalPanel.add(addForm);
        
        addConfirmButton(new IClickEventListener() {
            
            @Override
            public void onClick() {
                // 验证表单是否正确
                if (addForm.valid()) {
                    Data data =addForm.getSubmitData();
                    // The parent's values are put into the submitted map, not taken from form
                    // fields.
                    data.asMapData().put("orgType", orgType);
                    data.asMapData().put("parentOrgCode",parentOrgCode);
                    // The new path extends the parent's path with the parent's code, e.g.
                    // parentOrgPath "/A/" and parentOrgCode "B" give "/A/B/".
                    data.asMapData().put("orgPath",parentOrgPath+parentOrgCode+"/");
                    data.asMapData().put("rootOrgCode",rootOrgCode);
                    // Under a parent whose rootOrgCode is "root", the new org becomes its own
                    // root: for orgCode "X", rootOrgCode is set to "X".
                    if("root".equals(rootOrgCode)){
                        data.asMapData().put("rootOrgCode", data.asMapData().getString("orgCode"));
                    }
                    RPC.ajax("rpc/orgServlet/saveOrgOrDepartment", new RpcCallback<Data>() {
                        @Override
                        public void onSuccess(Data result) {
                            addForm.getUi().clear();
                            hide();
                            Dialog.tipNotice("增加成功");
                            // Reloads the grid list and refreshes the page so the new entry
                            // appears.
                            grid.loadDataFromUrl("rpc/orgServlet/fetchOrgList");
                            orgPage.refresh();
                            addForm.getUi().clear();
                        }
                    }, data);
                }
               
            }
        });
        addCancelButton(new IClickEventListener() {

            @Override
            public void onClick() {
                // Cancel closes the dialog without clearing; updateView clears the form on the
                // next use.
                close();
            }
        });
        return verticalPanel;
    }

}

/*
 * Modal dialog that lets the user pick a parent resource from a tree loaded over RPC, then copies
 * its code and system into a caller-supplied form. fillValues must come first: it stores the form
 * and reads its belongSys value, which updateView sends with the getParentResourceList request. On
 * success, each returned node gets an icon chosen from its resType before the tree is refreshed.
 * The tree links nodes by resCode and resParent, and shows the Chinese name under the zh_CN
 * locale.
 */
package cn.valbetor.web.gwt.auth.client.pages.resource;

import cn.valbetor.web.gwt.ark.client.ui.KylinDialog;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.auth.client.i18n.ResConstants;
import cn.valbetor.web.gwt.auth.client.images.TreeImage;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.gwt.ui.tree.client.Tree;
import cn.valbetor.web.gwt.ui.tree.client.TreeSetting;

import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class ResParentWindow extends KylinDialog{
    private Tree resTree;
    @Inject
    private ResConstants constants;
    private KylinForm form;
    @Inject
    private TreeImage images;
    /**
     * System value taken from the form in fillValues and passed to the RPC; it stays null if
     * fillValues was never called.
     */
    private String belongSys;
    @Override
    protected Widget createContent(){
        VerticalPanel panel = new VerticalPanel();
        setTitle(constants.title());
        setIsModal(true);
        setShowMinimizeButton(true);
        setShowMaximizeButton(true);
        setWidth(400);
        setHeight(400);
        resTree = new Tree();
        TreeSetting setting = resTree.getSetting();
        setting.data.simpleData.enable = true;
        setting.data.simpleData.idKey = "resCode";
        setting.data.simpleData.pIdKey = "resParent";
        setting.data.simpleData.rootPId = "null";
        // Only the exact locale name zh_CN selects resNameCn; every other locale shows resName.
        if ("zh_CN".equals(LocaleInfo.getCurrentLocale().getLocaleName())){
            setting.data.key.name = "resNameCn";
        } else{
            setting.data.key.name = "resName";
        }
        addConfirmButton(new IClickEventListener(){
            @Override
            public void onClick(){
                JSONArray array = resTree.getSelectedNodes();
                // With nothing selected, the dialog stays open and shows an alert.
                if (array == null || array.size() == 0){
                    Dialog.alert(constants.message());
                    return;
                }
                JSONObject jsonObject = array.get(0).isObject();
                // The selected node's resCode becomes the form's resParent, and its belongSys
                // overwrites the form's belongSys, so both must be string values in the node data.
                form.setFieldValue("resParent", jsonObject.get("resCode").isString().stringValue());
                form.setFieldValue("belongSys", jsonObject.get("belongSys").isString().stringValue());
                hide();
            }
        });
        panel.add(resTree);
        return panel;
    }
    
    private void refreshData(){
        // The request is asynchronous; the tree keeps its old nodes until onSuccess runs.
        RPC.ajax("rpc/resourceServlet/getParentResourceList", new RpcCallback<Data>(){
            @Override
            public void onSuccess(Data result){
                resTree.refresh(addTreeNodeIcon(result));
            }
            
            private ListData addTreeNodeIcon(Data data){
                // Icons are added in place on the returned MapData entries before the list is
                // handed to the tree.
                ListData listData = data.asListData();
                for (int i = 0; i < listData.size(); i++){
                    MapData mapData = listData.get(i).asMapData();
                    mapData.put("icon", getTreeNodeIcon(mapData.getString("resType")));
                }
                return listData;
            }
            
            // Maps each known resType to its icon; an unknown or null type leaves the icon null.
            private String getTreeNodeIcon(String resType){
                String iconUri = null;
                if ("module".equals(resType)){
                    iconUri = images.module().getSafeUri().asString();
                } else if ("view".equals(resType)){
                    iconUri = images.view().getSafeUri().asString();
                } else if ("group".equals(resType)){
                    iconUri = images.group().getSafeUri().asString();
                } else if ("unit".equals(resType)){
                    iconUri = images.button().getSafeUri().asString();
                } else if ("dataAuth".equals(resType)){
                    iconUri = images.dataAuth().getSafeUri().asString();
                } else if ("url".equals(resType)){
                    iconUri = images.page().getSafeUri().asString();
                }
                return iconUri;
            }
            
        }, belongSys);
    }
    
    /**
     * Call this before updateView so the request carries this form's belongSys, and before confirm
     * so there is a form to fill.
     */
    public void fillValues(KylinForm form){
        this.form = form;
        belongSys = form.getFieldValue("belongSys");
    }
    
    @Override
    public void updateView(){
        refreshData();
    }
    
}

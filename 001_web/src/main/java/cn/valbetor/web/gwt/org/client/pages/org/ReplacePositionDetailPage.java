/*
 * Edits one existing substitute-position record. refresh reads the "id" token parameter and starts
 * three requests: one fills the form with the record's validity dates, one fills the left tree
 * with its positions, all checked, and one loads the top level of the right org/user tree.
 * toSelect then checks the record's current substitute user in that tree. It also runs after each
 * lazy child load of the org tree, so nodes that arrive later get checked too. Confirm validates
 * the form, requires at least one checked position and exactly one checked user, saves them with
 * the form data and id, and returns to ReplacePositionPage. Cancel returns without saving.
 */
package cn.valbetor.web.gwt.org.client.pages.org;

import cn.valbetor.web.gwt.ark.client.helper.ColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.DateColumnHelper;
import cn.valbetor.web.gwt.ark.client.ui.ClientUtils;
import cn.valbetor.web.gwt.ark.client.ui.KylinButton;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.mvp.Token;
import cn.valbetor.web.gwt.core.client.res.SavePage;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.gwt.ui.layout.client.Layout;
import cn.valbetor.web.gwt.ui.layout.client.LayoutSetting;
import cn.valbetor.web.gwt.ui.tree.client.Tree;
import cn.valbetor.web.gwt.ui.tree.client.TreeSetting;
import cn.valbetor.web.gwt.ui.tree.client.listener.IOnAsyncSuccessEventListener;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.dom.client.Style;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.user.client.ui.HasAlignment;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.inject.Singleton;

import java.util.Arrays;

@Singleton
public class ReplacePositionDetailPage extends SavePage {
    
    /**
     * Holds the required beginTime and endTime date fields. refresh fills it from getIngList, and
     * confirm submits its data.
     */
    private KylinForm form;
    
    /**
     * Left tree of positions. On confirm, only checked nodes whose TYPE is "position" are
     * submitted.
     */
    private Tree positionTree;
    
    /**
     * Keys read from tree node maps. TREE_ID and TREE_PID link children to parents in simpleData
     * mode, CODE is sent as the parameter for lazy child loads, and TYPE tells position nodes from
     * user nodes.
     */
    public static final String TREE_ID = "id";
    public static final String TREE_PID = "pid";
    public static final String ICON = "icon";
    public static final String ORG_PATH= "orgPath";
    public static final String PARENT_CODE= "parentCode";
    public static final String NAME= "orgName";
    public static final String CODE= "orgCode";
    public static final String TYPE= "type";
    
    /**
     * Right tree of organisations and users, expanded lazily. Its checked "user" node is the
     * chosen substitute.
     */
    private Tree orgTree;
    
    /**
     * Record id taken from the current token in refresh. The same id goes to getIngList,
     * getPositionById, getReplaceUser and updateIngList, so refresh must run before toSelect or
     * confirm use it.
     */
    private Integer id;
    
    @Override
    public void refresh() {
        String idString = Flat.get().getCurrentToken().getParam("id");
        // If the parameter is missing or not numeric, parseInt throws, and none of the loads below
        // start.
        this.id = Integer.parseInt(idString);
        // The three requests run independently and can finish in any order.
        RPC.ajax("rpc/replacePosition/getIngList", new RpcCallback<Data>() {

            @Override
            public void onSuccess(Data result) {
                form.setFormData(result);                
            }
        }, id);
        
        RPC.ajax("rpc/replacePosition/getPositionById", new RpcCallback<Data>() {

            @Override
            public void onSuccess(Data result) {
                positionTree.refresh(result.asListData());
                // Every returned position starts checked, so the stored assignment is the initial
                // selection.
                positionTree.checkAllNodes(true);
            }
        }, id);
        
        // No id is sent here, so this loads the tree's top level. toSelect runs only after the
        // nodes exist, because checking needs them in the tree.
        RPC.ajax("rpc/replacePosition/getUserNodes", new RpcCallback<Data>() {

            @Override
            public void onSuccess(Data result) {
                orgTree.refresh(result.asListData());
                toSelect();
            }
        });
    }
    
    @Override
    public IsWidget createPage() {
        VerticalPanel panel = new VerticalPanel();
        
        panel.getElement().getStyle().setWidth(100.0, Style.Unit.PCT);
        panel.setHorizontalAlignment(HasAlignment.ALIGN_CENTER);
        
        LayoutSetting setting = new LayoutSetting();
        setting
            .hasBottom(false)
            .centerBottomHeight(0)
            .topHeight(80)
            .leftWidth(550)
            .rightWidth(550)
            .allowLeftCollapse(false)
            .allowRightCollapse(false)
            .allowLeftResize(false)
            .allowRightResize(false)
            .rightTitle("人员列表")
            .leftTitle("岗位列表");
        
        Layout layout = new Layout(setting);
        layout.setWidth("99%");
        
        form = new KylinForm();
        form.setField(
                (ColumnHelper) new DateColumnHelper("beginTime", "生效时间", true, true).required(true), 
                (ColumnHelper) new DateColumnHelper("endTime", "失效时间", true, true).required(true)
        );
        form.setCol(2);
        layout.getTop().add(form);
        
        this.positionTree = new Tree();
        
        TreeSetting positionSetting = positionTree.getSetting();
        positionSetting.check.enable = true;
        positionSetting.check.chkboxType.y = "ps";
        positionSetting.check.chkboxType.n = "s";
        positionSetting.data.simpleData.enable = true;
        positionSetting.data.simpleData.idKey = TREE_ID;
        positionSetting.data.simpleData.pIdKey = TREE_PID;
        
        layout.getLeft().add(this.positionTree);
        
        orgTree = new Tree();

        TreeSetting orgSetting = orgTree.getSetting();
        orgSetting.check.enable = true;
        orgSetting.check.chkboxType.y = "ps";
        orgSetting.check.chkboxType.n = "s";
        orgSetting.data.simpleData.enable = true;
        orgSetting.data.simpleData.idKey = TREE_ID;
        orgSetting.data.simpleData.pIdKey = TREE_PID;
        // With async on, expanding a node sends its orgCode to the same getUserNodes URL to fetch
        // that node's children.
        orgSetting.async.enable = true;
        orgSetting.async.contentType = "application/json";
        orgSetting.async.dataType = "json";
        orgSetting.async.autoParam = Arrays.asList(CODE);
        orgSetting.async.url = "rpc/replacePosition/getUserNodes";
        
        // A lazy load adds nodes that were not in the tree when toSelect last ran. Running
        // toSelect again checks the substitute user once that user's node has loaded.
        orgSetting.callback.onAsyncSuccess = new IOnAsyncSuccessEventListener() {

            @Override
            public void onAsyncSuccess(EventObjectHandler event, String treeId, MapData treeNode, JavaScriptObject msg) {
                toSelect();
            }
        };

        layout.getRight().add(orgTree);

        KylinButton confirmBtn = ClientUtils.creConfirmButton(new IClickEventListener() {
            
            @Override
            public void onClick() {
                if (form.valid()) {
                    // Checked nodes can include parent organisation nodes, so the loop below keeps
                    // only position nodes. For example, a checked org with two checked positions
                    // yields a list of two.
                    JSONArray nodes = positionTree.getCheckedNodes(true);
                    ListData list = new ListData(nodes.getJavaScriptObject());
                    final ListData positionList = new ListData();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            MapData m = list.get(i).asMapData();
                            if ("position".equals(m.getString(TYPE))) {
                                positionList.add(m);
                            }
                        }
                    }
                    // An empty position list stops with an alert, and no request is sent.
                    if (positionList.size() == 0) {
                        Dialog.alert("请选择代岗岗位!");
                        return;
                    }
                    
                    // The org tree is filtered the same way, keeping only nodes whose type is
                    // "user".
                    JSONArray orgNodes = orgTree.getCheckedNodes(true);
                    ListData orgList = new ListData(orgNodes.getJavaScriptObject());
                    final ListData userList = new ListData();
                    if (orgList != null && orgList.size() > 0) {
                        for (int i = 0; i < orgList.size(); i++) {
                            MapData m = orgList.get(i).asMapData();
                            if ("user".equals(m.getString(TYPE))) {
                                userList.add(m);
                            }
                        }
                    }
                    // Exactly one user must be chosen: zero users or more than one stops with an
                    // alert before any request.
                    if (userList.size() == 0) {
                        Dialog.alert("请选择代岗人员!");
                        return;
                    }
                    if (userList.size() > 1) {
                        Dialog.alert("只能选择一个代岗人员!");
                        return;
                    }
                    
                    // Sends the positions, the one-element user list, the form's submit data and
                    // the record id. Navigation happens only in onSuccess.
                    RPC.ajax("rpc/replacePosition/updateIngList", new RpcCallback<Data>() {

                        @Override
                        public void onSuccess(Data result) {
                            notice(false);
                            final Token token = Flat.get().getCurrentToken();
                            // Reuses the current token but points it at the list page.
                            token.directPage(ReplacePositionPage.class);
                            Flat.get().goTo(token);
                        }
                    }, positionList, userList, form.getSubmitData().asMapData(), id);

                }
            }
        });


        KylinButton cancelBtn = ClientUtils.creCancelButton(new IClickEventListener() {
            
            @Override
            public void onClick() {
                notice(true);
                // Cancel sends no request and goes straight back to the list page.
                final Token token = Flat.get().getCurrentToken();
                token.directPage(ReplacePositionPage.class);
                Flat.get().goTo(token);
            }
        });

        panel.add(layout);
        
        addButton(confirmBtn);
        addButton(cancelBtn);
        
        return panel;
    }
    
    /**
     * 选中部分人员。
     */
    private void toSelect() {
        // Fetches the substitute user or users stored for id, then checks the matching org tree
        // nodes. It passes their TREE_ID values as one comma-separated string.
        RPC.ajax("rpc/replacePosition/getReplaceUser", new RpcCallback<Data>() {

            @Override
            public void onSuccess(Data result) {
                // refresh and the async callback can call this at any time, so it guards against
                // an unbuilt tree.
                if (orgTree != null) {
                    orgTree.setCheckedNodes(getResCode(result));
                }
            }
            
            // Builds the id string. For ids 12 and 7 the builder holds ",12,7", and removing the
            // first character gives "12,7". An empty result gives "".
            private String getResCode(Data result) {
                ListData listData = result.asListData();
               StringBuilder builder = new StringBuilder();
               for (int i = 0; i < listData.size(); i++) {
                   builder.append("," + listData.get(i).asMapData().getString(TREE_ID));
               }
               if (builder.length() > 0) {
                   builder.replace(0, 1, "");
               }
               return builder.toString();
            }
        }, id);
    }

}

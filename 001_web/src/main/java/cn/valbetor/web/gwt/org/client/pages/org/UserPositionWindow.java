/*
 * Dialog that assigns positions to one user through a checkable organisation tree. updateView
 * fetches the tree nodes and rebuilds the tree, and only then fetches the user's current positions
 * and checks them, so the marks land on the fresh nodes. On confirm, the checked nodes are
 * filtered to those of type position and sent with the user id. A Succ reply closes the dialog, a
 * Fail reply shows an alert, and any other reply leaves the dialog open. setUserId must be called
 * before the dialog is shown.
 */
package cn.valbetor.web.gwt.org.client.pages.org;

import cn.valbetor.web.gwt.ark.client.ui.KylinDialog;
import cn.valbetor.web.gwt.ark.client.ui.KylinGrid;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.gwt.ui.tree.client.Tree;
import cn.valbetor.web.gwt.ui.tree.client.TreeSetting;

import com.google.gwt.json.client.JSONArray;
import com.google.gwt.user.client.ui.ScrollPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Singleton;

/**
 * 返回机构岗位所需的窗体
 * 
 */
@Singleton
public class UserPositionWindow extends KylinDialog {
    /**
     * Key names the tree uses in simple-data mode: each node names its own id and its parent's id,
     * so the server can send a flat list.
     */
    public static final String TREE_ID = "id";
    public static final String TREE_PID = "pid";
    public static final String ICON = "icon";

    // 树节点参数设置
    public static final String ORG_PATH = "orgPath";
    public static final String PARENT_CODE = "parentCode";
    public static final String NAME = "orgName";
    public static final String CODE = "orgCode";
    /**
     * Node attribute whose value position marks a node that can be assigned; nodes of other types
     * only give the tree its structure.
     */
    public static final String TYPE = "type";
    private Tree positionTree;
    private String userId;
    private KylinGrid grid;

    public KylinGrid getGrid() {
        return grid;
    }

    public void setGrid(KylinGrid grid) {
        this.grid = grid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected Widget createContent() {
        setWidth(700);
        setHeight(600);
        setTitle("机构岗位");

        ScrollPanel scrollPanel = new ScrollPanel();
        scrollPanel.setWidth("100%");
        scrollPanel.setHeight("500px");

        // 获取树型结构
        positionTree = new Tree();
        TreeSetting setting = positionTree.getSetting();
        setting.check.enable = true;
        // Checking a node cascades to its parents and children, while unchecking cascades only to
        // its children.
        setting.check.chkboxType.y = "ps";
        setting.check.chkboxType.n = "s";
        setting.data.simpleData.enable = true;
        setting.data.simpleData.idKey = TREE_ID;
        setting.data.simpleData.pIdKey = TREE_PID;
        scrollPanel.add(positionTree);

        setButtonSetting("确定", new IClickEventListener() {

            @Override
            public void onClick() {

                // Checked organisation nodes come back too, since checking cascades upward, hence
                // the type filter below.
                JSONArray nodes = positionTree.getCheckedNodes(true);

                ListData list = new ListData(nodes.getJavaScriptObject());
                ListData positionList = new ListData();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        MapData m = list.get(i).asMapData();
                        if ("position".equals(m.getString(TYPE))) {
                            positionList.add(m);
                        }
                    }
                    // Organisation nodes alone are not enough; at least one position must be
                    // checked.
                    if(positionList.size()==0){
                    	Dialog.alert("请选择岗位!");
                    	return;
                    }
                    RPC.ajax("rpc/userPositionWindowServlet/addUserPositon", new RpcCallback<Data>() {

                        @Override
                        public void onSuccess(Data result) {

                            // The reply is compared by its string form. On Fail the dialog stays
                            // open so the selection can be changed.
                            if ("Succ".equals(result.toString())) {
                                Dialog.tipNotice("定岗成功！");
                                hide();
                            } else if ("Fail".equals(result.toString())) {
                                Dialog.alert("该人员被删除的岗位中存在记录在有效代岗中!");
                            }
                        }

                    }, positionList, userId);

                } else {
                    // Reached when nothing at all is checked.
                    Dialog.alert("请选择岗位!");
                }
            }

        });

        setButtonSetting("取消", new IClickEventListener() {

            @Override
            public void onClick() {
                hide();
            }

        });

        return scrollPanel;

    }

    @Override
    protected void updateView() {
        // The request takes no arguments, so the same tree is loaded for every user; only the
        // checked marks differ.
        RPC.ajax("rpc/userPositionWindowServlet/getNodes",
                new RpcCallback<Data>() {

                    @Override
                    public void onSuccess(Data result) {
                        positionTree.refresh(result.asListData());
                        // Called inside the callback, so marking waits until refresh has built the
                        // nodes.
                        toSelect();
                    }

                });

    }

    private void toSelect() {
        // Fetches the positions already held by the user set through setUserId.
        RPC.ajax("rpc/userPositionWindowServlet/getPositions",
                new RpcCallback<Data>() {


                    @Override
                    public void onSuccess(Data result) {
                        if (positionTree != null) {
                            positionTree.setCheckedNodes(getResCode(result));
                        }

                    }

                    // 将已有岗位的id拼接为逗号分隔的字符串
                    private String getResCode(Data result) {
                        // Builds e.g. ,3,7,9 from ids 3, 7 and 9, then drops the leading comma to
                        // give 3,7,9. An empty list gives an empty string, so nothing gets
                        // checked.
                        ListData listData = result.asListData();

                        StringBuilder builder = new StringBuilder();

                        for (int i = 0; i < listData.size(); i++) {

                            builder.append("," + listData.get(i).asMapData().getString("id"));

                        }
                        if (builder.length() > 0) {
                            builder.replace(0, 1, "");
                        }

                        return builder.toString();
                    }
                }, userId);

    }

}

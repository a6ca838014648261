/*
 * Builds a checkbox tree of organizations and the users under them inside a scroll panel, and lets
 * callers reload it and read the checked nodes. createTreePanel must run first, because it creates
 * the tree that refreshTreeData and getSelectedNode use. Nodes come as flat records linked by id
 * and pid, and a check is allowed only on nodes whose type is "user".
 */
package cn.valbetor.web.gwt.org.client.pages.org;

import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.tree.client.Tree;
import cn.valbetor.web.gwt.ui.tree.client.TreeSetting;
import cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeCheckEventListener;

import com.google.gwt.json.client.JSONArray;
import com.google.gwt.user.client.ui.ScrollPanel;
import com.google.gwt.user.client.ui.Widget;

public class OrgAndUserTree {
    // 部门树
    private Tree orgTree;
    // id属性
    private final static String ID = "id";
    // 上级id
    private final static String PID = "pid";
    // 查询机构以及机构下人员信息URL
    @SuppressWarnings("unused")
    private final static String GET_ORG_LIST = "rpc/orgAndUserTreeServlet/getOrgList";

    private ListData listData;
    private ScrollPanel scrollPanel;

    /**
     * 初始化部门树
     * 
     * @return
     */
    protected Widget createTreePanel() {
        scrollPanel = new ScrollPanel();
        // A fixed 400px height makes a long tree scroll inside the panel rather than stretch the
        // page.
        scrollPanel.setHeight("400px");
        listData = new ListData();

        orgTree = new Tree();
        TreeSetting setting = orgTree.getSetting();

        // 是否显示checkbox
        setting.check.enable = true;

        // y 属性定义 checkbox 被勾选后的情况；
        setting.check.chkboxType.y = " ";
        // n 属性定义 checkbox 取消勾选后的情况；
        setting.check.chkboxType.n = " ";
        // 关闭/开启 简单Json
        setting.data.simpleData.enable = true;
        // 请参考 zTreeNode 节点数据详解
        setting.data.simpleData.idKey = ID;
        // 请参考 zTreeNode 节点数据详解
        setting.data.simpleData.pIdKey = PID;

        // Returning false cancels the check; any node that is not a user, such as an organization,
        // shows an alert and stays unchecked.
        setting.callback.beforeCheck = new IBeforeCheckEventListener() {
            public boolean beforeCheck(String treeId, MapData treeNode) {
                // 只能勾选人员节点
                if (treeNode.getString("type").equals("user")) {
                    return true;
                } else {
                    Dialog.alert("请选择并且只能选择人员");
                    return false;
                }
            };
        };

        scrollPanel.add(orgTree);

        return scrollPanel;
    }

    public void refreshTreeData(MapData roleItem, String parentOrgCode,
            String userName) {
        // Sends the role item, parent org code and user name as the request arguments; a null
        // result leaves the current tree as it is.
        RPC.ajax("rpc/orgAndUserTreeServlet/getOrgList",
                new RpcCallback<Data>() {
                    @Override
                    public void onSuccess(Data result) {
                        if (result != null) {
                            orgTree.refresh(result.asListData());
                        }
                    }
                }, roleItem, parentOrgCode, userName);
    }
    
    /**
     * getSelectedNode: 获取当前选中的节点
     * 
     * @return JSONArray
     */
    public JSONArray getSelectedNode() {
        // Passing true asks for checked nodes; because of beforeCheck these can only be user
        // nodes.
        return orgTree.getCheckedNodes(true);
    }
}

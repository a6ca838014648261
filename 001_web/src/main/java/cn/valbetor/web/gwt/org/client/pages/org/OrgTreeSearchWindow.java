/*
 * A search dialog that looks up organizations by user name or organization name and loads the
 * matches into a tree supplied by the caller. setOrgTree must be called before a search is
 * confirmed, because refreshTree writes into that tree. createContent builds the two search types
 * once, and updateView puts them back into the searchType select each time the dialog is shown. An
 * empty result keeps the dialog open with an alert, so the search can be changed and run again.
 */
package cn.valbetor.web.gwt.org.client.pages.org;

import cn.valbetor.web.gwt.ark.client.helper.SelectItem;
import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ark.client.ui.KylinDialog;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.gwt.ui.tree.client.Tree;

import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONValue;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Singleton;

@Singleton
public class OrgTreeSearchWindow extends KylinDialog {

    private KylinForm searchForm;
    private Tree orgTree;
    private ListData listData;

    @Override
    protected void updateView() {
        searchForm.getUi().clear();
        // The entries carry "id" (userName or orgName), which is submitted, and "text", which is
        // displayed.
        SelectItem<?> item = new SelectItem<>(SelectItem.SelectType.LABLE);
        item.setValue(listData);
        searchForm.setFieldSelectData("searchType", item);
    };

    public void setOrgTree(Tree orgTree) {
        this.orgTree = orgTree;
    }

    @Override
    protected Widget createContent() {

        setTitle("搜索");
        setIsModal(true);
        setShowMinimizeButton(true);
        setShowMaximizeButton(true);
        setWidth(350);
        setHeight(200);

        // Built before the form and kept in listData, so updateView can reapply it without
        // rebuilding.
        listData = selectData();

        VerticalPanel verticalPanel = new VerticalPanel();

        searchForm = new KylinForm();
        searchForm.setField(new TextColumnHelper("searchType","查询类型",64).asSelectItem().required(true),
            new TextColumnHelper("searchValue","查询内容",64).required(true));
        searchForm.setCol(1);
        searchForm.setHeight("auto");
        
        verticalPanel.add(searchForm);

        addConfirmButton(new IClickEventListener() {
            public void onClick() {
                if (searchForm.valid()) {
                    // Submits the form as a map: searchType holds userName or orgName, and
                    // searchValue holds the text to match.
                    RPC.ajax("rpc/orgServlet/getOrgList",
                            new RpcCallback<Data>() {
                                @Override
                                public void onSuccess(Data result) {
                                    // A result whose string form is "[]" is an empty list, so it
                                    // is handled the same as null.
                                    if (result != null
                                            && !"[]".equals(result
                                                    .toString())) {
                                        refreshTree(result);
                                        hide();
                                    } else {
                                        Dialog.alert("没有查询到对应的结果");
                                    }
                                }
                            }, searchForm.getSubmitData().asMapData());
                }
            }
        });

        addCancelButton(new IClickEventListener() {
            public void onClick() {
                hide();
            }
        });

        return verticalPanel;
    }

    /**
     * 刷新树
     * 
     * @param result
     */
    private void refreshTree(Data result) {
        orgTree.refresh(result.asListData());
        if (result.toString() != null && !"[]".equals(result.toString())) {
            JSONArray nodes = orgTree.getNodes();
            JSONValue node = null;
            // Even after a refresh the tree can have no top-level nodes; when it has some, only
            // the first one is expanded and selected.
            if (nodes.size() != 0) {
                node = nodes.get(0);
                // 只展开第一个节点
                orgTree.expandNode(node.toString(), true, false, true, true);
                // 选中第一个节点
                orgTree.selectNode(node.toString(), false);
            }
        }
    }

    /**
     * Assigns the field and also returns it, so createContent's assignment stores the same list
     * object.
     */
    private ListData selectData() {
        listData = new ListData();
        MapData mapData = new MapData();
        mapData.put("id", "userName");
        mapData.put("text", "人员名称");
        MapData mapData1 = new MapData();
        mapData1.put("id", "orgName");
        mapData1.put("text", "机构名称");
        listData.add(mapData);
        listData.add(mapData1);
        return listData;
    }

}

/*
 * Shows substitute-position records in two tabs, current and history, each with a position-name
 * and new-user-name search form above a grid. refresh clears both forms and reloads both grids
 * from their fetch URLs. It relies on createPage having built the forms and grids first. Only the
 * current tab offers actions. Double-clicking a row opens ReplacePositionDetailPage with that
 * row's id as the "id" token parameter. The add item opens ReplacePositionAddPage. The delete item
 * removes the selected rows after confirmation and reloads the tab.
 */
package cn.valbetor.web.gwt.org.client.pages.org;

import cn.valbetor.web.gwt.ark.client.ui.ClientUtils;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.ark.client.ui.KylinGrid;
import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.mvp.Token;
import cn.valbetor.web.gwt.core.client.res.Page;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.dialog.client.listener.ConfirmCallbackFunction;
import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IDblClickRowEventListener;
import cn.valbetor.web.gwt.ui.tab.client.Tab;
import cn.valbetor.web.gwt.ui.tab.client.TabItemSetting;
import cn.valbetor.web.gwt.ui.tab.client.TabSetting;
import cn.valbetor.web.gwt.ui.toolbar.client.ToolBarItem;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpReplacePosition;

import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class ReplacePositionPage extends Page {
    
    private Tab tab;
    
    /**
     * Injected column definitions. The same objects supply both the search form fields and the
     * grid columns of each tab.
     */
    @Inject
    private UTmAdpReplacePosition uTmAdpReplacePosition;
    
    /**
     * Search form and grid for the current tab. refreshIngTab and the delete handler reload this
     * grid.
     */
    private KylinForm ingForm;
    private KylinGrid replaceIngGrid;
    
    /**
     * Search form and grid for the history tab, which has search only.
     */
    private KylinForm historyForm;
    private KylinGrid replaceHistoryGrid;

    @Override
    public void refresh() {
        // Both tabs reload together, whichever tab is showing.
        refreshIngTab();
        refreshHistoryTab();
    }

    @Override
    public IsWidget createPage() {
        VerticalPanel vPanel = new VerticalPanel();
        vPanel.setWidth("98%");
        vPanel.setHeight("98%");
        
        TabSetting tabSetting = new TabSetting()
            .dblClickToClose(true)
            .dragToMove(true)
            .showSwitch(true);
        tab = new Tab(tabSetting);
        
        vPanel.add(tab);
        
        // Items are added in this order, so the current tab comes before the history tab.
        TabItemSetting ingSetting = new TabItemSetting(null, "有效代岗");
        tab.addItem(ingSetting, replaceIngLayout());
        
        TabItemSetting historySetting = new TabItemSetting(null, "代岗历史");
        tab.addItem(historySetting, replaceHistoryLayout());
        return vPanel;
    }
    
    private VerticalPanel replaceIngLayout() {
        VerticalPanel vp = new VerticalPanel();
        vp.setWidth("100%");
        vp.setHeight("100%");
        
        ingForm = new KylinForm();
        
        ingForm.setField(
                uTmAdpReplacePosition.PositionName(),
                uTmAdpReplacePosition.NewUserName()
                );
        
        ingForm.setCol(2);
        
        ingForm.addButton(ClientUtils.createSearchButton(new IClickEventListener() {
            @Override
            public void onClick() {
                // Reloads the grid from the values in the search form.
                replaceIngGrid.loadData(ingForm);
                
            }
        }));
        
        
        vp.add(ingForm);
        
        replaceIngGrid = new KylinGrid();
        replaceIngGrid.setWidth("100%");
        replaceIngGrid.setHeight("100%");
        
        replaceIngGrid.setColumns(
                uTmAdpReplacePosition.PositionName(),
                uTmAdpReplacePosition.OldUserName(),
                uTmAdpReplacePosition.NewUserName(),
                uTmAdpReplacePosition.BeginTime(),
                uTmAdpReplacePosition.EndTime(),
                uTmAdpReplacePosition.CreatedDatetime(),
                uTmAdpReplacePosition.LastModifiedDatetime()
                );
       
        replaceIngGrid.addDblClickListener(new IDblClickRowEventListener() {

            @Override
            public void onDblClickRow(MapData data, String rowid, EventObjectHandler row) {
                // The row's "id" becomes the token parameter that
                // ReplacePositionDetailPage.refresh parses with parseInt.
                Integer id = data.getInteger("id");
                final Token token = Flat.get().getCurrentToken();
                token.addParam("id", id);
                token.directPage(ReplacePositionDetailPage.class);
                Flat.get().goTo(token);
            }
        });
        
        final ToolBarItem addButton = ClientUtils.createAddItem(new IClickEventListener() {
            
            @Override
            public void onClick() {
                final Token token = Flat.get().getCurrentToken();
                token.directPage(ReplacePositionAddPage.class);
                Flat.get().goTo(token);
            }
        });
        
        final ToolBarItem deleteButton = ClientUtils.createDeleteItem(new IClickEventListener() {

            @Override
            public void onClick() {
                // Collects the ids of all selected rows. With none selected, the else branch
                // alerts and nothing is sent.
                ListData listData = replaceIngGrid.getGrid().getSelectedRows().asListData();
                final List<Integer> ids = new ArrayList<>();
                for (int i = 0; i < listData.size(); i++) {
                    MapData mapData = listData.get(i).asMapData();
                    ids.add(mapData.getInteger("id"));
                }
                if (ids.size() > 0) {
                    Dialog.confirm("是否确认要删除？", "提示", new ConfirmCallbackFunction() {
                        @Override
                        public void corfimCallback(boolean value) {
                            // The delete request goes out only when the user confirms. It carries
                            // the whole id list in one call.
                            if (value) {
                                RPC.ajax("rpc/replacePosition/deleteIngList", new RpcCallback<Data>() {

                                    @Override
                                    public void onSuccess(Data result) {
                                        Dialog.tipNotice("删除成功");
                                        // Only the current tab is reloaded after a delete. The
                                        // history grid keeps its data until the next refresh.
                                        refreshIngTab();
                                    }
                                }, ids);
                            }
                        }
                    });

                } else {
                    Dialog.alert("请至少选择一条数据进行删除!");
                }
                
            }
        });
        
        // Header items are added in this order: refresh, add, delete.
        replaceIngGrid.addHeader(ClientUtils.createRefreshItem(new IClickEventListener() {

            @Override
            public void onClick() {
                refreshIngTab();
            }
        }));
        
        replaceIngGrid.addHeader(addButton);
        
        replaceIngGrid.addHeader(deleteButton);
        
        vp.add(replaceIngGrid);
        
        return vp;
    }
    
    /**
     * Builds the same form and columns as the current tab, but with no double-click, add or delete
     * handlers.
     */
    private VerticalPanel replaceHistoryLayout() {
        VerticalPanel vp = new VerticalPanel();
        
        vp.setWidth("100%");
        vp.setHeight("100%");
        
        historyForm = new KylinForm();
        historyForm.setField(
                uTmAdpReplacePosition.PositionName(),
                uTmAdpReplacePosition.NewUserName()
                );
        historyForm.setCol(2);
        historyForm.addButton(ClientUtils.createSearchButton(new IClickEventListener() {
            @Override
            public void onClick() {
                replaceHistoryGrid.loadData(historyForm);
                
            }
        }));
        
        vp.add(historyForm);
        
        replaceHistoryGrid = new KylinGrid();
        replaceHistoryGrid.setWidth("100%");
        replaceHistoryGrid.setHeight("100%");
       
        replaceHistoryGrid.setColumns(
                uTmAdpReplacePosition.PositionName(),
                uTmAdpReplacePosition.OldUserName(),
                uTmAdpReplacePosition.NewUserName(),
                uTmAdpReplacePosition.BeginTime(),
                uTmAdpReplacePosition.EndTime(),
                uTmAdpReplacePosition.CreatedDatetime(),
                uTmAdpReplacePosition.LastModifiedDatetime()
                );
       
        vp.add(replaceHistoryGrid);
        
        return vp;
    }
    
    private void refreshIngTab() {
        // Clears the search fields first, because loadDataFromUrl takes no form. This keeps the
        // visible fields matching the unfiltered reload.
        ingForm.getUi().clear();
        replaceIngGrid.loadDataFromUrl("rpc/replacePosition/fetchIngList");
    }
    
    private void refreshHistoryTab() {
        historyForm.getUi().clear();
        replaceHistoryGrid.loadDataFromUrl("rpc/replacePosition/fetchHistoryList");
    }

}

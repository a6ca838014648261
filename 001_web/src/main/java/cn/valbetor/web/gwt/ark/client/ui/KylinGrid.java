/*
 * Wraps a Grid widget and its GridSetting, and gives pages one object to configure, load and
 * decorate a table. The constructor sets JSON POST requests, a request-error handler, a success
 * check and post-render hooks, then builds the grid from the setting. Most public methods check
 * isAttached(): when the grid is attached they act on the live Grid, and otherwise they write into
 * the setting, do nothing or, for prompts, queue the call. Each time data is shown, button columns
 * are rendered, queued prompts are replayed and the setting's cell handlers run, in that order. A
 * search form linked through loadData(KylinForm) is merged into the request parameters by later
 * reloads.
 */
package cn.valbetor.web.gwt.ark.client.ui;

import cn.valbetor.web.gwt.ark.client.helper.ButtonColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.ColumnHelper;
import cn.valbetor.web.gwt.ark.client.ui.inter.IGridCellPrompt;
import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.ui.button.client.ButtonSetting;
import cn.valbetor.web.gwt.ui.core.client.common.Column;
import cn.valbetor.web.gwt.ui.core.client.common.Field;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.core.client.enums.Alignment;
import cn.valbetor.web.gwt.ui.core.client.function.FunctionHander;
import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;
import cn.valbetor.web.gwt.ui.event.client.IErrorEventListener;
import cn.valbetor.web.gwt.ui.event.client.ISuccessEventListener;
import cn.valbetor.web.gwt.ui.grid.client.Detail;
import cn.valbetor.web.gwt.ui.grid.client.Grid;
import cn.valbetor.web.gwt.ui.grid.client.GridSetting;
import cn.valbetor.web.gwt.ui.grid.client.IGridCellHandleListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.GridEditParamEntity;
import cn.valbetor.web.gwt.ui.grid.client.listener.IAfterShowDataEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IDblClickRowEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IGridEditRelevantEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IShowDetailEventListener;
import cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting;
import cn.valbetor.web.gwt.ui.toolbar.client.ToolBarItem;
import cn.valbetor.web.gwt.ui.toolbar.client.ToolBarSetting;
import cn.valbetor.web.gwt.utils.StringUtils;

import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 表格设置包装（已经集成默认查询设置）
 * <p>
 * 过程：
 * 
 * <pre class="code">
 * 1.使用无参构造初始化设置
 * 2.使用loadData(data) 初始化数据
 * 3.使用setColumns(colums...)设置列
 * 3.使用getGrid()获取grid，在添加到插入其他控件中
 * </pre>
 */
public class KylinGrid extends Kylin {

    /**
     * Created once in the constructor from setting; the widget this composite wraps and the target
     * of every call made while attached.
     */
    protected Grid grid;

    /**
     * Holds all configuration made before the grid is attached; also where the render hooks and
     * cell handlers are read from.
     */
    protected GridSetting setting = new GridSetting();

    /**
     * Filled by setColumns in step with helperList, one Column per helper, and searched by name in
     * toTreeGrid and the prompt code.
     */
    private List<Column> columnList;

    /**
     * Kept so initButtonColumn can reach the ButtonColumnHelper instances after each render or
     * edit.
     */
    private List<ColumnHelper<?, ?>> helperList;

    /**
     * Created lazily by initToolbarSetting and reused, so every header call updates the same
     * toolbar setting.
     */
    private ToolBarSetting tbs;

    /**
     * Shared, growing list of toolbar items; setHeader and addHeader both append to it and hand
     * the same list to tbs.
     */
    private List<ToolBarItem> itemList;

    /**
     * Stays null until toTreeGrid runs; returned as-is by getTreeSetting.
     */
    private LigerTreeSetting tree;

    /**
     * 用show时候需要消息和错误信息
     */
    private Map<String, IGridCellPrompt> promptContent;

    /**
     * <p>
     * 获取分页表格
     * <p>
     * Summary: 构造方法,
     * <p>
     * Detail: 初始化设置
     */
    public KylinGrid() {
        // Default request form: a JSON body sent with POST; loadData(Data) clears both when local
        // data is given before attachment.
        setting.contentType("application/json; charset=UTF-8").method("post");

        // Turns a failed request into a call to the page-level showException, so a grid never
        // fails silently.
        setting.onError(new IErrorEventListener() {

            // The response text is parsed as JSON after a leading true or false followed by one
            // asterisk is stripped; if parsing fails the raw text is shown, and a missing response
            // shows a fixed message. A parsed object is routed by its code and msgType: one fixed
            // code shows only detailMsg, another sends the top window to the URL in message,
            // msgType normal shows message and detailMsg, and anything else passes code,
            // detailMsg, message and stackTrace.
            private native void errorProcess(EventObjectHandler XMLHttpRequest, String textStatus)
            /*-{
            var win = $wnd;
            XMLHttpRequest = XMLHttpRequest.@cn.valbetor.web.gwt.ui.event.client.EventObjectHandler::getJsObject()();
            if(typeof XMLHttpRequest == "object"&&XMLHttpRequest.responseText) {
              try {
                 XMLHttpRequest = win.JSON.parse(XMLHttpRequest.responseText.replace(/^(true|false)[*]/, ""));
              }catch (e) {
                 XMLHttpRequest = XMLHttpRequest.responseText;
              }
            } else {
                 XMLHttpRequest = "系统内部错误!";
            }
            if(typeof XMLHttpRequest == "object") {
                if(XMLHttpRequest.code == "10000") {
                  $wnd.L.showException("","","",XMLHttpRequest.detailMsg);
                } else if(XMLHttpRequest.code == "99999999"){
                  $wnd.top.window.location.href=XMLHttpRequest.message;
               } else if(XMLHttpRequest.msgType == "normal") {
                  $wnd.L.showException("","",XMLHttpRequest.message,XMLHttpRequest.detailMsg);
                } else {
                  $wnd.L.showException(XMLHttpRequest.code,XMLHttpRequest.detailMsg,XMLHttpRequest.message,XMLHttpRequest.stackTrace);
                }
            } else {
              $wnd.L.showException("","","",XMLHttpRequest);
            }
                    }-*/;

            @Override
            public void onError(EventObjectHandler XMLHttpRequest, String textStatus) {
                // textStatus is passed along but the native body never reads it.
                errorProcess(XMLHttpRequest, textStatus);
            }
        });

        // Checks responses that reached the success path but carry status rpc-error; only those
        // get a dialog, and any other response passes through with no action.
        setting.onSuccess(new ISuccessEventListener() {

            @Override
            public void onSuccess(Data data) {
                if (data != null) {
                    // asMapData assumes the response is a map; a null response is skipped by the
                    // outer check.
                    if ("rpc-error".equals(data.asMapData().getString("status"))) {
                        MapData map = data.asMapData();
                        Flat.get().showDialog(map.getString("message"), map.getString("detailMsg"));
                        return;
                    }
                }
            }
        });

        // Runs after every render, including rows added later, so buttons, prompts and cell
        // handlers are reapplied to the newly drawn cells.
        setting.onAfterShowData(new IAfterShowDataEventListener() {

            @Override
            public void onAfterShowData(ListData currentData) {
                // 处理增加行等情况生成的按钮
                initButtonColumn(null);
                // 初始化所有图标，提示内容
                initPromptContent(currentData);
                // 初始化对应格子操作
                initCellObjHandle();
            }
        });

        // After a cell edit only the buttons of the edited row are re-rendered, keyed by its row
        // index; returning true lets the edit stand.
        setting.onAfterEdit(new IGridEditRelevantEventListener() {

            @Override
            public boolean onEditRelevant(GridEditParamEntity parmeter) {
                // 处理增加行等情况生成的按钮
                initButtonColumn(parmeter.getRowindex());
                return true;
            }
        });
        // The grid is built from setting here, so setting already holds the hooks above when it is
        // created.
        grid = new Grid(setting);
        initWidget(grid);

    }

    /**
     * <p>
     * Summary: 设置toolbar
     * <p>
     * Detail: 只能设置一次，在已经设置后，再设置将会被追加
     */
    public void setHeader(ToolBarItem... items) {
        // A null or empty call leaves the toolbar untouched; null entries are skipped one by one.
        if (items != null && items.length > 0) {
            initToolbarSetting();
            for (int i = 0; i < items.length; i++) {
                if (items[i] != null) {
                    itemList.add(items[i]);
                }
            }
            tbs.items(itemList);
            setting.toolbar(tbs);
        }
    }

    /**
     * <p>
     * Summary: 添加toolbar元素
     */
    public void addHeader(ToolBarItem item) {
        // Same path as setHeader for a single item: the item is appended and the whole shared list
        // is set again on tbs and setting.
        if (item != null) {
            initToolbarSetting();
            itemList.add(item);
            tbs.items(itemList);
            setting.toolbar(tbs);
        }
    }

    /**
     * Lazy creation keeps a single list and a single ToolBarSetting across repeated header calls.
     */
    private void initToolbarSetting() {
        if (itemList == null) {
            itemList = new ArrayList<ToolBarItem>();
        }
        if (tbs == null) {
            tbs = new ToolBarSetting();
        }
    }

    /**
     * <p>
     * Summary: 生成包含按钮的列
     */
    public void setColumns(ColumnHelper... columns) {
        // Calls accumulate: a second setColumns appends to the existing columns instead of
        // replacing them, and setting gets the full list each time.
        if (helperList == null) {
            helperList = new ArrayList<ColumnHelper<?, ?>>();
        }
        if (columnList == null) {
            columnList = new ArrayList<Column>();
        }
        for (ColumnHelper helper : columns) {
            helperList.add(helper);
            // initColumn builds the Column for the grid while the helper itself is kept for later
            // button rendering.
            columnList.add(helper.initColumn());
        }
        setting.columns(columnList);
    }

    /**
     * <p>
     * Summary: 刷新
     * <p>
     * Detail: 如果表格已出现则刷新，如果没出现就相当于修改查询数据
     */
    public void loadData(Data data) {
        // Before attachment the data becomes the setting's initial data, and the JSON POST options
        // are nulled on the setting.
        if (grid.isAttached()) {
            grid.loadData(data);
        } else {
            setting.data(data).contentType(null).method(null);
        }
    }

    /**
     * <p>
     * Summary: 刷新
     * <p>
     * Detail: 如果表格已出现则刷新，带查询条件的刷新动作
     */
    public void loadData(KylinForm searchForm) {
        // A null form or a detached grid makes this a no-op, and the form is then not remembered
        // either.
        if (searchForm != null && grid.isAttached()) {
            // Stored so later loadData() and loadDataFromUrl calls merge the same form's values
            // again.
            this.searchForm = searchForm;
            handleParm();
            // A new search always restarts at page 1 instead of keeping the current page.
            grid.loadDataFromPage(1);
        }
    }

    /**
     * <p>
     * Summary: 重新加载grid
     */
    public void loadData() {
        // Reapplies the stored form's values before reloading, so edits made in the form since the
        // last search are picked up.
        if (grid.isAttached()) {
            handleParm();
            grid.loadData(true);
        }
    }

    /**
     * <p>
     * Summary: 请除表格数据
     */
    public void clearData() {
        // Switches the grid to local data first, so the empty rows below are shown directly rather
        // than used as request input.
        if (grid.isAttached()) {
            MapData attributes = new MapData();
            attributes.put("dataAction", "local");
            grid.set(attributes);
            MapData data = new MapData();
            data.put("rows", new ListData());
            // total is set to 0 alongside the empty rows list.
            data.put("total", 0);
            grid.loadData(data);
        }
    }

    /**
     * <p>
     * Summary: 改变请求路径
     */
    public void loadDataFromUrl(String url) {
        // Both branches prefix the module base URL: "list.do" becomes the module base URL followed
        // by list.do.
        if (grid.isAttached()) {
            handleParm();
            grid.setUrl(GWT.getModuleBaseURL() + url);
        }
        // The setting is updated in either case, so the URL also holds when the grid is attached
        // later.
        setting.url(GWT.getModuleBaseURL() + url);
    }

    /**
     * 和查询表单进行关联
     */
    private KylinForm searchForm;

    /**
     * <p>
     * Summary: 删除请求参数
     */
    public void removeParams(String... names) {
        // Detached grids ignore the call; names with no parameter are passed to removeParm as they
        // are.
        if (grid.isAttached()) {
            for (String name : names) {
                grid.removeParm(name);
            }
        }
    }

    /**
     * <p>
     * Summary: 设置表单参数
     */
    private void handleSFormParm() {
        // Every field's parameter is removed first, so a field that yields no condition this time
        // leaves no stale value from an earlier search.
        if (searchForm != null) {
            for (Field field : searchForm.getFields()) {
                grid.removeParm(field.getName());
            }
            // toConditions yields one map per condition, and its name and value become a grid
            // parameter.
            ListData datas = searchForm.getUi().toConditions();
            for (int i = 0; i < datas.size(); i++) {
                MapData data = datas.get(i).asMapData();
                grid.setParm(data.getString("name"), data.getString("value"));
            }
        }
    }

    /**
     * <p>
     * Summary: 处理参数
     * <p>
     * Detail: 合并表单参数: the form's fields replace their own parameters, while those the page set
     * on the grid (a tree node's code, say) stay
     */
    private void handleParm() {
        // Form parameters are applied before initParam, so initParam sees the merged set.
        handleSFormParm();
        grid.initParam();
    }

    /**
     * <p>
     * Summary: 清空所有参数
     */
    public void removeAllParm() {
        if (grid.isAttached()) {
            grid.removeAllParm();
        }
    }

    /**
     * columnList is iterated directly, so setColumns must have been called first; the first column
     * whose name matches idColumnName is the tree column and is left-aligned.
     */
    public void toTreeGrid(String idColumnName, String parentIdColumnName) {
        String columnId = null;
        for (Column col : columnList) {
            if (idColumnName.equals(col.getName())) {
                columnId = col.getId();
                col.align(Alignment.LEFT);
                break;
            }
        }
        // 树的设置
        tree = new LigerTreeSetting();
        // If no column matched, columnId is null while idField and parentIDField are still set.
        tree.columnId(columnId).idField(idColumnName).parentIDField(parentIdColumnName);
        setting.tree(tree);
    }

    /**
     * <p>
     * Summary: 加载动画
     * 
     * @param flag true|false
     */
    public void toggleLoading(boolean flag) {
        // Ignored until the grid is attached.
        if (grid.isAttached()) {
            grid.toggleLoading(flag);
        }
    }

    /**
     * <p>
     * Summary: 是否显示复选框
     */
    public void checkbox(boolean flag) {
        // Only writes the setting; no attached check is made here.
        setting.checkbox(flag);
    }

    /**
     * <p>
     * Summary: 是否显示表格序号
     */
    public void rownumbers(boolean flag) {
        setting.rownumbers(flag);
    }

    /**
     * Width and height overloads all route the same way: to the live grid once attached, otherwise
     * into the setting.
     */
    @Override
    public void setWidth(String value) {
        if (grid.isAttached()) {
            grid.setWidth(value);
        } else {
            setting.width(value);
        }
    }

    @Override
    public void setHeight(String value) {
        if (grid.isAttached()) {
            grid.setHeight(value);
        } else {
            setting.height(value);
        }
    }

    /**
     * 设置宽
     */
    public void setWidth(int width) {
        if (grid.isAttached()) {
            grid.setWidth(width);
        } else {
            setting.width(width);
        }
    }

    /**
     * 设置高
     */
    public void setHeight(int height) {
        if (grid.isAttached()) {
            grid.setHeight(height);
        } else {
            setting.height(height);
        }
    }

    /**
     * <p>
     * Summary: 获取表格数据，未加载时返回null
     */
    public ListData getData() {
        if (grid.isAttached()) {
            return grid.getData();
        }
        return null;
    }

    /**
     * <p>
     * Summary: 表格刷新
     * <p>
     * Detail: 如果加载后才能使用
     */
    public void refresh() {
        // A detached grid is not refreshed; the call does nothing.
        if (grid.isAttached()) {
            grid.refresh();
        }
    }

    /**
     * Grouping uses the helper's name and display text as the group column's key and label.
     */
    public void group(ColumnHelper column) {
        setting.groupColumnName(column.getName()).groupColumnDisplay(column.getDisplay());
    }

    /**
     * <p>
     * Summary: 添加双击监听事件
     */
    public void addDblClickListener(IDblClickRowEventListener listener) {
        // Registers the listener on the setting only.
        setting.onDblClickRow(listener);
    }

    /**
     * <p>
     * Summary: 展示下一个面板在表格下方
     * 
     * @param instance
     *                保存 widget
     * @param height
     *                展示高度
     */
    public void showDatil(final WidgetInstance instance, Integer height) {
        // A null instance leaves the setting untouched; a null height keeps the Detail's own
        // height.
        if (instance != null) {
            Detail d = new Detail();
            if (height != null) {
                d.setHeight(height);
            }
            d.onShowDetail(new IShowDetailEventListener() {

                @Override
                public Widget onShowDetail(MapData data) {
                    // 展开明细时选中该行
                    grid.select(data);
                    return instance.getWidget(data);
                }
            });
            // Replaces any earlier detail, since setting holds one Detail.
            setting.detail(d);
        }
    }

    /**
     * <p>
     * Summary: 展示在表格上的提示信息
     * 
     * @param row
     *                行标
     * @param columnName
     *                列名
     * @param cellPrompt
     *                内容
     */
    public void showPrompt(final Integer row, String columnName, IGridCellPrompt cellPrompt) {
        // Once attached the prompt is drawn at once; a null prompt, or a call with neither row nor
        // column, draws nothing.
        if (grid.isAttached()) {
            if (cellPrompt == null || (row == null && columnName == null)) {
                return;
            }
            int rowNum = 0;
            // A null row becomes row 0 here, unlike the queued path, where it becomes -1 and
            // covers every row.
            if (row != null) {
                rowNum = row;
            }
            String columnId = null;
            if (columnName != null) {
                // No break: when names repeat, the last matching column's id is used; an unknown
                // name leaves columnId null.
                for (Column cl : columnList) {
                    if (cl.getName().equals(columnName)) {
                        columnId = cl.getId();
                    }
                }
            }
            showPrompt(cellPrompt, grid.getJsElement(), rowNum, columnId);
        } else {// 还未加载的情况下保存起来
            // Queued under a key of row and column joined by an underscore: row 3 and column name
            // gives "3_name", and a null row with column age gives "-1_age"; the same row and
            // column replaces an earlier prompt.
            if (promptContent == null) {
                promptContent = new HashMap<String, IGridCellPrompt>();
            }
            promptContent.put((row == null ? -1 : row) + "_" + columnName, cellPrompt);
        }
    }

    /**
     * Delegates drawing to the page-level setCellIGridCellPrompt function with the grid's element,
     * row number and column id.
     */
    private native void showPrompt(IGridCellPrompt cellPrompt, JavaScriptObject jsElement, int rowNum, String columnId)/*-{
                                                                                                                      $wnd
                                                                                                                      .setCellIGridCellPrompt
                                                                                                                      (
                                                                                                                      cellPrompt,
                                                                                                                      jsElement,
                                                                                                                      rowNum,
                                                                                                                      columnId
                                                                                                                      )
                                                                                                                      ;
                                                                                                                      }-*/;

    /**
     * <p>
     * Summary: 渲染行数
     * <p>
     * Detail: 调用每一个按钮头的生成
     * 
     * @param rowIndex
     *                行数
     */
    private void initButtonColumn(Integer rowIndex) {
        // Only ButtonColumnHelper entries matter; other helpers are skipped.
        if (helperList != null) {
            for (ColumnHelper<?, ?> help : helperList) {
                if (help instanceof ButtonColumnHelper) {
                    LinkedHashMap<Integer, List<ButtonSetting>> buttons = ((ButtonColumnHelper) help).getButtons();
                    // A null index, as passed after a full render, renders the buttons of every
                    // row, in the map's insertion order.
                    if (rowIndex == null) {
                        for (Integer entry : buttons.keySet()) {
                            List<ButtonSetting> btns = buttons.get(entry);
                            for (ButtonSetting btn : btns) {
                                FunctionHander.renderButton(btn);
                            }
                        }
                    } else {
                        // With an index, only the buttons stored under that row index are
                        // rendered.
                        List<ButtonSetting> btns = buttons.get(rowIndex);
                        for (ButtonSetting btn : btns) {
                            FunctionHander.renderButton(btn);
                        }
                    }
                }
            }// 遍历所有列
        }
    }

    /**
     * 每次show数据后显示之前保存的提示内容
     * 
     * @param data
     */
    private void initPromptContent(ListData data) {
        // Prompts stay queued after replay, so they are redrawn on every later render as well.
        if (promptContent != null) {
            for (String entry : promptContent.keySet()) {
                // The row part ends at the first underscore: "-1_age" splits into -1 and age, and
                // underscores inside the column name stay intact.
                int index = entry.indexOf("_");
                Integer row = Integer.valueOf(entry.substring(0, index));
                // A null column was stored as the text null by string concatenation and is turned
                // back into null here.
                String columnName = entry.substring(index + 1, entry.length()).equals("null") ? null : entry.substring(
                        index + 1, entry.length());
                String columnId = null;
                if (columnName != null) {
                    for (Column cl : columnList) {
                        if (cl.getName().equals(columnName)) {
                            columnId = cl.getId();
                        }
                    }
                }
                // A stored row of 0 or more targets that single row; -1 repeats the prompt for
                // each row in the data just shown.
                if (row >= 0) {
                    showPrompt(promptContent.get(entry), getGrid().getJsElement(), row, columnId);
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        showPrompt(promptContent.get(entry), getGrid().getJsElement(), i, columnId);
                    }
                }
            }
        }
    }

    /**
     * <p>
     * Summary: 初始化对格子的自定义操作
     * <p>
     * Detail: 每次show数据后调用
     */
    private void initCellObjHandle() {
        // 处理定制化方法
        if (setting.getCellHandle() != null) {
            // Keys have the form row&columnName, and the text before & must parse as an int:
            // "2&status" targets one cell, "-1&status" the status cell of every row, and "2&"
            // every cell of row 2.
            for (Map.Entry<String, IGridCellHandleListener> handle : setting.getCellHandle().entrySet()) {
                String rowColumn = handle.getKey();
                int rowNum = Integer.parseInt(rowColumn.substring(0, rowColumn.indexOf("&")));
                String cloumnName = rowColumn.substring(rowColumn.indexOf("&") + 1);
                boolean rowFlag = rowNum >= 0;
                boolean columnFlag = StringUtils.isNotBlank(cloumnName);
                // A negative row with a blank column name selects nothing, and such a handler is
                // skipped.
                if (rowFlag || columnFlag) {// 至少有一个指定
                    MapData row = null;
                    MapData column = null;
                    ListData columns = grid.getColumns();
                    // With a row given, that row is fetched once and the grid's column list is
                    // walked, either stopping at the named column or calling the handler for every
                    // column.
                    if (rowFlag) {
                        row = grid.getRow(rowNum);
                        for (int i = 0; i < columns.size(); i++) {
                            column = columns.get(i).asMapData();
                            if (columnFlag) {
                                if (cloumnName.equals(column.getString("name"))) {
                                    setting.getCellHandle().get(rowColumn).handle(row,
                                            column, grid.getCellObj(row.getJsData(), column.getJsData()));
                                    break;
                                }
                            } else {
                                setting.getCellHandle().get(rowColumn).handle(row, column,
                                        grid.getCellObj(row.getJsData(), column.getJsData()));
                            }
                        }
                    } else {// 未指定行
                        // With only a column given, the column is found by name and the handler
                        // then runs once per row of the grid's current data.
                        if (columnFlag) {
                            // 指定列的格子 带过去行和列
                            for (int i = 0; i < columns.size(); i++) {
                                column = columns.get(i).asMapData();
                                if (cloumnName.equals(column.getString("name"))) {
                                    break;
                                }
                            }
                            if (rowFlag) {
                                row = grid.getRow(rowNum);
                                setting.getCellHandle().get(rowColumn).handle(row, column,
                                        grid.getCellObj(row.getJsData(), column.getJsData()));
                            } else {// 指定列的格子 带过去列
                                // grid.getData() is read on each pass, so its size is taken from
                                // the current rows.
                                for (int i = 0; i < grid.getData().size(); i++) {
                                    row = grid.getRow(i);
                                    setting.getCellHandle().get(rowColumn).handle(row,
                                            column,
                                            grid.getCellObj(grid.getRow(i).getJsData(), column.getJsData()));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Exposes the same GridSetting that the setting-writing methods fill.
     */
    @Override
    public GridSetting getSetting() {
        return setting;
    }

    /**
     * getUi and getGrid both return the single grid built in the constructor.
     */
    @Override
    public Grid getUi() {
        return grid;
    }

    public Grid getGrid() {
        return grid;
    }

    /**
     * Callback for showDatil: it receives the expanded row's data and returns the widget shown
     * beneath that row.
     */
    public interface WidgetInstance {

        /**
         * <p>
         * Summary: 重载这个方法返回对于的panel
         * 
         * @param rowdata
         * @return
         */
        Widget getWidget(MapData rowdata);
    }

    /**
     * Null until toTreeGrid has run.
     */
    public LigerTreeSetting getTreeSetting() {
        return tree;
    }
}

/*
 * Collects the options of a data grid through chained setters, each of which stores one value in a
 * field and returns this, and turns them into one JavaScript option object in getJsonObject. That
 * method starts from the base object given by Setting, copies most fields as they are and derives
 * a few: pixel width and height, a page limit, post data, the parts to show and the toolbar items.
 * It also wraps the error, load and double-click listeners in JavaScript functions that turn the
 * grid's event data into Java wrappers. Columns and local rows are handed out in JavaScript form
 * through getColumnsJson and getData. Per-cell handlers are kept in a map keyed by row and column
 * name.
 */
package cn.valbetor.web.gwt.ui.grid.client;

import cn.valbetor.web.gwt.ui.core.client.common.Column;
import cn.valbetor.web.gwt.ui.core.client.common.Setting;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.core.client.i18n.UIConstants;
import cn.valbetor.web.gwt.ui.core.client.util.DataUtil;
import cn.valbetor.web.gwt.ui.event.client.IErrorEventListener;
import cn.valbetor.web.gwt.ui.event.client.ILoadEventListener;
import cn.valbetor.web.gwt.ui.event.client.ILoadedEventListener;
import cn.valbetor.web.gwt.ui.event.client.ISuccessEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IAfterAddRowEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IAfterShowDataEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IBeforeCancelEditEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IBeforeCheckAllRowEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IBeforeCheckRowEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IBeforeEditListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IBeforeShowDataEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IChangeSortEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.ICheckAllRowEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.ICheckRowEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IDblClickRowEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IEndEditEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IGridCollapseEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IGridContextMenuEventlistener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IGridEditRelevantEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IGridExpandEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IGridReloadEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IGroupCollapseEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IGroupExtendEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IGroupRenderFunction;
import cn.valbetor.web.gwt.ui.grid.client.listener.IIsCheckedFunction;
import cn.valbetor.web.gwt.ui.grid.client.listener.IIsSelectedFunction;
import cn.valbetor.web.gwt.ui.grid.client.listener.ILoadDataEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IRowAttrRenderFunction;
import cn.valbetor.web.gwt.ui.grid.client.listener.IRowDragDropEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IRowDraggingRenderFunction;
import cn.valbetor.web.gwt.ui.grid.client.listener.ISelectRowEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IToggleColEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.ITotalRenderFunction;
import cn.valbetor.web.gwt.ui.grid.client.listener.ITurnPageEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IWhereFunction;
import cn.valbetor.web.gwt.ui.grid.client.listener.IonDragColEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IonExportEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IsShowDetailToggleFunction;
import cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting;
import cn.valbetor.web.gwt.ui.toolbar.client.ToolBarSetting;

import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridSetting extends Setting {
	/**
	 * Created through GWT deferred binding. It is declared above groupColumnDisplay because field
	 * initializers run top to bottom and that field's default reads contents; placed below it,
	 * that read would hit null during construction.
	 */
	private UIConstants contents = GWT.create(UIConstants.class);
	
	private boolean summaryAtTop = false;
	private IonExportEventListener onExport = null;
	
	private String title = null;// 表格标题
	/**
	 * Sent only while the Integer width is null, and then passed on unchanged: "auto" by default,
	 * or any CSS length such as "50%".
	 */
	private String widthString = "auto";
	private String heightString = "auto";
	/**
	 * When non-null this wins over widthString, whatever the order of the setter calls; a value of
	 * 300 goes out as "300px".
	 */
	private Integer width = null;//整数宽度
	/**
	 * Same rule as width: 240 goes out as "240px", and null falls back to heightString.
	 */
	private Integer height = null;//整数高度
	private Integer columnWidth = null;//默认列宽
	private boolean resizable = true;// 是否可以拖动调整表格大小
	private String url = null;// 后台获取数据的url

	/**
	 * A raw JavaScript object written by either data overload, the later call replacing the
	 * earlier one. getData builds a new Data from it on each call and gives null while it is
	 * unset.
	 */
	private JavaScriptObject data = null;//本地数据获取
	
	/**
	 * Drives both show.footer and the usePager option, so turning paging off also hides the
	 * footer.
	 */
	private boolean usePager = true;// 是否启用分页
	private Integer page = 1;// 当前页
	/**
	 * Read through intValue into the limit option and also sent boxed as pageSize; with the
	 * default 10 the grid gets limit 10.
	 */
	private Integer pageSize = 10;// 每页记录数
	/**
	 * Sent as this string; nothing here parses it into an array.
	 */
	private String pageSizeOptions = "[10, 20, 30, 40, 50]";//页大小选项
	/**
	 * Set from a MapData by parms(...). It is sent as postData, where null becomes an empty
	 * object, and again unchanged as parms, where null stays null.
	 */
	private JavaScriptObject parms = null;// 参数

	/**
	 * getColumnsJson turns this list into option objects in list order; a null list yields an
	 * empty array.
	 */
	private List<Column> columns;//表头
	private Integer minColToggle = 1;//一般判断用户是否可以设置表头显示状态(判断是否允许用户一列都不显示).
	private String dataType = "server";// data数据类型（server/local）
	private String dataAction = "server";// 获取数据方式（server/local）
	private boolean showTableToggleBtn = false;//是否显示表格收缩折叠按钮
	private boolean switchPageSizeApplyComboBox = false;//是否启用切换页大小
	private boolean allowAdjustColWidth = true;//拖动调整列宽
	/**
	 * Feeds both show.selectColumn and the checkbox option, so with the default true the selection
	 * column is shown.
	 */
	private boolean checkbox = true;//主要用于标识是否有选择框显示
	private boolean allowHideColumn = true;//用于表头菜单中显示更多菜单选项
	private boolean enabledEdit = false;//是否可编辑
	private boolean isScroll = true;//是否显示滚动条
	private String dateFormat = "yyyy-MM-dd";//时间格式化
	private boolean inWindow = true;//充满目录窗口大小
	private String statusName = "__status";
	private String method = "post";//异步请求数据方式
	private boolean async = true;//是否异步
	private boolean fixedCellHeight = true;//数据行的高度是否不变
	private Integer heightDiff = null;//高度差
	private String cssClass = null;//css样式名称
	private String root = "rows";//数据行名称
	private String record = "total";//总数数据名称
	private String pageParmName = "page";//传递当前第几页参数名称
	private String pagesizeParmName = "pagesize";//传递每页数量的参数名称
	private String sortnameParmName = "sortname";//排序的列参数名称
	private String sortorderParmName  = "sortorder";//排序方向的参数名称
	
	private boolean allowUnSelectRow = true;//允许用户点空白区域取消行选择
	private boolean alternatingRow = true;//多彩显示表格
	private String mouseoverRowCssClass = null;//鼠标滑过行的css名称
	private boolean enabledSort = true;//允许使用表格排序
	private IRowAttrRenderFunction rowAttrRender = null;
	private String groupColumnName = null;//分组的列名
	/**
	 * The default comes from the localized UIConstants, so it follows the locale GWT selects;
	 * groupColumnDisplay(...) replaces it.
	 */
	private String groupColumnDisplay = contents.groupColumnDisplay();
	private IGroupRenderFunction groupRender = null;
	private ITotalRenderFunction totalRender = null;
	
	private boolean delayLoad = false;//是否启用延迟加载（初始化就请求数据）
	private IWhereFunction where = null;

	private boolean selectRowButtonOnly = true;//只在list区域有效
	private boolean whenRClickToSelect = false;//当右键时，选择当前行
	private String contentType = null;//请求的ContentTypes（对应服务器Header配置）
	private Integer checkboxColWidth = 27;
	private Integer detailColWidth = 29;
	private boolean clickToEdit = true;//是否点击时编辑单元格
	private boolean detailToEdit = false;//是否点击详情时编辑单元格
	private Integer minColumnWidth = 80;
	private LigerTreeSetting tree;//树形结构
	private IIsCheckedFunction isChecked = null;//使用本地数据时,设置复选框是否选中. 
	private boolean frozen = true;//是否固定列区域(还包含rownumbers,checkbox,detail列)
	private boolean frozenDetail = false;//是否固定细节行区域(detail列)
	private boolean frozenCheckbox = true;//是否固定复选框区域(checkbox列)
	private Integer detailHeight = 260;
	/**
	 * Feeds both show.lineNumbers and the rownumbers option.
	 */
	private boolean rownumbers = false;//是否显示数据表行号
	private boolean frozenRownumbers = true;//是否冻结行号区域
	private Integer rownumbersColWidth = 26;//行号列的宽度
	private boolean colDraggable = false;// 是否可拖动列 改变表头的顺序 
	private boolean rowDraggable = false;// 是否可拖动行 改变行的顺序
	private IRowDraggingRenderFunction rowDraggingRender = null;
	private boolean autoCheckChildren = true;//是否自动选择子节点
	
	private Integer rowHeight = 28;//行高
	private Integer headerRowHeight = 28;//表头行高
	/**
	 * Its presence alone decides show.toolbar. When it is null, the toolbar option is an empty
	 * object. Otherwise each item of the ToolBarSetting's option object is passed through
	 * ToolBar.toItem with jQuery.map, which drops null results and flattens returned arrays into
	 * the item list.
	 */
	private ToolBarSetting toolbar = null;
	private String headerImg = null;//加头部图像（图像URL）
	
	private IIsSelectedFunction isSelected = null;//用于判断本地数据是否选中
	private Detail detail = null;//细节列
	private IsShowDetailToggleFunction isShowDetailToggle=null;//根据行的数据，返回是否允许折叠/展开细节，仅用于本地管理
	private boolean toolbarShowInLeft = true;//工具条显示在左
	private boolean unSetValidateAttr = true;//关闭验证属性
	private Integer editorTopDiff = null;//调整表格编辑框的高度差
	private boolean autoFilter = false;//是否表格过滤

	private IEndEditEventListener onEndEdit = null;
	private IRowDragDropEventListener onRowDragDrop = null;
	private IonDragColEventListener onDragCol = null;
	private IToggleColEventListener onToggleCol = null;
	private IChangeSortEventListener onChangeSort = null;
	private ISuccessEventListener onSuccess = null;
	/**
	 * Wrapped as the grid's onDblClick handler. The wrapper looks up the clicked record by e.recid
	 * through the grid's get and passes it as MapData, together with the recid turned into a
	 * string and the event wrapped in an EventObjectHandler. A null listener gets no wrapper.
	 */
	private IDblClickRowEventListener onDblClickRow = null;
	private ISelectRowEventListener onSelectRow = null;
	private ISelectRowEventListener onUnSelectRow = null;
	private IBeforeCheckRowEventListener onBeforeCheckRow = null;
	private ICheckRowEventListener onCheckRow = null;
	private IBeforeCheckAllRowEventListener onBeforeCheckAllRow = null;
	private ICheckAllRowEventListener onCheckAllRow = null;
	private IBeforeShowDataEventListener onBeforeShowData = null;
	/**
	 * Wrapped as the grid's onLoad handler. That handler does not call the listener at once but
	 * sets e.onComplete, so the listener runs once loading has finished and receives grid.records
	 * as ListData. The grid is first kept in a variable because this, inside the completion
	 * function, need not be the grid.
	 */
	private IAfterShowDataEventListener onAfterShowData = null;
	/**
	 * Wrapped so that only an error event carrying a message reaches the listener. For that event
	 * the grid's default handling is cancelled with preventDefault, and the listener gets e.xhr
	 * inside an EventObjectHandler plus the message. Events with a null message pass through
	 * untouched.
	 */
	private IErrorEventListener onError = null;
	
	private ITurnPageEventListener onSubmit = null;
	private IGridReloadEventListener onReload = null;
	private ITurnPageEventListener onToFirst = null;
	private ITurnPageEventListener onToPrev = null;
	private ITurnPageEventListener onToNext = null;
	private ITurnPageEventListener onToLast = null;
	private IAfterAddRowEventListener onAfterAddRow = null;
	private IBeforeEditListener onBeforeEdit = null;
	private IGridEditRelevantEventListener onBeforeSubmitEdit = null;
	private IGridEditRelevantEventListener onAfterEdit = null;
	private ILoadEventListener onLoading = null;//请注意该事件的区别于beforeShowData
	private ILoadedEventListener onLoaded = null;//请注意该事件的区别于afterShowData
	private IGridContextMenuEventlistener onContextmenu = null;
	private IBeforeCancelEditEventListener onBeforeCancelEdit = null;
	private IGridEditRelevantEventListener onAfterSubmitEdit = null;
	private IGroupExtendEventListener onGroupExtend = null;
	private IGroupCollapseEventListener onGroupCollapse = null;
	private IGridExpandEventListener onTreeExpand = null;
	private IGridCollapseEventListener onTreeCollapse = null;
	private IGridExpandEventListener onTreeExpanded = null;
	private IGridCollapseEventListener onTreeCollapsed = null;
	private ILoadDataEventListener onLoadData = null;

	private String sortName = null;
	private String sortOrder = null;
	
	/**
	 * Null until the first cellHandle call creates it; each key combines a row number and a column
	 * name.
	 */
	private Map<String, IGridCellHandleListener> cellHandles;

	private DetailEdit detailEdit = null;

	/**
	 * Adds nothing to the base constructor; every default comes from the field initializers above.
	 */
	public GridSetting() {
		super();
	}

	/**
	 * The name under which the grid registers in w2ui: the setting id.
	 */
	public String getName() {
		// getJsonObject writes this to the name option, so the grid's name follows the inherited
		// id at the moment the options are built.
		return id;
	}

	/**
	 * The local rows given by data(...), or null when the grid loads from its url.
	 */
	public Data getData() {
		// The null check keeps getData from wrapping a missing value, and each call builds a new
		// Data from the stored object.
		return data == null ? null : new Data(data);
	}

	public Detail getDetail() {
		return detail;
	}

	public DetailEdit getDetailEdit() {
		return detailEdit;
	}

	/**
	 * The columns as the option objects of the grid.
	 */
	public JavaScriptObject getColumnsJson() {
		// A new array on each call. The cast gives the plain JavaScript array the push method of
		// JsArray.
		JsArray<JavaScriptObject> json = JavaScriptObject.createArray().cast();
		// With no columns set, the result is an empty array rather than null.
		if (columns != null) {
			for (Column column : columns) {
				// Each Column supplies its own option object, pushed in list order.
				json.push(column.getJsonObject());
			}
		}
		return json;
	}

	/**
	 * Builds the option object from the base object returned by getJsObject, or from a new
	 * empty object when that is null. Each key written here overwrites a key of the same name from
	 * the base object. Only the fields assigned below are sent, and width and height are the Integer
	 * fields in px when set, else the String fields, so by default they are "auto". Beside these,
	 * the grid's own options: its name, a page of pageSize rows posted as JSON with the
	 * parameters, all its columns drawn, what it shows, the toolbar's items and the listeners of a double click, of the
	 * rows shown and of a failed load as functions.
	 */
	@Override
	public native JavaScriptObject getJsonObject() /*-{
		var obj = this.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsObject()();
		if(obj ==null)obj = {};
		var toolbar = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::toolbar;
		var pageSize = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::pageSize;
		obj.name = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::getName()();
		obj.limit = pageSize.@java.lang.Integer::intValue()();
		obj.postData = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::parms || {};
		obj.delayLoad = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::delayLoad;
		// every column drawn, also in a grid first drawn hidden (w2ui would keep the few it saw)
		obj.disableCVS = true;
		obj.show = {
			toolbar : toolbar != null,
			footer : this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::usePager,
			selectColumn : this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::checkbox,
			lineNumbers : this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::rownumbers,
			toolbarReload : false,
			toolbarColumns : false,
			toolbarSearch : false,
			toolbarInput : false
		};
		obj.title = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::title;
		var width = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::width;
		var height = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::height;
		obj.width = width != null ? width.@java.lang.Integer::intValue()() + "px" : this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::widthString;
		obj.height = height != null ? height.@java.lang.Integer::intValue()() + "px" : this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::heightString;
		obj.columnWidth = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::columnWidth;
		obj.resizable = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::resizable;
		obj.url = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::url || "";
		
		obj.usePager = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::usePager;
		obj.pageSize = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::pageSize;
		obj.pageSizeOptions = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::pageSizeOptions;
		obj.parms = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::parms;
		obj.page = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::page;
		obj.columns = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::columns;
		obj.minColToggle = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::minColToggle;
		obj.dataType = "JSON";// 请求以JSON提交
		obj.dataAction =this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::dataAction;
		obj.showTableToggleBtn = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::showTableToggleBtn;
		obj.switchPageSizeApplyComboBox = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::switchPageSizeApplyComboBox;
		obj.allowAdjustColWidth = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::allowAdjustColWidth;
		obj.checkbox = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::checkbox;
		obj.allowHideColumn = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::allowHideColumn;
		obj.minColumnWidth = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::minColumnWidth;
		obj.tree = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::tree;
		obj.isChecked = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::isChecked;//使用本地数据时,设置复选框是否选中. 
		obj.frozen = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::frozen;//是否固定列区域(还包含rownumbers,checkbox,detail列)
		obj.frozenDetail = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::frozenDetail;//是否固定细节行区域(detail列)
		obj.detailHeight = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::detailHeight;
		obj.rownumbers = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::rownumbers;//是否显示数据表行号
		obj.colDraggable = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::colDraggable;// 是否可拖动列
		obj.rowDraggable = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::rowDraggable;// 是否可拖动行

		obj.rowHeight = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::rowHeight;//行高
		obj.toolbar = toolbar == null ? {} : {
			items : $wnd.jQuery.map(toolbar.@cn.valbetor.web.gwt.ui.toolbar.client.ToolBarSetting::getJsonObject()().items, function(item) {
				return @cn.valbetor.web.gwt.ui.toolbar.client.ToolBar::toItem(Lcom/google/gwt/core/client/JavaScriptObject;)(item);
			})
		};
		obj.headerImg = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::headerImg;//头部图像
		
		obj.isSelected = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::isSelected;//用于判断本地数据是否选中
		obj.detail = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::detail;//细节列
		obj.isShowDetailToggle = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::isShowDetailToggle;//根据行的数据，返回是否允许折叠/展开细节，仅用于本地管理
		obj.unSetValidateAttr = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::unSetValidateAttr;//关闭验证属性
		obj.editorTopDiff = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::editorTopDiff;//调整表格编辑框的高度差
		obj.autoFilter = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::autoFilter;//是否表格过滤
		obj.onLoading = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onLoading;
		obj.onLoaded = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onLoaded;
		obj.onContextmenu = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onContextmenu;
		obj.onBeforeCancelEdit = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onBeforeCancelEdit;
		obj.onAfterSubmitEdit = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onAfterSubmitEdit;
		obj.onGroupCollapse = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onGroupCollapse;
		obj.onGroupExtend = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onGroupExtend;
		
		obj.onAfterEdit = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onAfterEdit;
		obj.onBeforeSubmitEdit = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onBeforeSubmitEdit;
		obj.onAfterAddRow = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onAfterAddRow;
		obj.onBeforeEdit = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onBeforeEdit;
		obj.onReload = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onReload;
		
		obj.onEndEdit = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onEndEdit;
		obj.onChangeSort = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onChangeSort;
		obj.onToggleCol = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onToggleCol;
		obj.onDragCol = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onDragCol;
		obj.onRowDragDrop = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onRowDragDrop;
		
		obj.onBeforeShowData = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onBeforeShowData;
		var onError = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onError;//数据加载失败时触发 
		obj.onError = onError == null ? null : function(e) {
			// a failed load raises error twice: the second, with the message, is shown by the listener alone
			if (e.message != null) {
				e.preventDefault();
				onError.@cn.valbetor.web.gwt.ui.event.client.IErrorEventListener::onError(Lcn/valbetor/web/gwt/ui/event/client/EventObjectHandler;Ljava/lang/String;)(
						@cn.valbetor.web.gwt.ui.event.client.EventObjectHandler::new(Lcom/google/gwt/core/client/JavaScriptObject;)(e.xhr), e.message);
			}
		};
		var onAfterShowData = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onAfterShowData;
		obj.onLoad = onAfterShowData == null ? null : function(e) {
			var grid = this;
			e.onComplete = function() {
				onAfterShowData.@cn.valbetor.web.gwt.ui.grid.client.listener.IAfterShowDataEventListener::onAfterShowData(Lcn/valbetor/web/gwt/ui/core/client/data/ListData;)(
						@cn.valbetor.web.gwt.ui.core.client.data.ListData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(grid.records));
			};
		};
		var onDblClickRow = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onDblClickRow;
		obj.onDblClick = onDblClickRow == null ? null : function(e) {
			onDblClickRow.@cn.valbetor.web.gwt.ui.grid.client.listener.IDblClickRowEventListener::onDblClickRow(Lcn/valbetor/web/gwt/ui/core/client/data/MapData;Ljava/lang/String;Lcn/valbetor/web/gwt/ui/event/client/EventObjectHandler;)(
					@cn.valbetor.web.gwt.ui.core.client.data.MapData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(this.get(e.recid)), "" + e.recid,
					@cn.valbetor.web.gwt.ui.event.client.EventObjectHandler::new(Lcom/google/gwt/core/client/JavaScriptObject;)(e));
		};
		obj.onSuccess = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onSuccess;
		obj.onAfterShowData = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onAfterShowData;
		obj.onDblClickRow = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onDblClickRow;
		
		obj.onSubmit = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onSubmit;
		obj.onToFirst = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onToFirst;//监听事件：onToFirst, onToPrev, onToNext, onToLast
		obj.onToPrev = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onToPrev;//监听事件：onToFirst, onToPrev, onToNext, onToLast
		obj.onToNext = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onToNext;//监听事件：onToFirst, onToPrev, onToNext, onToLast
		obj.onToLast = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onToLast;//监听事件：onToFirst, onToPrev, onToNext, onToLast

		obj.onSelectRow = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onSelectRow;
		obj.onUnSelectRow = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onUnSelectRow;
		obj.onBeforeCheckRow = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onBeforeCheckRow;
		obj.onCheckRow = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onCheckRow;
		obj.onBeforeCheckAllRow = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onBeforeCheckAllRow;
		obj.onCheckAllRow = this.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onCheckAllRow;
		
		return obj;
	}-*/;

	/**
	 * Each listener setter keeps a single listener and returns this for chaining: a second call
	 * drops the first listener, and null clears it.
	 */
	public GridSetting onLoadData(ILoadDataEventListener onLoadData) {
		this.onLoadData = onLoadData;
		return this;
	}

	public GridSetting onGroupCollapse(IGroupCollapseEventListener onGroupCollapse) {
		this.onGroupCollapse = onGroupCollapse;
		return this;
	}

	public GridSetting onGroupExtend(IGroupExtendEventListener onGroupExtend) {
		this.onGroupExtend = onGroupExtend;
		return this;
	}

	public GridSetting onAfterSubmitEdit(IGridEditRelevantEventListener onAfterSubmitEdit) {
		this.onAfterSubmitEdit = onAfterSubmitEdit;
		return this;
	}

	public GridSetting onBeforeCancelEdit(IBeforeCancelEditEventListener onBeforeCancelEdit) {
		this.onBeforeCancelEdit = onBeforeCancelEdit;
		return this;
	}

	public GridSetting onContextmenu(IGridContextMenuEventlistener onContextmenu) {
		this.onContextmenu = onContextmenu;
		return this;
	}

	public GridSetting onLoaded(ILoadedEventListener onLoaded) {
		this.onLoaded = onLoaded;
		return this;
	}

	public GridSetting onLoading(ILoadEventListener onLoading) {
		this.onLoading = onLoading;
		return this;
	}

	public GridSetting onAfterEdit(IGridEditRelevantEventListener onAfterEdit) {
		this.onAfterEdit = onAfterEdit;
		return this;
	}

	public GridSetting onBeforeSubmitEdit(IGridEditRelevantEventListener onBeforeSubmitEdit) {
		this.onBeforeSubmitEdit = onBeforeSubmitEdit;
		return this;
	}

	public GridSetting onBeforeEdit(IBeforeEditListener onBeforeEdit) {
		this.onBeforeEdit = onBeforeEdit;
		return this;
	}

	public GridSetting onAfterAddRow(IAfterAddRowEventListener onAfterAddRow) {
		this.onAfterAddRow = onAfterAddRow;
		return this;
	}

	public GridSetting onToLast(ITurnPageEventListener onToLast) {
		this.onToLast = onToLast;
		return this;
	}

	public GridSetting onToNext(ITurnPageEventListener onToNext) {
		this.onToNext = onToNext;
		return this;
	}

	public GridSetting onToPrev(ITurnPageEventListener onToPrev) {
		this.onToPrev = onToPrev;
		return this;
	}

	public GridSetting onToFirst(ITurnPageEventListener onToFirst) {
		this.onToFirst = onToFirst;
		return this;
	}

	public GridSetting onReload(IGridReloadEventListener onReload) {
		this.onReload = onReload;
		return this;
	}

	public GridSetting onSubmit(ITurnPageEventListener onSubmit) {
		this.onSubmit = onSubmit;
		return this;
	}

	/**
	 * 数据加载失败时触发 
	 * @param onError
	 * @return
	 */
	public GridSetting onError(IErrorEventListener onError) {
		// With null, the error option stays null, since getJsonObject builds the wrapper only for
		// a listener that is set.
		this.onError = onError;
		return this;
	}

	/**
	 * With null, no onLoad wrapper is built and the grid receives a null onLoad option.
	 */
	public GridSetting onAfterShowData(IAfterShowDataEventListener onAfterShowData) {
		this.onAfterShowData = onAfterShowData;
		return this;
	}

	public GridSetting onBeforeShowData(IBeforeShowDataEventListener onBeforeShowData) {
		this.onBeforeShowData = onBeforeShowData;
		return this;
	}
	public GridSetting onCheckAllRow(ICheckAllRowEventListener onCheckAllRow) {
		this.onCheckAllRow = onCheckAllRow;
		return this;
	}

	public GridSetting onBeforeCheckAllRow(IBeforeCheckAllRowEventListener onBeforeCheckAllRow) {
		this.onBeforeCheckAllRow = onBeforeCheckAllRow;
		return this;
	}
	public GridSetting onCheckRow(ICheckRowEventListener onCheckRow) {
		this.onCheckRow = onCheckRow;
		return this;
	}

	public GridSetting onBeforeCheckRow(IBeforeCheckRowEventListener onBeforeCheckRow) {
		this.onBeforeCheckRow = onBeforeCheckRow;
		return this;
	}
	public GridSetting onUnSelectRow(ISelectRowEventListener onUnSelectRow) {
		this.onUnSelectRow = onUnSelectRow;
		return this;
	}

	public GridSetting onSelectRow(ISelectRowEventListener onSelectRow) {
		this.onSelectRow = onSelectRow;
		return this;
	}

	/**
	 * Listeners are read only when getJsonObject runs, so setting one afterwards does not reach an
	 * option object that was already built.
	 */
	public GridSetting onDblClickRow(IDblClickRowEventListener onDblClickRow) {
		this.onDblClickRow = onDblClickRow;
		return this;
	}
	/**
	 * 加载客户端数据成功时触发
	 * @param onSuccess
	 * @return
	 */
	public GridSetting onSuccess(ISuccessEventListener onSuccess) {
		this.onSuccess = onSuccess;
		return this;
	}
	public GridSetting onChangeSort(IChangeSortEventListener onChangeSort) {
		this.onChangeSort = onChangeSort;
		return this;
	}

	public GridSetting onToggleCol(IToggleColEventListener onToggleCol) {
		this.onToggleCol = onToggleCol;
		return this;
	}

	public GridSetting onDragCol(IonDragColEventListener onDragCol) {
		this.onDragCol = onDragCol;
		return this;
	}

	public GridSetting onRowDragDrop(IRowDragDropEventListener onRowDragDrop) {
		this.onRowDragDrop = onRowDragDrop;
		return this;
	}

	public GridSetting onTreeExpand(IGridExpandEventListener onTreeExpand) {
		this.onTreeExpand = onTreeExpand;
		return this;
	}

	public GridSetting onTreeCollapse(IGridCollapseEventListener onTreeCollapse) {
		this.onTreeCollapse = onTreeCollapse;
		return this;
	}

	public GridSetting onTreeExpanded(IGridExpandEventListener onTreeExpanded) {
		this.onTreeExpanded = onTreeExpanded;
		return this;
	}

	public GridSetting onTreeCollapsed(IGridCollapseEventListener onTreeCollapsed) {
		this.onTreeCollapsed = onTreeCollapsed;
		return this;
	}

	public GridSetting onEndEdit(IEndEditEventListener onEndEdit) {
		this.onEndEdit = onEndEdit;
		return this;
	}

	public GridSetting autoFilter(boolean autoFilter) {
		this.autoFilter = autoFilter;
		return this;
	}

	public GridSetting editorTopDiff(Integer editorTopDiff) {
		this.editorTopDiff = editorTopDiff;
		return this;
	}

	public GridSetting unSetValidateAttr(boolean unSetValidateAttr) {
		this.unSetValidateAttr = unSetValidateAttr;
		return this;
	}

	public GridSetting toolbarShowInLeft(boolean toolbarShowInLeft) {
		this.toolbarShowInLeft = toolbarShowInLeft;
		return this;
	}

	public GridSetting isShowDetailToggle(IsShowDetailToggleFunction isShowDetailToggle) {
		this.isShowDetailToggle = isShowDetailToggle;
		return this;
	}

	public GridSetting detail(Detail detail) {
		this.detail = detail;
		return this;
	}

	public GridSetting isSelected(IIsSelectedFunction isSelected) {
		this.isSelected = isSelected;
		return this;
	}

	public GridSetting headerImg(String headerImg) {
		this.headerImg = headerImg;
		return this;
	}

	/**
	 * Items are converted only when getJsonObject runs, so changes made to the ToolBarSetting
	 * before that point are included.
	 */
	public GridSetting toolbar(ToolBarSetting toolbar) {
		this.toolbar = toolbar;
		return this;
	}

	public GridSetting headerRowHeight(Integer headerRowHeight) {
		this.headerRowHeight = headerRowHeight;
		return this;
	}

	public GridSetting rowHeight(Integer rowHeight) {
		this.rowHeight = rowHeight;
		return this;
	}

	public GridSetting autoCheckChildren(boolean autoCheckChildren){
		this.autoCheckChildren = autoCheckChildren;
		return this;
	}

	public GridSetting rowDraggingRender(IRowDraggingRenderFunction rowDraggingRender) {
		this.rowDraggingRender = rowDraggingRender;
		return this;
	}

	public GridSetting rowDraggable(boolean rowDraggable) {
		this.rowDraggable = rowDraggable;
		return this;
	}

	public GridSetting colDraggable(boolean colDraggable) {
		this.colDraggable = colDraggable;
		return this;
	}

	public GridSetting rownumbersColWidth(Integer rownumbersColWidth) {
		this.rownumbersColWidth = rownumbersColWidth;
		return this;
	}

	public GridSetting frozenRownumbers(boolean frozenRownumbers) {
		this.frozenRownumbers = frozenRownumbers;
		return this;
	}

	/**
	 * Controls both the line-number column in show and the rownumbers option.
	 */
	public GridSetting rownumbers(boolean rownumbers) {
		this.rownumbers = rownumbers;
		return this;
	}

	public GridSetting detailHeight(Integer detailHeight) {
		this.detailHeight = detailHeight;
		return this;
	}

	public GridSetting frozenCheckbox(boolean frozenCheckbox) {
		this.frozenCheckbox = frozenCheckbox;
		return this;
	}

	public GridSetting frozenDetail(boolean frozenDetail) {
		this.frozenDetail = frozenDetail;
		return this;
	}

	public GridSetting frozen(boolean frozen) {
		this.frozen = frozen;
		return this;
	}

	public GridSetting isChecked(IIsCheckedFunction isChecked) {
		this.isChecked = isChecked;
		return this;
	}

	public GridSetting tree(LigerTreeSetting tree) {
		this.tree = tree;
		return this;
	}

	public GridSetting minColumnWidth(Integer minColumnWidth) {
		this.minColumnWidth = minColumnWidth;
		return this;
	}

	public GridSetting detailToEdit(boolean detailToEdit) {
		this.detailToEdit = detailToEdit;
		return this;
	}

	public GridSetting clickToEdit(boolean clickToEdit) {
		this.clickToEdit = clickToEdit;
		return this;
	}

	public GridSetting detailColWidth(Integer detailColWidth) {
		this.detailColWidth = detailColWidth;
		return this;
	}

	public GridSetting checkboxColWidth(Integer checkboxColWidth) {
		this.checkboxColWidth = checkboxColWidth;
		return this;
	}

	public GridSetting contentType(String contentType) {
		this.contentType = contentType;
		return this;
	}

	public GridSetting whenRClickToSelect(boolean whenRClickToSelect) {
		this.whenRClickToSelect = whenRClickToSelect;
		return this;
	}

	public GridSetting selectRowButtonOnly(boolean selectRowButtonOnly) {
		this.selectRowButtonOnly = selectRowButtonOnly;
		return this;
	}

	private GridSetting where(IWhereFunction where) {
		this.where = where;
		return this;
	}

	public GridSetting delayLoad(boolean delayLoad) {
		this.delayLoad = delayLoad;
		return this;
	}

	public GridSetting totalRender(ITotalRenderFunction totalRender) {
		this.totalRender = totalRender;
		return this;
	}

	public GridSetting groupRender(IGroupRenderFunction groupRender) {
		this.groupRender = groupRender;
		return this;
	}

	public GridSetting groupColumnDisplay (String groupColumnDisplay) {
		this.groupColumnDisplay = groupColumnDisplay;
		return this;
	}

	public GridSetting groupColumnName(String groupColumnName) {
		this.groupColumnName = groupColumnName;
		return this;
	}

	/**
	 * 该参数启用后，alternatingRow（多彩显示表格）不起作用
	 * @param rowAttrRender
	 * @return
	 */
	public GridSetting rowAttrRender(IRowAttrRenderFunction rowAttrRender) {
		// Clears alternatingRow before storing the function, so call order decides the result: a
		// later alternatingRow(true) turns the flag back on, and passing null here still clears
		// it.
		alternatingRow(false);
		this.rowAttrRender = rowAttrRender;
		return this;
	}

	public GridSetting enabledSort(boolean enabledSort) {
		this.enabledSort = enabledSort;
		return this;
	}

	public GridSetting mouseoverRowCssClass(String mouseoverRowCssClass) {
		this.mouseoverRowCssClass = mouseoverRowCssClass;
		return this;
	}

	public GridSetting allowUnSelectRow(boolean allowUnSelectRow) {
		this.allowUnSelectRow = allowUnSelectRow;
		return this;
	}

	public GridSetting alternatingRow(boolean alternatingRow) {
		this.alternatingRow = alternatingRow;
		return this;
	}

	public GridSetting sortorderParmName(String sortorderParmName) {
		this.sortorderParmName = sortorderParmName;
		return this;
	}

	public GridSetting sortnameParmName(String sortnameParmName) {
		this.sortnameParmName = sortnameParmName;
		return this;
	}

	public GridSetting pagesizeParmName(String pagesizeParmName) {
		this.pagesizeParmName = pagesizeParmName;
		return this;
	}

	public GridSetting pageParmName(String pageParmName) {
		this.pageParmName = pageParmName;
		return this;
	}

	public GridSetting record(String record) {
		this.record = record;
		return this;
	}

	public GridSetting root(String root) {
		this.root = root;
		return this;
	}

	public GridSetting cssClass(String cssClass) {
		this.cssClass = cssClass;
		return this;
	}

	public GridSetting heightDiff(Integer heightDiff) {
		this.heightDiff = heightDiff;
		return this;
	}

	public GridSetting fixedCellHeight(boolean fixedCellHeight) {
		this.fixedCellHeight = fixedCellHeight;
		return this;
	}

	public GridSetting async(boolean async) {
		this.async = async;
		return this;
	}

	public GridSetting method(String method) {
		this.method = method;
		return this;
	}

	public GridSetting statusName(String statusName) {
		this.statusName = statusName;
		return this;
	}

	public GridSetting inWindow(boolean inWindow) {
		this.inWindow = inWindow;
		return this;
	}

	public GridSetting dateFormat (String dateFormat) {
		this.dateFormat = dateFormat;
		return this;
	}

	public GridSetting isScroll(boolean isScroll) {
		this.isScroll = isScroll;
		return this;
	}

	public GridSetting enabledEdit(boolean enabledEdit) {
		this.enabledEdit = enabledEdit;
		return this;
	}

	public boolean isEnabledEdit() {
		return enabledEdit;
	}

	public GridSetting allowHideColumn(boolean allowHideColumn) {
		this.allowHideColumn = allowHideColumn;
		return this;
	}

	/**
	 * Also decides show.selectColumn, so false hides the selection column as well as sending
	 * checkbox false.
	 */
	public GridSetting checkbox(boolean checkbox) {
		this.checkbox = checkbox;
		return this;
	}

	public GridSetting allowAdjustColWidth(boolean allowAdjustColWidth) {
		this.allowAdjustColWidth = allowAdjustColWidth;
		return this;
	}

	public GridSetting switchPageSizeApplyComboBox(boolean switchPageSizeApplyComboBox) {
		this.switchPageSizeApplyComboBox = switchPageSizeApplyComboBox;
		return this;
	}

	public GridSetting showTableToggleBtn(boolean showTableToggleBtn) {
		this.showTableToggleBtn = showTableToggleBtn;
		return this;
	}

	public GridSetting dataType(String dataType) {
		this.dataType = dataType;
		return this;
	}

	public GridSetting dataAction(String dataAction) {
		this.dataAction = dataAction;
		return this;
	}

	public GridSetting minColToggle(Integer minColToggle) {
		this.minColToggle = minColToggle;
		return this;
	}

	public GridSetting columns(List<Column> columns) {
		this.columns = columns;
		return this;
	}

	public GridSetting parms(MapData parms) {
		// Stores the MapData's JavaScript object and replaces any earlier parameters instead of
		// merging with them. A null argument throws NullPointerException on getJsData.
		this.parms = parms.getJsData();
		return this;
	}

	public GridSetting pageSizeOptions(String pageSizeOptions) {
		this.pageSizeOptions = pageSizeOptions;
		return this;
	}

	/**
	 * Must not be null when getJsonObject runs, since the limit option is taken from it through
	 * intValue; null would make that call fail.
	 */
	public GridSetting pageSize(Integer pageSize) {
		this.pageSize = pageSize;
		return this;
	}

	public GridSetting page(Integer page) {
		this.page = page;
		return this;
	}

	public GridSetting usePager(boolean usePager) {
		this.usePager = usePager;
		return this;
	}

	public GridSetting data(Data data) {
		// Like parms, keeps the argument's JavaScript object and throws on null. This overload and
		// data(String) share one field, so the last call wins.
		this.data = data.getJsData();
		return this;
	}

	public GridSetting data(String data) {
		// The text goes through DataUtil.convertDataType, and its result replaces any earlier
		// data.
		this.data = DataUtil.convertDataType(data);
		return this;
	}

	public GridSetting url(String url) {
		this.url = url;
		return this;
	}

	/**
	 * Returns the field as stored, possibly null, whereas the url option turns a null url into an
	 * empty string.
	 */
	public String getUrl() {
		return url;
	}

	public GridSetting resizable(boolean resizable) {
		this.resizable = resizable;
		return this;
	}

	public GridSetting columnWidth(Integer columnWidth) {
		this.columnWidth = columnWidth;
		return this;
	}

	/**
	 * The String overload writes heightString, which getJsonObject sends unless the Integer
	 * overload set its own field, sent in px.
	 */
	public GridSetting height(String height) {
		this.heightString = height;
		return this;
	}

	public GridSetting height(Integer height) {
		// Overrides heightString in the option object while non-null; height((Integer) null) lets
		// the String value through again.
		this.height = height;
		return this;
	}

	/**
	 * The String overload writes widthString, which getJsonObject sends unless the Integer
	 * overload set its own field, sent in px.
	 */
	public GridSetting width(String width) {
		this.widthString = width;
		return this;
	}

	/**
	 * For example, width(300) followed by width("50%") still sends "300px", because the Integer
	 * field is checked first; width((Integer) null) lets the String value through again.
	 */
	public GridSetting width(Integer width) {
		this.width = width;
		return this;
	}

	public GridSetting title(String title) {
		this.title = title;
		return this;
	}

	public GridSetting sortName(String sortName) {
		this.sortName = sortName;
		return this;
	}

	public GridSetting sortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
		return this;
	}
	
	public GridSetting summaryAtTop(boolean summaryAtTop) {
		this.summaryAtTop = summaryAtTop;
		return this;
	}
	
	public GridSetting onExport(IonExportEventListener onExport) {
		this.onExport = onExport;
		return this;
	}
	
	/**
	 * Registers a handler for one cell, keyed by row number and column name. The map is only
	 * stored here and handed out by getCellHandle.
	 */
	public GridSetting cellHandle(int rowNum, String columnName, IGridCellHandleListener cellHandle){
		// Created lazily, so getCellHandle returns null until the first registration.
		if(cellHandles == null){
			cellHandles = new HashMap<String, IGridCellHandleListener>();
		}
		// The key is the row, "&", then the column name, so cellHandle(3, "price", h) stores under
		// "3&price". Any negative row maps to "-1", so rows -1 and -5 share a key. A null column
		// becomes an empty name, giving "-1&" for (-5, null). Registering the same key again
		// replaces the earlier handler.
		cellHandles.put((rowNum<0?"-1":rowNum)+"&"+(columnName==null?"":columnName), cellHandle);
		return this;
	}
	
	public Map<String, IGridCellHandleListener> getCellHandle(){
		// Returns the stored map itself, not a copy, so changes made by the caller affect later
		// lookups; the result is null when no handler was ever registered.
		return cellHandles;
	}
}

package cn.valbetor.web.gwt.ui.grid.client;

import cn.valbetor.web.gwt.ui.core.client.common.AbsComposite;
import cn.valbetor.web.gwt.ui.core.client.common.Editor;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.core.client.enums.CallbackEidtorType;
import cn.valbetor.web.gwt.ui.core.client.extend.HtmlPanel;
import cn.valbetor.web.gwt.ui.event.client.EventHtmlContainerHandler;
import cn.valbetor.web.gwt.ui.toolbar.client.ToolBar;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.ui.IsWidget;

/**
 * Wraps a w2ui grid mounted on a panel whose DOM id is the setting id. Most methods act on
 * jsElement, so call them only after create.
 */
public class Grid extends AbsComposite {

	private static final long serialVersionUID = 1L;
	/** 查询参数 */
	private MapData parms = new MapData();
	
	/**
	 * The setting supplies the id, name, columns, data and detail options read in create.
	 */
	public Grid(GridSetting setting) {
		super(setting);
	}
	
	/**
	 * The panel's element id must equal setting.getId, because create and the cell editor cache
	 * look the grid up by it.
	 */
	@Override
	public IsWidget init() {
		HtmlPanel panel = new HtmlPanel();
		panel.getElement().setId(setting.getId());
		return panel;
	}
	
	/**
	 * 初始化Grid的是一个JavaScriptObject
	 */
	@Override
	public native JavaScriptObject create()/*-{
		var ele = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getElement()();
		var gridSetting = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::getJsonObject()();
		var self = this;
		gridSetting.onClick = function(e){
			self.@cn.valbetor.web.gwt.ui.grid.client.Grid::clickHandler(Ljava/lang/Object;)(e);
		},
		gridSetting.buttonClick = function(e){
			self.@cn.valbetor.web.gwt.ui.grid.client.Grid::buttonClickHandler(Ljava/lang/Object;)(e);
		},
		gridSetting.parser = function(e){
			return self.@cn.valbetor.web.gwt.ui.grid.client.Grid::parserHandler(Ljava/lang/Object;)(e);
		},
		gridSetting.columns = self.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::getColumnsJson()();
		var detailEdit = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::getDetailEdit()();
		if(detailEdit != null){
		    gridSetting.detailEdit = detailEdit.@cn.valbetor.web.gwt.ui.grid.client.DetailEdit::getJsonObject()();
		}
		if(gridSetting.show.selectColumn){
			gridSetting.multiSelect = true;
		}
		var detail = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::getDetail()();
		if(detail != null){
			if(!gridSetting.toolbar) gridSetting.toolbar = {};
			if(!gridSetting.toolbar.items) gridSetting.toolbar.items = [];
			gridSetting.show.toolbar = true;
			
			var detailButton = {
					type: "check",
					id: "Detail",
					text: "双击行展开/折叠",
					checked: false,
					onClick: function(target, data){
						if(target.checked){
							self.@cn.valbetor.web.gwt.ui.grid.client.Grid::detailButtonCheckedHandleClick(Ljava/lang/Object;)("on");
						}else{
							self.@cn.valbetor.web.gwt.ui.grid.client.Grid::detailButtonCheckedHandleClick(Ljava/lang/Object;)("off");
						}
					}
				};
			gridSetting.toolbar.items.push(detailButton);
		}
		var w2ui = $wnd.w2ui;
		var name = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::getName()();
		var namew2ui = w2ui[name];
		if(namew2ui){
			this.@cn.valbetor.web.gwt.ui.grid.client.Grid::destroy()();
		}
		var data = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::getData()();
		if(data != null){
		    data.@cn.valbetor.web.gwt.ui.core.client.data.Data::handleSetting()();
			gridSetting.records = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::parserHandler(Ljava/lang/Object;)(data.@cn.valbetor.web.gwt.ui.core.client.data.Data::getJsData()()).records;
		}
		ele.style.width = gridSetting.width;
		var setHeight = function() {
			ele.style.height = gridSetting.height;
			if(ele.offsetHeight == 0){
				// the page's panels have no height of their own: the grid takes its share of the window below it
				var below = $wnd.innerHeight - $wnd.jQuery(ele).offset().top;
				ele.style.height = Math.max(240, below * (parseFloat(gridSetting.height) || 100) / 100 - 10) + "px";
			}
		};
		setHeight();
		// a delayed grid loads once its page asks, not when it is drawn
		var url = gridSetting.url;
		if(gridSetting.delayLoad) gridSetting.url = "";
		var detailGrid = $wnd.jQuery(ele).w2grid(gridSetting);
		detailGrid.url = url;
		if(!ele.offsetWidth){
			// drawn in a hidden tab or window: sized and drawn again once shown (a shown tab resizes the window)
			var events = $wnd.jQuery([$wnd, $wnd.document]);
			events.bind("resize dialogopen", function shown() {
				if(ele.offsetWidth){
					events.unbind("resize dialogopen", shown);
					setHeight();
					detailGrid.refresh();
				}
			});
		}
		if(data != null){
			data.@cn.valbetor.web.gwt.ui.core.client.data.Data::initAfterLoadGrid()();
		}
		return detailGrid;
	}-*/;
	
	/**
	 * Set by the toolbar's Detail check: a double click on a row then opens or closes its detail.
	 */
	private boolean detailToggle = false;

	private void detailButtonCheckedHandleClick(Object state) {
		detailToggle = "on".equals(state);
	}

	/**
	 * The grid's onClick: the row goes to the setting's onSelectRow listener, and a double click
	 * toggles its detail while the Detail check is on.
	 */
	private native void clickHandler(Object e) /*-{
		var grid = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		if (this.@cn.valbetor.web.gwt.ui.grid.client.Grid::detailToggle && e.originalEvent && e.originalEvent.detail == 2) {
			grid.toggle(e.recid);
		}
		var listener = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::onSelectRow;
		if (listener != null) {
			listener.@cn.valbetor.web.gwt.ui.grid.client.listener.ISelectRowEventListener::selectRow(Lcn/valbetor/web/gwt/ui/core/client/data/MapData;Ljava/lang/String;Lcn/valbetor/web/gwt/ui/event/client/EventObjectHandler;)(
					@cn.valbetor.web.gwt.ui.core.client.data.MapData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(grid.get(e.recid)),
					"" + e.recid, @cn.valbetor.web.gwt.ui.event.client.EventObjectHandler::new(Lcom/google/gwt/core/client/JavaScriptObject;)(e));
		}
	}-*/;

	/**
	 * The buttons of a button column carry their own click listeners, so the event needs nothing
	 * more here.
	 */
	private void buttonClickHandler(Object e) {
	}

	/**
	 * Reads a reply (the JSON of a server reply, or local data) into the grid's form: the rows
	 * under the setting's root name, or the reply itself when it is a list (counted as the rows it
	 * gives), and the count under its record name ("rows" and "total" by default). Each row gets a recid, its place among the rows
	 * loaded; a tree grid nests each row under the row its parent id names.
	 */
	private native JavaScriptObject parserHandler(Object reply) /*-{
		var setting = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting;
		var grid = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		var rows = $wnd.jQuery.isArray(reply) ? reply : reply[setting.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::root] || [];
		var offset = grid ? grid.offset + grid.last.xhr_offset : 0;
		for (var i = 0; i < rows.length; i++) {
			rows[i].recid = offset + i;
		}
		var tree = setting.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::tree;
		if (tree != null) {
			var id = tree.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::idField;
			var parentId = tree.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::parentIDField;
			var byId = {}, top = [];
			for (var i = 0; i < rows.length; i++) {
				byId[rows[i][id]] = rows[i];
			}
			for (var i = 0; i < rows.length; i++) {
				var parent = byId[rows[i][parentId]];
				if (parent && parent !== rows[i]) {
					parent.w2ui = parent.w2ui || {};
					(parent.w2ui.children = parent.w2ui.children || []).push(rows[i]);
				} else {
					top.push(rows[i]);
				}
			}
			rows = top;
		}
		return {
			status : "success",
			records : rows,
			total : $wnd.jQuery.isArray(reply) ? rows.length : reply[setting.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::record]
		};
	}-*/;

	/**
	 * Removes the grid registered in w2ui under this grid's name.
	 */
	public native void destroy() /*-{
		var name = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::getName()();
		$wnd.w2ui[name].destroy();
	}-*/;

	private EventHtmlContainerHandler createObj(Object element) {
		return new EventHtmlContainerHandler((JavaScriptObject) element);
	}

	/**
	 * Replaces the grid instance that every later call works on.
	 */
	public void setJsElement(JavaScriptObject detaliGrid){
		this.jsElement= detaliGrid;
	}

	/**
	 * Copies each record's properties into a map of its own and pushes one entry per record into
	 * _source.
	 */
	public native void loadData(JavaScriptObject data) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.records = null;
		detailGrid.total = 0;
		detailGrid.status = "";
        var _source = [];

        for (var index = 0, len = data.length; index < len; index++) {
            var map = {name:"", value: ""};
            for (p in data[index]) {
                map[p] = data[index][p];
            }
            _source.push(map);
        }
		detailGrid.records = _source;
		detailGrid.refreshSearch();
		detailGrid.resize();
	}-*/;
	
	/**
	 * Loads the rows again from the server, starting at the given page (1 is the first).
	 */
	public native void loadDataFromPage(int page) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.skip((page - 1) * detailGrid.limit);
	}-*/;

	/**
	 * reload=true，每次重新加载刷新列表，为false时不重新加载数据表格，只利用缓存进行翻页处理<br>
	 * @param reload
	 */
	public native void loadData(boolean reload)/*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.load(reload);
	}-*/;
	
	/**
	 * 加载数据
	 * @param data
	 */
	public native void loadData(Data data) /*-{
	    data.@cn.valbetor.web.gwt.ui.core.client.data.Data::handleSetting()();
		var detailGrid = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		detailGrid.clear(true);
		var reply = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::parserHandler(Ljava/lang/Object;)(data.@cn.valbetor.web.gwt.ui.core.client.data.Data::getJsData()());
		detailGrid.records = reply.records;
		detailGrid.total = reply.total;
		detailGrid.refresh();
		data.@cn.valbetor.web.gwt.ui.core.client.data.Data::initAfterLoadGrid()();
	}-*/;

	/**
	 * Only an empty-string callback means none. Any other value is passed straight to load, so a
	 * null callback is passed on as well.
	 */
	public native void loadServerData(MapData params, Object callback) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.status = "";
		detailGrid.records = null;
		detailGrid.total = 0;
		if (callback == "") {
			var params = params.@cn.valbetor.web.gwt.ui.core.client.data.Data::getJsData()();
			detailGrid.load(null, null, params);
		} else {
			var params = params.@cn.valbetor.web.gwt.ui.core.client.data.Data::getJsData()();
			detailGrid.load(null, callback, params);
		}
	}-*/;

	/**
	 * 切换锁屏状态
	 */
	public native void toggleLoading(boolean show) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		if (show) {
			if (detailGrid) {
				detailGrid.lock();
			}
		} else {
			if (detailGrid) {
				detailGrid.unlock();
			}
		}
	}-*/;

	/**
	 * 修改指定数据内容
	 * @param rowId
	 */
	public native void beginEdit(String rowId) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.editField(rowId);
	}-*/;
	
	/**
	 * 取消指定row的编辑/添加
	 * @param rowId row 的id
	 */
	public native void cancelEdit(String rowId) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.unselect([rowId]);
	}-*/;
	
	/**
	 * 添加一条新的编辑行
	 */
	public native void addEditRow() /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.add({
			recid : "w2ui-" + detailGrid.name + "-new-"
					+ (new Date()).getTime(),
			w2ui : {
				changes : {}
			}
		}, true);
	}-*/;
	/**
	 * Adds the record at the top (second argument true), using the record's own recid.
	 */
	public native void addEditRow(MapData row) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		var rows = [];
		rows.push(row.@cn.valbetor.web.gwt.ui.core.client.data.Data::getJsData()());
		detailGrid.add(rows, true);
	}-*/;
	
	/**
	 * Saves pending changes without reloading; endEdit also reloads afterwards.
	 */
	public native void submitEdit(JavaScriptObject callback) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.save(callback);
	}-*/;
	
	/**
	 * Reloads right after calling save, not inside the callback.
	 */
	public native void endEdit(JavaScriptObject callback) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.save(callback);
		detailGrid.reload();
	}-*/;
	/**
	 * Resets pending changes and then reloads, so unsaved edits are discarded.
	 */
	public native void endEdit() /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.reset();
		detailGrid.reload();
	}-*/;

	/**
	 * Changes only the box style, then calls refresh so w2ui lays the grid out again.
	 */
	@Override
	public native void setWidth(String width) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.box.style.width = width;
		detailGrid.refresh();
	}-*/;

	/**
	 * Same as the string version with a px unit; for example, 300 becomes "300px".
	 */
	public native void setWidth(int width) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.box.style.width= width + 'px';
		detailGrid.refresh();
	}-*/;

	/**
	 * Sets the box height; refresh lets w2ui lay out the header and body again.
	 */
	@Override
	public native void setHeight(String height) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.box.style.height= height;
		detailGrid.refresh();
	}-*/;

	/**
	 * Numeric form of setHeight with a px unit.
	 */
	public native void setHeight(int height) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.box.style.height= height + 'px';
		detailGrid.refresh();
	}-*/;
	
	/**
	 * Reads show.check from the live grid.
	 */
	public native boolean enabledCheckbox() /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		return detailGrid.show.check;
	}-*/;
	
	/**
	 * Despite the name, this returns show.columnHeaders.
	 */
	public native boolean enabledFrozen() /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		return detailGrid.show.columnHeaders;
	}-*/;
	
	/**
	 * True only when the live grid has a detailEdit object, whether null or undefined counts as
	 * absent.
	 */
	public native boolean enabledDetailEdit() /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		return !(detailGrid.detailEdit == undefined || detailGrid.detailEdit == null);
	}-*/;
	
	/**
	 * Same null and undefined check, applied to the grid's detail option.
	 */
	public native boolean enabledDetail() /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		return !(detailGrid.detail == undefined || detailGrid.detail == null);
	}-*/;
	
	/**
	 * Same null and undefined check, applied to the grid's group option.
	 */
	public native boolean enabledGroup() /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		return !(detailGrid.group == undefined || detailGrid.group == null);
	}-*/;

	/**
	 * Spreads the selected recids as separate arguments to remove, then clears the status and
	 * re-runs the search so the view matches.
	 */
	public native void deleteSelectedRow() /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		var selection = detailGrid.getSelection();
		detailGrid.remove.apply(detailGrid, selection);
		detailGrid.status = "";
		detailGrid.refreshSearch();
	}-*/;

	/**
	 * The list's data object is spread as recids into remove; it behaves the same as remove and
	 * deleteRange.
	 */
	public native void removeRange(ListData rows) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.remove.apply(detailGrid, rows.@cn.valbetor.web.gwt.ui.core.client.data.Data::getJsData()());
		detailGrid.status = "";
		detailGrid.refreshSearch();
	}-*/;
	
	/**
	 * Same behavior as removeRange.
	 */
	public native void remove(ListData rows) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.remove.apply(detailGrid, rows.@cn.valbetor.web.gwt.ui.core.client.data.Data::getJsData()());
		detailGrid.status = "";
		detailGrid.refreshSearch();
	}-*/;
	
	/**
	 * Same behavior as removeRange.
	 */
	public native void deleteRange(ListData rows) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		var rowIds = rows.@cn.valbetor.web.gwt.ui.core.client.data.Data::getJsData()();
		detailGrid.remove.apply(detailGrid, rowIds);
		detailGrid.status = "";
		detailGrid.refreshSearch();
		
	}-*/;
	
	/**
	 * Unlike the other remove variants, this keeps the status text.
	 */
	public native void deleteRow(ListData rows) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		var rowIds = rows.@cn.valbetor.web.gwt.ui.core.client.data.Data::getJsData()();
		detailGrid.remove.apply(detailGrid, rowIds);
		detailGrid.refreshSearch();

	}-*/;

	/**
	 * Passes one-element arrays for row, column and value to set, then re-runs the search.
	 */
	public native void updateCell(int rowIndex, String column, int value) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		var rowIndexes = [ rowIndex ];
		var columns = [ column ];
		var values = [ value ];
		detailGrid.set(rowIndexes, columns, values);
		detailGrid.refreshSearch();
	}-*/;
	
	/**
	 * All four arguments go straight to w2ui add.
	 */
	public native void addRows(String position, JavaScriptObject rows, boolean first, JavaScriptObject options) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.add(position, rows, first, options);
	}-*/;
	
	/**
	 * Removes both positions before inserting. The insert call passes after only when it is false.
	 */
	public native void move(int from, int to, boolean after) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.remove(from);
		detailGrid.remove(to);
		if(after){
			detailGrid.insert(from, to);
		}else{
			detailGrid.insert(from, to, after);
		}
		detailGrid.reload();
		detailGrid.refreshSearch();
	}-*/;
	
	/**
	 * Like move, but takes a recid as the source, removes only that record, and also clears the status.
	 */
	public native void moveRange(String from,int to,boolean iAfter)/*-{
		var detailGrid=this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.remove(from);
		if(iAfter){
			detailGrid.insert(from,to);
		}else{
			detailGrid.insert(from,to,iAfter);
		}
		detailGrid.status="";
		detailGrid.reload();
		detailGrid.refreshSearch();
	}-*/;
	/**
	 * Row 0 only alerts; otherwise the row's recid moves to row minus 1.
	 */
	public native void up(int row)/*-{
		var detailGrid=this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		if(row==0){
			$wnd.w2alert("已到达顶部");
		}else{
			var recid=detailGrid.records[row].recid;
			this.@cn.valbetor.web.gwt.ui.grid.client.Grid::moveRange(Ljava/lang/String;IZ)(recid,row-1,false);
		}
		detailGrid.status="";
	}-*/;
	
	/**
	 * The last row only alerts; otherwise the row's recid moves to row plus 1. Like up, this does
	 * not reload first.
	 */
	public native void down(int row)/*-{
		var detailGrid=this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		if(row>=detailGrid.records.length-1){
			$wnd.w2alert("已到达底部");
		}else{
			var recid=detailGrid.records[row].recid;
			this.@cn.valbetor.web.gwt.ui.grid.client.Grid::moveRange(Ljava/lang/String;IZ)(recid,row+1,true);
		}
		detailGrid.status="";
	}-*/;
	
	/**
	 * Replaces cellEditing with a single entry, so only one cell is in edit at a time.
	 */
	public native void setCellEditing(String rowId,JavaScriptObject column, Editor editor)/*-{
		var detailGrid=this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.cellEditing=[
		     {recid:rowId,caid:column,type:editor.@cn.valbetor.web.gwt.ui.core.client.common.Editor::getType()()}
		];
	}-*/;
	

	/**
	 * Asks w2ui to redraw one row for the given column.
	 */
	public native void reRender(String rowId,JavaScriptObject column)/*-{
	  var detailGrid=this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
	  detailGrid.updateRow(rowId,column);
	}-*/;

	/**
	 * Re-runs the search instead of doing a plain redraw, so filters are reapplied.
	 */
	@Override
	public native void refresh() /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.refreshSearch();
	}-*/;

	/**
	 * 根据grid的检索条件返回data
	 * 
	 * @return
	 */
	public native ListData getData() /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		var sourceResults = detailGrid.last.searchIds;
		var displayRecords = detailGrid.records;
		if (sourceResults.length != 0) {
			displayRecords = new Array();
			var records = detailGrid.records;
			for (i = 0; i < sourceResults.length; i++) {
				displayRecords.push(records[sourceResults[i]]);
			}
		}
		return @cn.valbetor.web.gwt.ui.core.client.data.ListData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(
				displayRecords);
	}-*/;

	/**
	 * 获取数据
	 * 
	 * @param displayColumns
	 *            是否显示列
	 * @param isFitler
	 *            是否根据查询进行过滤
	 * @return
	 */
	public native ListData getData(String displayColumns, boolean isFitler) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		var sourceResults = detailGrid.last.searchIds;
		var displayRecords = detailGrid.records;
		if (sourceResults.length != 0 && isFitler) {
			displayRecords = new Array();
			var records = detailGrid.records;
			for (i = 0; i < sourceResults.length; i++) {
				displayRecords.push(records[sourceResults[i]]);
			}
		}
		var data = [];
		if ("column" == displayColumns) {
			for (var index = 0; index < displayRecords.length; index++) {
				data.push(this.@cn.valbetor.web.gwt.ui.grid.client.Grid::formatRecord(Lcn/valbetor/web/gwt/ui/core/client/data/MapData;Z)(
										@cn.valbetor.web.gwt.ui.core.client.data.MapData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(
												displayRecords[index]), false)
										.@cn.valbetor.web.gwt.ui.core.client.data.Data::getJsData()());
			}
			return @cn.valbetor.web.gwt.ui.core.client.data.ListData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(
					data);
		} else {
			for (var index = 0; index < displayRecords.length; index++) {
				data.push(@cn.valbetor.web.gwt.ui.core.client.data.MapData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(
						displayRecords[index]).@cn.valbetor.web.gwt.ui.core.client.data.Data::getJsData()());
			}
			return @cn.valbetor.web.gwt.ui.core.client.data.ListData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(
					data);
		}
	}-*/;

	/**
	 * With slice false the record is returned untouched. With slice true it deletes recid, w2ui
	 * and every plain-object value in place.
	 */
	public native MapData formatRecord(MapData record, boolean slice)/*-{
		if (!slice) {
			return record;
		}
		var data = record.@cn.valbetor.web.gwt.ui.core.client.data.Data::getJsData()();
		for ( var key in data) {
			var val = data[key];
			if (key == 'recid' || key == 'w2ui') {
				delete data[key];
			} else if ($wnd.jQuery.isPlainObject(val)) {
				delete data[key];
			}
		}
		return record;
	}-*/;
	
	/**
	 * Wraps whatever getChanges returns, without filtering.
	 */
	public native ListData getUpdated()/*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		return @cn.valbetor.web.gwt.ui.core.client.data.ListData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(detailGrid.getChanges())

	}-*/;

	/**
	 * Collects the recids of changed records whose w2ui.changes equals 'delete'. A null change
	 * list gives an empty result.
	 */
	public native ListData getDeleted()/*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		var updatedlist = detailGrid.getChanges() || [];
		var deletelist = [];
		for(index = 0; index < updatedlist.length; index++) {
			var updatedobj = updatedlist[index];
			if(updatedobj.w2ui.changes == 'delete') {
				deletelist.push(updatedobj.recid);
			}
		}
		return @cn.valbetor.web.gwt.ui.core.client.data.ListData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(deletelist)
	}-*/;

	/**
	 * Same as getDeleted but matches 'new'.
	 */
	public native ListData getAdded()/*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		var updatedlist = detailGrid.getChanges() || [];
		var addedlist = [];
		for(index = 0; index < updatedlist.length; index++) {
			var updatedobj = updatedlist[index];
			if(updatedobj.w2ui.changes == 'new') {
				addedlist.push(updatedobj.recid);
			}
		}
		return @cn.valbetor.web.gwt.ui.core.client.data.ListData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(addedlist)
	}-*/;

	/**
	 * 获取grid指定下标的列
	 * 
	 * @param index
	 * @return
	 */ 
	public native MapData getColumn(int index)/*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		if (index < detailGrid.columns.length) {
			return @cn.valbetor.web.gwt.ui.core.client.data.MapData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(
					detailGrid.columns[index]);
		} else {
			return null;
		}
	}-*/;

	/**
	 * grid是否显示汇总列
	 * 
	 * @return
	 */
	public native boolean isTotalSummary()/*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		return detailGrid.summary == undefined
				|| detailGrid.summary.length == 0 ? false : true;
	}-*/;

	/**
	 * The index argument is ignored, and all columns are returned.
	 */
	public native ListData getColumns(Integer index)/*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		return @cn.valbetor.web.gwt.ui.core.client.data.ListData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(
				detailGrid.columns)
	}-*/;
	/**
	 * 根据列名进行排序
	 * 
	 * @param field
	 * @param order
	 */
	public native void changeSort(String field, String order) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.sort(field, order);
	}-*/;

	/**
	 * 加载指定页面
	 * 
	 * @param page
	 */
	public native void changePage(String page) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.skip((page - 1) * detailGrid.limit);
	}-*/;

	/**
	 * 获取选中的数据
	 * 
	 * @return
	 */
	public native MapData getSelectedRow() /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		var isMultiple = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::enabledCheckbox()();
		var sels = detailGrid.getSelection(!!isMultiple);
		if (!isMultiple) {
			return @cn.valbetor.web.gwt.ui.core.client.data.MapData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(
					detailGrid.get(sels[0]));
		} else {
			return null;
		}
	}-*/;

	/**
	 * 获取多选数据的时候
	 * 
	 * @return
	 */
	public native ListData getSelectedRows() /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		var sels = detailGrid.getSelection();
		var selsrow = [];
		for (var j = 0; j < sels.length; j++) {
			selsrow.push(detailGrid.get(sels[j]));
		}
		return @cn.valbetor.web.gwt.ui.core.client.data.ListData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(selsrow);
	}-*/;

	/**
	 * 根据记录下标获取数据
	 * 
	 * @param index
	 * @return
	 */
	public native MapData getRow(int index) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		return @cn.valbetor.web.gwt.ui.core.client.data.MapData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(
				detailGrid.records[index]);

	}-*/;

	/**
	 * 显示或隐藏列
	 * 
	 * @param index
	 * @param visible
	 */
	public native void toggleCol(int index, boolean visible) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		var field = detailGrid.columns[index].field;
		if (visible) {
			detailGrid.showColumn(field);
		} else {
			detailGrid.hideColumn(field);
		}
	}-*/;

	/**
	 * 显示或隐藏列
	 * 
	 * @param column
	 * @param visible
	 */
	public native void toggleCol(String column, boolean visible) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		if (visible) {
			detailGrid.showColumn(column);
		} else {
			detailGrid.hideColumn(column);
		}
	}-*/;

	/**
	 * 设置列宽度
	 * 
	 * @param columnKey
	 * @param width
	 */
	public native void setColumnWidth(String columnKey, int width) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		var column = detailGrid.getColumn(columnKey);
		if (column) {
			column.width = width;
		}
		detailGrid.refresh();
	}-*/;

	/**
	 * 根据列下标设置宽度
	 * @param index
	 * @param width
	 */
	public native void setColumnWidth(int index, int width) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.columns[index].width = width;
		detailGrid.refresh();
	}-*/;

	/**
	 * 设置列的标题内容
	 * @param index
	 * @param caption
	 */
	public native void changeHeaderText(int index, String caption) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.columns[index].caption = caption;
	}-*/;
	/**
	 * 设置列的标题内容
	 * @param field
	 * @param caption
	 */
	public native void changeHeaderText(String field, String caption) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		var column = detailGrid.getColumn(field);
		if (column) {
			column.caption = caption;
		}
	}-*/;

	/**
	 * 改变列顺序
	 * @param index1
	 * @param index2
	 * @param left
	 */
	public native void changeCol(int index1, int index2, boolean left) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.detailEdit.changeCol(index1,index2,left)
	}-*/;

	/**
	 * Has no effect.
	 */
	public native void changeCol(String column1, String column2, boolean left) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		
	}-*/;

	/**
	 * 折叠指定行
	 * 
	 * @param row
	 */
	public native void collapseDetail(int row) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.collapse(detailGrid.records[row].recid);
	}-*/;

	/**
	 * Expands by the row's recid; an index past the end throws.
	 */
	public native void extendDetail(int row) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.expand(detailGrid.records[row].recid);
	}-*/;

	/**
	 * 获取父节点对象
	 * @param row
	 */
	public native MapData getParent(int row) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		var tree = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.grid.client.GridSetting::tree;
		var id = tree.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::idField;
		var parentId = tree.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::parentIDField;
		var record = detailGrid.records[row];
		for (var i = 0; i < detailGrid.records.length; i++) {
			if (detailGrid.records[i] !== record && detailGrid.records[i][id] == record[parentId]) {
				return @cn.valbetor.web.gwt.ui.core.client.data.MapData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(
						detailGrid.records[i]);
			}
		}
		return null;

	}-*/;

	/**
	 * 获取子节点
	 * @param row
	 * @param bool
	 * @return
	 */
	public native ListData getChildren(int row, boolean bool) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		var record = detailGrid.records[row];
		return @cn.valbetor.web.gwt.ui.core.client.data.ListData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(
				(record && record.w2ui && record.w2ui.children) || []);

	}-*/;

	/**
	 * 此行是否是叶子节点
	 * 
	 * @param row
	 * @return 是：true 
	 */
	public native boolean isLeaf(int row) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		var record = detailGrid.records[row];
		if (!record || !record.w2ui || !record.w2ui.children) {
			return true;
		} else {
			return false;
		}
	}-*/;

	/**
	 * 此行是否是有孩子
	 * 
	 * @param row
	 * @return
	 */
	public native boolean hasChildren(int row) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		var record = detailGrid.records[row];
		if (record && record.w2ui && record.w2ui.children && record.w2ui.children.length > 0) {
			return true;
		} else {
			return false;
		}
	}-*/;

	/**
	 * 将一组数据添加到对应的父节点上
	 * @param index
	 * @param rows
	 * @param original
	 * @param isSort
	 */
	public native void appendRange(String index, JavaScriptObject rows,
			JavaScriptObject original, boolean isSort) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.find(index);
	}-*/;

	/**
	 * 将某行添加到父节点上
	 * @param index
	 * @param row
	 * @param original
	 * @param isSort
	 */
	public native void appendRow(String index, JavaScriptObject row,
			JavaScriptObject original, boolean isSort) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.sort();
	}-*/;

	/**
	 * 升级一行
	 * @param index
	 */
	public native void upgrade(int index) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.sortData();
	}-*/;

	/**
	 * Only calls sortData; index is ignored.
	 */
	public native void demotion(int index) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.sortData();
	}-*/;

	/**
	 * The int is passed to w2ui as the id, not converted to a recid; collapseDetail does the
	 * index-to-recid conversion.
	 */
	public native void collapse(int index) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.collapse(index);
	}-*/;

	/**
	 * The int is passed as the id, as in collapse.
	 */
	public native void expand(int index) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.expand(index);
	}-*/;

	/**
	 * The int is passed as the id, as in collapse.
	 */
	public native void toggle(int index) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.toggle(index);
	}-*/;

	/**
	 * Converts the row index to a recid, so index must be within records.
	 */
	public native void select(int index) /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.select(detailGrid.records[index].recid);
	}-*/;

	/**
	 * Treats the string as a recid.
	 */
	public native void select(String index)/*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.select(index);
	}-*/;

	/**
	 * Selects by the record's recid field.
	 */
	public native void select(MapData index)/*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.select(index.@cn.valbetor.web.gwt.ui.core.client.data.Data::getJsData()().recid);
	}-*/;

	/**
	 * Converts the row index to a recid, as in select.
	 */
	public native void unselect(int index)/*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.unselect(detailGrid.records[index].recid);
	}-*/;

	/**
	 * Unselects by the record's recid field.
	 */
	public native void unselect(MapData record)/*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.unselect(record.@cn.valbetor.web.gwt.ui.core.client.data.Data::getJsData()().recid);
	}-*/;

	/**
	 * The !! turns w2ui's result into a strict boolean for Java.
	 */
	public native boolean isSelected(MapData record)/*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		return !!detailGrid.isSelected(record.@cn.valbetor.web.gwt.ui.core.client.data.Data::getJsData()().recid);
	}-*/;

	/**
	 * Index form; index must be within records.
	 */
	public native boolean isSelected(int record)/*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		return !!detailGrid.isSelected(detailGrid.records[record].recid);
	}-*/;
	/**
	 * True only when summary exists and is non-empty.
	 */
	public boolean enabledTotal(){
		return this.isTotalSummary();
	}
	/**
	 * 在指定行插入数据
	 * @param index
	 * @param record
	 * @param original true just before | false just after
	 * @param changes 开关--数据修改
	 */
	public native void addRow(String index,JavaScriptObject record,boolean original,JavaScriptObject changes)/*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		// index is the recid of the row the record goes next to; changes mark it as edited, as addEditRow's
		if (changes != null) {
			record.w2ui = {changes : changes};
		}
		var at = detailGrid.get(index, true);
		detailGrid.records.splice(original ? at : at + 1, 0, record);
		detailGrid.refresh();
	}-*/;
	/**
	 * 更新指定行
	 * @param record
	 * @param changes
	 */
	public native void updateRow(JavaScriptObject record,String changes)/*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.set(record.recid,record);
		detailGrid.refresh();
	}-*/;
	
	/**
	 * Has no effect.
	 */
	public native void updateRow(int index,String record)/*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		
	}-*/;
	/**
	 * 添加查询参数
	 * @param name
	 * @param value
	 */
	public native void setParm(String name,String value)/*-{
		this.@cn.valbetor.web.gwt.ui.grid.client.Grid::parms.@cn.valbetor.web.gwt.ui.core.client.data.MapData::put(Ljava/lang/String;Ljava/lang/String;)( name, value );
		var detailGrid=this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.postData=this.@cn.valbetor.web.gwt.ui.grid.client.Grid::parms.@cn.valbetor.web.gwt.ui.core.client.data.Data::getJsData()();
	}-*/;
	/**
	 * 根据map数据设置查询参数
	 */
	public native void setParm(MapData parms)/*-{
		@cn.valbetor.web.gwt.ui.core.client.data.MapData::extend(Lcn/valbetor/web/gwt/ui/core/client/data/MapData;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;Z)(this.@cn.valbetor.web.gwt.ui.grid.client.Grid::parms, parms, true);
		var detailGrid=this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.postData=this.@cn.valbetor.web.gwt.ui.grid.client.Grid::parms.@cn.valbetor.web.gwt.ui.core.client.data.Data::getJsData()();
	}-*/;
	/**
	 * 将当前查询参数设置到grid
	 */
	public native void initParam()/*-{
	var detailGrid=this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
	detailGrid.postData=this.@cn.valbetor.web.gwt.ui.grid.client.Grid::parms.@cn.valbetor.web.gwt.ui.core.client.data.Data::getJsData()();
	}-*/;

	/**
	 * 根据参数名称删除参数
	 * @param name
	 */
	public native void removeParm(String name)/*-{
	this.@cn.valbetor.web.gwt.ui.grid.client.Grid::parms.@cn.valbetor.web.gwt.ui.core.client.data.MapData::remove(Ljava/lang/String;)(name);
	var detailGrid=this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
	detailGrid.postData=this.@cn.valbetor.web.gwt.ui.grid.client.Grid::parms.@cn.valbetor.web.gwt.ui.core.client.data.Data::getJsData()();
}-*/;

	/**
	 * 删除所有参数
	 */
	public native void removeAllParm()/*-{
	this.@cn.valbetor.web.gwt.ui.grid.client.Grid::parms.@cn.valbetor.web.gwt.ui.core.client.data.Data::setJsData(Lcom/google/gwt/core/client/JavaScriptObject;)({});
	var detailGrid=this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
	detailGrid.postData=this.@cn.valbetor.web.gwt.ui.grid.client.Grid::parms.@cn.valbetor.web.gwt.ui.core.client.data.Data::getJsData()();
}-*/;

	/**
	 * Reads the changes field directly instead of calling getChanges(), which getUpdated uses.
	 */
	public native ListData getChanges()/*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		return @cn.valbetor.web.gwt.ui.core.client.data.ListData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(detailGrid.changes);

	}-*/;

	public native void collapseAll()/*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.collapseAll();
	}-*/;

	public native void expandAll() /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.expandAll();
	}-*/;

	/**
	 * 显示过滤窗口
	 */
	public native void showFilter() /*-{
		var detailGrid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.show.columnHeaders = false;
		detailGrid.refresh();
	}-*/;

	/**
	 * 给GRID动态指定URL，如果不指定默认按照传输过来的数据进行
	 * @param url
	 */
	public native void setUrl(String url)/*-{
		var detailGrid=this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		detailGrid.url=url;
		detailGrid.reload();

}-*/;
	/**
	 * 获取单元格
	 * @param row
	 * @param column
	 **/
	public native EventHtmlContainerHandler getCellObj(JavaScriptObject row, JavaScriptObject column)/*-{
	    var cell = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()().get_cell(row,column);
	    return this.@cn.valbetor.web.gwt.ui.grid.client.Grid::createObj(Ljava/lang/Object;)(cell);
	}-*/;

	/**
	 * 获取某行
	 * @param row
	 * @param flag
	 **/
	public native EventHtmlContainerHandler getRowObj(JavaScriptObject row,boolean flag)/*-{
	    var cell = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()().get_record(row,flag);
	    return this.@cn.valbetor.web.gwt.ui.grid.client.Grid::createObj(Ljava/lang/Object;)(cell);
	}-*/;
	/**
	 * 获取某列
	 * @param row
	 * @param flag
	 **/
	public native EventHtmlContainerHandler getColumnObj(JavaScriptObject row,boolean flag)/*-{
	    var cell = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()().get_column(row,flag);
	    return this.@cn.valbetor.web.gwt.ui.grid.client.Grid::createObj(Ljava/lang/Object;)(cell);
	}-*/;
	/**
	 * 获取所有列
	 **/
	public native ListData getColumns()/*-{
	var detailGrid=this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
	    return @cn.valbetor.web.gwt.ui.core.client.data.ListData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(detailGrid.columns);
	}-*/;
	/**
	 * Wraps the grid's own toolbar object, including the Detail toggle that create adds.
	 */
	public native ToolBar getToolBar()/*-{
		var grid = this.@cn.valbetor.web.gwt.ui.grid.client.Grid::getJsElement()();
		return @cn.valbetor.web.gwt.ui.toolbar.client.ToolBar::new(Lcom/google/gwt/core/client/JavaScriptObject;)(grid.toolbar);
	 }-*/;
	/**
	 * 获取单元格编辑器
	 **/
	public AbsComposite getCellEditor(CallbackEidtorType type){
		// One editor per grid, cached under the grid id plus "-Editor".
		return getCellEditor(this.setting.getId(), type.getValue());
	}
	/**
	 * Returns the cached w2ui editor when one exists, so the type argument only matters on first
	 * creation.
	 */
	private native AbsComposite getCellEditor(String gridId, String type)/*-{
		var w2uiCacheEditor = $wnd.w2ui[gridId + "-Editor"];
		if(w2uiCacheEditor){
			return w2uiCacheEditor;
		}
		var editor = @cn.valbetor.web.gwt.ui.grid.client.GridCellEditor::new(Ljava/lang/String;Ljava/lang/String;)(gridId + "-Editor", type);
		editor.@cn.valbetor.web.gwt.ui.grid.client.GridCellEditor::create()();
		return editor;
	}-*/;
}

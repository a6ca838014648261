/*
 * Builds the organisation management page: a tree of organisations on the left, loaded on demand,
 * and up to four tabbed grids for organisations, departments, positions and users, each added only
 * when the user holds that tab's permission. Selecting a tree node stores its orgCode and
 * rootOrgCode in fields. selectTreeNode then writes those codes into the query parameters of every
 * grid that exists and reloads it. refresh() clears the search forms, loads the code dictionary,
 * then reloads the tree, whose first node is selected so that it drives the grids. Toolbar buttons
 * open injected windows or call RPC servlets, and most are shown only when their ResourceUnit is
 * granted. createPage must run before refresh(), because refresh and the tree callbacks use the
 * tree and grids that createPage creates.
 */
package cn.valbetor.web.gwt.org.client.pages.org;

import cn.valbetor.web.gwt.ark.client.helper.ColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.EnumColumnHelper;
import cn.valbetor.web.gwt.ark.client.ui.ClientUtils;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.ark.client.ui.KylinGrid;
import cn.valbetor.web.gwt.auth.client.pages.gwtUpload.FormPanelCompleteInter;
import cn.valbetor.web.gwt.auth.client.pages.gwtUpload.ServletHelper;
import cn.valbetor.web.gwt.core.client.authority.Authorization;
import cn.valbetor.web.gwt.core.client.authority.ResourceUnit;
import cn.valbetor.web.gwt.core.client.res.Page;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.org.client.i18n.OrgAndDepartConstants;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.dialog.client.listener.ConfirmCallbackFunction;
import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IColumnRenderFunctionListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IDblClickRowEventListener;
import cn.valbetor.web.gwt.ui.menu.client.Menu;
import cn.valbetor.web.gwt.ui.menu.client.MenuItem;
import cn.valbetor.web.gwt.ui.menu.client.MenuSetting;
import cn.valbetor.web.gwt.ui.tab.client.Tab;
import cn.valbetor.web.gwt.ui.tab.client.TabItemSetting;
import cn.valbetor.web.gwt.ui.tab.client.TabSetting;
import cn.valbetor.web.gwt.ui.toolbar.client.ToolBar;
import cn.valbetor.web.gwt.ui.toolbar.client.ToolBarItem;
import cn.valbetor.web.gwt.ui.toolbar.client.ToolBarSetting;
import cn.valbetor.web.gwt.ui.tree.client.Tree;
import cn.valbetor.web.gwt.ui.tree.client.TreeSetting;
import cn.valbetor.web.gwt.ui.tree.client.listener.ITreeClickEventListener;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpOrg;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpPosition;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpUser;

import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.FormPanel;
import com.google.gwt.user.client.ui.HasAlignment;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.ScrollPanel;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import gwtupload.client.SingleUploader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Singleton
public class OrgPage extends Page{
	/**
	 * Property names for the node id and parent id that the tree's simple-data mode uses to link
	 * flat rows into a hierarchy.
	 */
	private static final String ID = "id";
	private static final String PID = "pid";
	/**
	 * Node properties read by selectTreeNode; ORG_ROOT_CODE also names the query parameter that
	 * the grid refresh helpers send.
	 */
	static final String ORG_CODE = "orgCode";
	static final String ORG_ROOT_CODE = "rootOrgCode";
	static final String ORG_PATH = "orgPath";
	@Inject
	private UTmAdpOrg uTmAdpOrg;
	@Inject
	private UTmAdpPosition uTmAdpPosition;
	@Inject
	private UTmAdpUser uTmAdpUser;
	/**
	 * Each form and grid pair is created only inside its tab's layout method, so the pair stays
	 * null when that tab's permission is denied; selectTreeNode and refresh() check for null
	 * before using them.
	 */
	private KylinForm orgSearchForm;
	private KylinGrid orgListGrid;
	private KylinForm departmentSearchForm;
	private KylinGrid departmentListGrid;
	private KylinForm positionSearchForm;
	private KylinGrid positionListGrid;
	private KylinForm userSearchForm;
	private KylinGrid userListGrid;
	private Tree orgTree;
	@Inject
	private OrgAndDepartmentAddWindow orgAddWindow;
	@Inject
	private OrgAndDepartmentEditWindow orgEditWindow;
	@Inject
	private PositionAddWindow positionAddWindow;
	@Inject
	private LoginEditWindow setLoginWindow;
	@Inject
	private PositionEditWindow positionEditWindow;
	@Inject
	private UserAddWindow userAddWindow;
	@Inject
	private UserEditWindow userEditWindow;
	@Inject
	private OrgTreeSearchWindow orgTreeSearchWindow;
	/**
	 * Permission keys checked through Authorization.accredit while the page is built; a denied key
	 * leaves out the matching tab, toolbar button or double-click editor.
	 */
	private ResourceUnit orgDeleteBtnAuth= new ResourceUnit(this, "orgDeleteBtnAuth");
	private ResourceUnit orgAddBtnAuth = new ResourceUnit(this, "orgAddBtnAuth");
	private ResourceUnit orgEditBtnAuth = new ResourceUnit(this, "orgEditBtnAuth");
	private ResourceUnit departmentDeleteBtnAuth = new ResourceUnit(this, "departmentDeleteBtnAuth");
	private ResourceUnit departmentAddBtnAuth = new ResourceUnit(this, "departmentAddBtnAuth");
	private ResourceUnit departmentEditBtnAuth = new ResourceUnit(this, "departmentEditBtnAuth");
	private ResourceUnit positionDeleteBtnAuth= new ResourceUnit(this, "positionDeleteBtnAuth");
	private ResourceUnit positionAddBtnAuth= new ResourceUnit(this, "positionAddBtnAuth");
	private ResourceUnit positionEditBtnAuth= new ResourceUnit(this, "positionEditBtnAuth");
	private ResourceUnit userDeleteBtnAuth= new ResourceUnit(this, "userDeleteBtnAuth");
	private ResourceUnit userAddBtnAuth= new ResourceUnit(this, "userAddBtnAuth");
	private ResourceUnit userEditBtnAuth= new ResourceUnit(this, "userEditBtnAuth");
	private ResourceUnit setBtnAuth = new ResourceUnit(this, "setBtnAuth");
	private ResourceUnit tabOrgAuth = new ResourceUnit(this, "tabOrgAuth");
	private ResourceUnit tabStaffAuth = new ResourceUnit(this, "tabStaffAuth");
	private ResourceUnit tabPartmentAuth = new ResourceUnit(this, "tabPartmentAuth");
	private ResourceUnit tabPositionAuth = new ResourceUnit(this, "tabPositionAuth");
	private ResourceUnit userRelateRoleBtnAuth = new ResourceUnit(this, "userRelateRoleBtnAuth");
	private ResourceUnit batchUserRelateRoleBtnAuth = new ResourceUnit(this, "batchUserRelateRoleBtnAuth");
	private ResourceUnit positionRelateRoleBtnAuth = new ResourceUnit(this, "positionRelateRoleBtnAuth");
	@Inject
	private OrgAndDepartConstants constants;
	private Tab tab;
	@Inject
	private UserRelateRoleWindow userRelateRoleWindow;
	@Inject
	private UsersRoleWindow usersRoleWindow;
	@Inject
	private PositionRelateRoleWindow positionRelateRoleWindow;
	@Inject
	private UserImportWindow userImportWindow;
	@Inject
	private UserPositionWindow userPositionWindow;
	/**
	 * Codes of the tree node selected last; both stay null until the first selection and are read
	 * by the refresh helpers and by the user delete call.
	 */
	private String rootOrgCode;
	private String orgCode;
	/**
	 * Lookup from position type code to label, loaded in refresh(); until it arrives the position
	 * type column shows raw codes.
	 */
	private MapData pTypeData;
	/**
	 * Labels for the orgType values org and department, used by the type columns of the
	 * organisation and department grids.
	 */
	private MapData orgData;
	@Inject
	private ServletHelper<SingleUploader> servletDownload;
	private void selectTreeNode(JSONObject node){
		// The node must carry both codes as JSON strings; the values are stored before any grid is
		// refreshed because every refresh helper reads these fields.
		this.rootOrgCode = node.get(ORG_ROOT_CODE).isString().stringValue();
		this.orgCode = node.get(ORG_CODE).isString().stringValue();
		// All four grids are filtered by the same orgCode and rootOrgCode, so they are refreshed
		// together to stay consistent with the selected node; a tab not granted has no grid.
		if (orgListGrid != null) {
			refreshOrg();
		}
		if (departmentListGrid != null) {
			refreshDepartment();
		}
		if (userListGrid != null) {
			refreshUser();
		}
		if (positionListGrid != null) {
			refreshPosition();
		}
	}
	
	@Override
	public IsWidget createPage() {
		// Filled before the tabs are built, so the type columns can translate orgType codes as
		// soon as rows arrive.
		orgData=new MapData();
		orgData.put("org", "机构");
		orgData.put("department", "部门");
		//主body
		HorizontalPanel hp = new HorizontalPanel();
		hp.setWidth("100%");
		hp.setHorizontalAlignment(HasAlignment.ALIGN_CENTER);
		//左侧树
		ScrollPanel ltPanel = new ScrollPanel();
		ltPanel.setWidth("200px");
		// The left pane's height is taken from the browser window once, when the page is built,
		// minus a fixed 114 pixels.
		ltPanel.setHeight(Window.getClientHeight() - 114 + "px");
		//tab标签
		VerticalPanel tabPanel = new VerticalPanel();
		tabPanel.setWidth("100%");
		tabPanel.setHeight("100%");
		// Tabs can be closed by double-click, dragged to reorder, and switched with the tab switch
		// control.
		TabSetting tabSetting = new TabSetting().dblClickToClose(true).dragToMove(true).showSwitch(true);
		tab = new Tab(tabSetting);
		tabPanel.add(tab);
		//机构
		TabItemSetting orgSetting = new TabItemSetting("org",constants.org());
		// Tabs are added in the order organisation, department, position, user; calling a layout
		// method is what creates that tab's form and grid fields.
		if(Authorization.accredit(tabOrgAuth)){
			tab.addItem(orgSetting,createOrgLayout());
		}
		//部门
		TabItemSetting partmentSetting = new TabItemSetting("department",constants.department());
		if(Authorization.accredit(tabPartmentAuth)){
			tab.addItem(partmentSetting,createDepartmentLayout());
		}
		//岗位
		TabItemSetting positionSetting = new TabItemSetting("position",constants.position());
		if(Authorization.accredit(tabPositionAuth)){
			tab.addItem(positionSetting,createPositionLayout());
		}
		//人员
		TabItemSetting staffSetting = new TabItemSetting("user",constants.user());
		if(Authorization.accredit(tabStaffAuth)){
			tab.addItem(staffSetting,createUserLayout());
		}
		
		orgTree = new Tree();
        
		TreeSetting setting = orgTree.getSetting();
		
        // The check settings here are overridden below, where check is disabled, so the tree shows
        // no check boxes.
        setting.check.enable = true;
        setting.check.chkboxType.y = "ps";
        setting.check.chkboxType.n = "s";
        
        // Simple-data mode builds the tree from flat rows, attaching each row under the row whose
        // id matches its pid.
        setting.data.simpleData.enable = true;
        setting.data.simpleData.idKey = ID;
        setting.data.simpleData.pIdKey = PID;
        
        // Child nodes are fetched asynchronously from the same servlet that refreshTreeData calls,
        // with each node's orgCode and userId sent as automatic parameters.
        setting.async.enable = true;
        setting.async.contentType = "application/json";
        setting.async.dataType = "json";
        setting.async.autoParam = Arrays.asList("orgCode","userId");
        setting.async.url = "rpc/orgServlet/getOrgListAsync";
        
        // This later assignment wins over the one above.
        setting.check.enable=false;
        
		// The clicked node's JavaScript data is wrapped as a JSONObject so that selectTreeNode can
		// read its codes and reload the grids.
		setting.callback.onClick = new ITreeClickEventListener() {
			@Override
			public void onClick(EventObjectHandler event, String treeId,
					MapData treeNode, int clickFlag) {
				JSONObject node = new JSONObject(treeNode.getJsData());
				selectTreeNode(node);
			}
		};
		//导出组织，右键菜单
		List<MenuItem> menuItems = new ArrayList<MenuItem>();
		
		MenuItem item1 = new MenuItem();
		item1.text("导出组织");
        item1.id("expOrgs");
        item1.click(new IClickEventListener(){
			@Override
			public void onClick() {
				// Joins the orgCode of every selected node with a pipe and no trailing separator;
				// for example, nodes A, B and C give A|B|C, which exportFile sends as orgCodes.
				JSONArray array = orgTree.getSelectedNodes();
				StringBuilder sb = new StringBuilder();
				for(int i=0;i<array.size();i++){
					JSONValue json = array.get(i);
					sb.append(json.isObject().get("orgCode").isString().stringValue());
					if (i < array.size() - 1){
						sb.append("|");
					}
				}
				exportFile(sb.toString());
			}
		});
        menuItems.add(item1);
        
        MenuSetting menuSetting = new MenuSetting();
        menuSetting.width(100);
        menuSetting.items(menuItems);
        
        Menu menu = new Menu(menuSetting);
        
        // Attaches the context menu, with its single export entry, to the tree widget.
        menu.bind(orgTree);
		
		VerticalPanel vy = new VerticalPanel();
		ToolBarSetting barSetting = new ToolBarSetting();
		List<ToolBarItem> items = new ArrayList<ToolBarItem>();
		// The tree is handed to the search window on each click before the window is shown, so the
		// search always works on this page's tree.
		items.add(new ToolBarItem("搜索").width(220).click(new IClickEventListener(){
			@Override
			public void onClick() {
				orgTreeSearchWindow.setOrgTree(orgTree);
				orgTreeSearchWindow.show();
			}
		}));
		barSetting.items(items);
		ToolBar toolBar = new ToolBar(barSetting);
		vy.add(toolBar);
		vy.add(orgTree);
		ltPanel.add(vy);
		// The tree column is fixed at 200 pixels and the tab panel takes the rest of the row.
		hp.setCellWidth(ltPanel, "200px");
		hp.add(ltPanel);
		hp.add(tabPanel);
		return hp;
	}
	
	/*
	 * 人员页布局
	 */
	private VerticalPanel createUserLayout(){
		// Builds the user tab and assigns userSearchForm and userListGrid, which refreshUser and
		// selectTreeNode depend on.
		VerticalPanel vp = new VerticalPanel();
		vp.setWidth("100%");
		vp.setHeight("100%");
		//人员查询表单
		userSearchForm = new KylinForm();
		// Users can be searched by user id and name, laid out in two columns.
		userSearchForm.setField(uTmAdpUser.UserId(),uTmAdpUser.UserName());
		userSearchForm.setCol(2);
		userSearchForm.addButton(ClientUtils.createSearchButton(new IClickEventListener() {
			@Override
			public void onClick() {
				refreshUser();
			}
		}));
		vp.add(userSearchForm);
		//人员View
		userListGrid = new KylinGrid();
		userListGrid.setWidth("100%");
		userListGrid.setHeight("100%");
		// delayLoad stops the grid from fetching when it is created; rows are loaded only through
		// loadData, after a tree node has supplied the organisation parameters.
		userListGrid.getSetting().delayLoad(true);
		userListGrid.loadDataFromUrl("rpc/userServlet/fetchUserList");
		userListGrid.setColumns
				(uTmAdpUser.UserId().setColumnWidth(120),
				 uTmAdpUser.UserName().setColumnWidth(120),
				 uTmAdpUser.LastModifierId().setColumnWidth(120),
				 uTmAdpUser.LastModifiedDatetime(),
				 uTmAdpUser.Status().setColumnWidth(50).columnRender());
		//编辑
		if(Authorization.accredit(userEditBtnAuth)){
			// Editing uses the first selected tree node as the user's organisation context; with
			// no node selected get(0) yields null and an alert is shown instead of the window.
			userListGrid.addDblClickListener(new IDblClickRowEventListener() {
				public void onDblClickRow(MapData data, String rowid, EventObjectHandler row) {
					JSONValue record = orgTree.getSelectedNodes().get(0);
					if(record!=null){
						Integer id = data.getInteger("id");
						userEditWindow.setRecord(id,userListGrid,record);
						userEditWindow.show();
					}else{
						Dialog.alert(constants.message());
					}
				}
			});
		}
		vp.add(userListGrid);
		
		//添加
		final ToolBarItem addButton = ClientUtils.createAddItem(new IClickEventListener() {
			@Override
			public void onClick() {
				JSONValue record = orgTree.getSelectedNodes().get(0);
				if(record!=null){
					userAddWindow.setOrgPathAndParentOrgCode(record,userListGrid);
					userAddWindow.show();
				}else{
					Dialog.alert("请选择所属组织");
				}
			}
		});
		//删除
		final ToolBarItem deleteButton = ClientUtils.createDeleteItem(new IClickEventListener() {
			@Override
			public void onClick() {
				// Collects the id of every selected row. After the user confirms, the ids are sent
				// together with the current rootOrgCode, and on success the grid reloads with the
				// current search form without inspecting the result.
				ListData listData= userListGrid.getGrid().getSelectedRows().asListData();
				final List<Integer> ids = new ArrayList<Integer>();
				for (int i = 0; i < listData.size(); i++) {
					MapData mapData = listData.get(i).asMapData();
					ids.add(mapData.getInteger("id"));
				}
				if(ids.size()>0){
					Dialog.confirm("是否确认要删除？", "提示",new ConfirmCallbackFunction() {
						@Override
						public void corfimCallback(boolean value) {
							if(value){
								RPC.ajax("rpc/userServlet/deleteUser", new RpcCallback<Data>() {
									@Override
									public void onSuccess(Data result) {
										Dialog.tipNotice("删除成功");
										userListGrid.loadData(userSearchForm);
									}
								}, ids, rootOrgCode);
							}
						}
					});
				}else{
					Dialog.alert(constants.tip());
				}
			}
		});
		//设置
		final ToolBarItem setButton = new ToolBarItem(constants.set())
				.img("skins/icons/settings.gif").click(new IClickEventListener() {
			@Override
			public void onClick() {
				ListData userList = userListGrid.getGrid().getSelectedRows();
				if(userList!=null&&userList.size()==1){
					MapData mapData = userListGrid.getGrid().getSelectedRow();
					Integer id = mapData.getInteger("id");
					String userId = mapData.getString("userId");
					setLoginWindow.setId(id,userId);
					setLoginWindow.show();
				}else{
					Dialog.alert(constants.alert());
				}
			}
		});
		//单个用户关联角色
		final ToolBarItem relateRoleButton = new ToolBarItem(constants.relateRole()).img("skins/icons/settings.gif").click(new IClickEventListener(){
			@Override
			public void onClick() {
				ListData user = userListGrid.getGrid().getSelectedRows();
				if(user!=null&&user.size()==1){
					String userId = userListGrid.getGrid().getSelectedRow().asMapData().getString("userId");
					userRelateRoleWindow.setIdAndOrg(userId,rootOrgCode);
					userRelateRoleWindow.show();
				}else{
					Dialog.alert(constants.alert());
				}
			}
		});
		//批量用户关联角色
		final ToolBarItem userRelateRole = new ToolBarItem("批量关联角色").img("skins/icons/settings.gif").click(new IClickEventListener(){
			@Override
			public void onClick() {
				usersRoleWindow.show();
			}
		});
		//关联岗位
		final ToolBarItem position = new ToolBarItem(constants.userPosition()).img("skins/icons/settings.gif").click(new IClickEventListener(){
			@Override
			public void onClick() {
				ListData user = userListGrid.getGrid().getSelectedRows();
				if(user!=null&&user.size()==1){
					String userId = userListGrid.getGrid().getSelectedRow().asMapData().getString("userId");
					userPositionWindow.setUserId(userId);
					userPositionWindow.show();
				}else{
					Dialog.alert(constants.alert());
				}
			}
		});
		//导入人员
		final ToolBarItem impButton = new ToolBarItem(constants.fileUpload())
				.img("skins/icons/settings.gif").click(new IClickEventListener() {
			@Override
			public void onClick() {
				userImportWindow.show();
			}
		});
		// The refresh item is always added. Add, delete, settings and both role items depend on
		// permissions, while the position and import items are added without any check.
		userListGrid.addHeader(ClientUtils.createRefreshItem(new IClickEventListener() {
			@Override
			public void onClick() {
				refreshUser();
			}
		}));
		if(Authorization.accredit(userAddBtnAuth)){
			userListGrid.addHeader(addButton);
		}
		if(Authorization.accredit(userDeleteBtnAuth)){
			userListGrid.addHeader(deleteButton);
		}
		if(Authorization.accredit(setBtnAuth)){
			userListGrid.addHeader(setButton);
		}
		// For both role buttons the item itself is passed to accredit along with its permission
		// key.
		if(Authorization.accredit(relateRoleButton, userRelateRoleBtnAuth)){
			userListGrid.addHeader(relateRoleButton);
		}
		if(Authorization.accredit(userRelateRole, batchUserRelateRoleBtnAuth)){
			userListGrid.addHeader(userRelateRole);
		}
		userListGrid.addHeader(position);
		userListGrid.addHeader(impButton);
		return vp;
	}
	/*
	 * 岗位tab页布局
	 */
	private VerticalPanel createPositionLayout(){
		// Builds the position tab and assigns positionSearchForm and positionListGrid.
		VerticalPanel vp = new VerticalPanel();
		vp.setWidth("100%");
		vp.setHeight("100%");
		//岗位查询表单
		positionSearchForm = new KylinForm();
		positionSearchForm.setField(uTmAdpPosition.PositionCode(),uTmAdpPosition.PositionName());
		positionSearchForm.addButton(ClientUtils.createSearchButton(new IClickEventListener(){
			@Override
			public void onClick() {
				refreshPosition();
			}
		}));
		vp.add(positionSearchForm);
		//岗位View
		positionListGrid = new KylinGrid();
		positionListGrid.setWidth("100%");
		positionListGrid.setHeight("100%");
		// As with users, rows load only when refreshPosition calls loadData.
		positionListGrid.getSetting().delayLoad(true);
		positionListGrid.loadDataFromUrl("rpc/positionServlet/fetchPositionList");
		positionListGrid.setColumns
				(uTmAdpPosition.PositionCode().setColumnWidth(108),
				 uTmAdpPosition.PositionName().setColumnWidth(108),
				 uTmAdpPosition.PositionType().setColumnWidth(108).columnRender(new IColumnRenderFunctionListener() {
					
					@Override
					public String render(MapData rowdata, int rowindex, String value,
							EventObjectHandler column) {
						// Translates the type code through pTypeData; before refresh() has loaded
						// the dictionary the raw value is returned unchanged.
						if(pTypeData != null){
							return pTypeData.getString(value);
						}
						return value;
					}
				}),
				 uTmAdpPosition.PositionSequence().setColumnWidth(108),
				 uTmAdpPosition.LastModifyPerson().setColumnWidth(108),
				 uTmAdpPosition.LastModifyTime(),
				 uTmAdpPosition.Status().setColumnWidth(50).columnRender());
		//编辑
		if(Authorization.accredit(positionEditBtnAuth)){
			// Editing a position needs only the row id; unlike the user tab, no tree node is
			// required.
			positionListGrid.addDblClickListener(new IDblClickRowEventListener(){
				@Override
				public void onDblClickRow(MapData data, String rowid,EventObjectHandler row) {
					Integer id = data.getInteger("id");
					positionEditWindow.setId(id,positionListGrid);
					positionEditWindow.show();
				}
			});
		}
		vp.add(positionListGrid);
		
		//添加
		final ToolBarItem addButton = ClientUtils.createAddItem(new IClickEventListener() {
			@Override
			public void onClick() {
				// With no tree node selected the message is shown through alertSuccess rather than
				// a plain alert.
				JSONValue record = orgTree.getSelectedNodes().get(0);
				if(record!=null){
					positionAddWindow.setOrgPathAndParentOrgCode(record,positionListGrid);
					positionAddWindow.show();
				}else{
					Dialog.alertSuccess(constants.message(),"success");
				}
			}
		});
		//删除
		final ToolBarItem deleteButton = ClientUtils.createDeleteItem(new IClickEventListener() {
			@Override
			public void onClick() {
				// Position ids are sent without rootOrgCode. The result is not inspected, and on
				// success refreshPosition reloads the grid with the current organisation filters.
				ListData listData= positionListGrid.getGrid().getSelectedRows().asListData();
				final List<Integer> ids = new ArrayList<Integer>();
				for (int i = 0; i < listData.size(); i++) {
					MapData mapData = listData.get(i).asMapData();
					ids.add(mapData.getInteger("id"));
				}
				if(ids.size()>0){
					Dialog.confirm("是否确认要删除？", "提示",new ConfirmCallbackFunction() {
						@Override
						public void corfimCallback(boolean value) {
							if(value){
								RPC.ajax("rpc/positionServlet/deletePosition", new RpcCallback<Data>() {
									@Override
									public void onSuccess(Data result) {
										Dialog.tipNotice("删除成功");
										refreshPosition();						
									}
								}, ids);
							}
						}
					});
				}else{
					Dialog.alert(constants.positionMessage());
				}
			}
		});
		//岗位关联角色
		final ToolBarItem positionRelateRoleBtn = new ToolBarItem(constants.relateRole()).img("skins/icons/settings.gif").click(new IClickEventListener(){
			@Override
			public void onClick() {
				// Exactly one row must be selected; the whole selected row is handed to the role
				// window.
				ListData records = positionListGrid.getGrid().getSelectedRows().asListData();
				if(records!=null && records.size()==1){
					positionRelateRoleWindow.setRecord(positionListGrid.getGrid().getSelectedRow());
					positionRelateRoleWindow.show();
				}else{
					Dialog.alert(constants.positionMessage());
				}
			}
		});
		positionListGrid.addHeader(ClientUtils.createRefreshItem(new IClickEventListener() {
			@Override
			public void onClick() {
				refreshPosition();
			}
		}));
		if(Authorization.accredit(positionAddBtnAuth)){
			positionListGrid.addHeader(addButton);
		}
		if(Authorization.accredit(positionDeleteBtnAuth)){
			positionListGrid.addHeader(deleteButton);
		}
		if(Authorization.accredit(positionRelateRoleBtnAuth)){
			positionListGrid.addHeader(positionRelateRoleBtn);
		}
		return vp;
	}
	
	/*
	 * 部门tab页布局
	 */
	private VerticalPanel createDepartmentLayout() {
		// Builds the department tab and assigns departmentSearchForm and departmentListGrid.
		VerticalPanel vy = new VerticalPanel();
		vy.setWidth("100%");
		vy.setHeight("100%");
		//部门查询表单
		departmentSearchForm = new KylinForm();
		departmentSearchForm.setField(uTmAdpOrg.OrgCode(),uTmAdpOrg.OrgName());
		departmentSearchForm.setCol(2);
		departmentSearchForm.addButton(ClientUtils.createSearchButton(new IClickEventListener(){
			@Override
			public void onClick() {
				refreshDepartment();
			}
		}));
		vy.add(departmentSearchForm);
		//部门View
		departmentListGrid = new KylinGrid();
		departmentListGrid.setWidth("100%");
		departmentListGrid.setHeight("100%");
		departmentListGrid.getSetting().delayLoad(true);
		// Uses the same servlet as the organisation grid; refreshDepartment tells the two apart by
		// sending orgType department.
		departmentListGrid.loadDataFromUrl("rpc/orgServlet/fetchOrgList");
		departmentListGrid.setColumns
				(uTmAdpOrg.OrgCode().setColumnWidth(108),
				 uTmAdpOrg.OrgName().setColumnWidth(108),
				 uTmAdpOrg.OrgType().setColumnWidth(108).columnRender(new IColumnRenderFunctionListener() {
					
					@Override
					public String render(MapData rowdata, int rowindex, String value,
							EventObjectHandler column) {
						// Shows the orgData label for the code, or the raw value if orgData were
						// missing.
						if(orgData != null){
							return orgData.getString(value);
						}
						return value;
					}
				}),
				 uTmAdpOrg.OrgSequence().setColumnWidth(108),
				 uTmAdpOrg.LastModifyPerson().setColumnWidth(108),
				 uTmAdpOrg.LastModifyTime(),
				 uTmAdpOrg.Status().setColumnWidth(50).columnRender());
		//编辑
		if(Authorization.accredit(departmentEditBtnAuth)){
			departmentListGrid.addDblClickListener(new IDblClickRowEventListener(){
				@Override
				public void onDblClickRow(MapData data, String rowid,EventObjectHandler row) {
					Integer id = data.getInteger("id");
					// The edit window is shared with the organisation tab and is given this grid
					// together with the page itself.
					orgEditWindow.setId(id,departmentListGrid,OrgPage.this);
					orgEditWindow.show();
				}
			});
		}
		vy.add(departmentListGrid);
		//添加
		final ToolBarItem addButton = ClientUtils.createAddItem(new IClickEventListener() {
			@Override
			public void onClick() {
				JSONValue record = orgTree.getSelectedNodes().get(0);
				if(record!=null){
					// The shared add window is told to create a department; the organisation tab
					// passes org in the same position.
					orgAddWindow.setOrgPathAndParentOrgCode(record,"department",departmentListGrid,OrgPage.this);
					orgAddWindow.show();
				}else{
					Dialog.alert(constants.information());
				}
			}
		});
		//删除
		final ToolBarItem deleteButton = ClientUtils.createDeleteItem(new IClickEventListener() {
			@Override
			public void onClick() {
				ListData listData= departmentListGrid.getGrid().getSelectedRows().asListData();
				final List<Integer> ids = new ArrayList<Integer>();
				for (int i = 0; i < listData.size(); i++) {
					MapData mapData = listData.get(i).asMapData();
					ids.add(mapData.getInteger("id"));
				}
				if(ids!=null&&ids.size()>0){
					Dialog.confirm("是否确认要删除？", "提示",new ConfirmCallbackFunction() {
						@Override
						public void corfimCallback(boolean value) {
							if(value){
								RPC.ajax("rpc/orgServlet/deleteOrg", new RpcCallback<Data>() {
									@Override
									public void onSuccess(Data result) {
										// As on the organisation tab, "true" only when the delete went through.
										if(!result.toString().equals("true")){
											Dialog.alert("请先删除该机构下的子信息");
											return;
										}
										Dialog.tipNotice("删除成功");
										// refreshTreeData is asynchronous, so refreshDepartment
										// reloads first with the current codes; when the tree
										// reply arrives its first node is reselected and every
										// grid reloads again.
										refreshTreeData();
										refreshDepartment();							
									}
								}, ids);
							}
						}
					});
				}else{
					Dialog.alert(constants.tip());
				}
			}
		});
		departmentListGrid.addHeader(ClientUtils.createRefreshItem(new IClickEventListener() {
			@Override
			public void onClick() {
				refreshDepartment();
			}
		}));
		if(Authorization.accredit(departmentAddBtnAuth)){
			departmentListGrid.addHeader(addButton);
		}
		if(Authorization.accredit(departmentDeleteBtnAuth)){
			departmentListGrid.addHeader(deleteButton);
		}
		return vy;
	}
	
	/*
	 * 机构tab页布局
	 */
	private VerticalPanel createOrgLayout() {
		// Builds the organisation tab and assigns orgSearchForm and orgListGrid.
		VerticalPanel vy = new VerticalPanel();
		vy.setWidth("100%");
		vy.setHeight("100%");
		//机构查询表单
		orgSearchForm = new KylinForm();
		orgSearchForm.setField(uTmAdpOrg.OrgCode(),uTmAdpOrg.OrgName());
		orgSearchForm.addButton(ClientUtils.createSearchButton(new IClickEventListener(){
			@Override
			public void onClick() {
				refreshOrg();
			}
		}));
		vy.add(orgSearchForm);
		//机构View
		orgListGrid = new KylinGrid();
		orgListGrid.setWidth("100%");
		orgListGrid.setHeight("100%");
		orgListGrid.getSetting().delayLoad(true);
		// Shares the servlet with the department grid; refreshOrg sends orgType org.
		orgListGrid.loadDataFromUrl("rpc/orgServlet/fetchOrgList");
		orgListGrid.setColumns
				(uTmAdpOrg.OrgCode().setColumnWidth(108),
				 uTmAdpOrg.OrgName().setColumnWidth(108),
				 uTmAdpOrg.OrgType().setColumnWidth(108).columnRender(new IColumnRenderFunctionListener() {
					
					@Override
					public String render(MapData rowdata, int rowindex, String value,
							EventObjectHandler column) {
						if(orgData != null){
							return orgData.getString(value);
						}
						return value;
					}
				}),
				 uTmAdpOrg.OrgSequence().setColumnWidth(108),
				 uTmAdpOrg.LastModifyPerson().setColumnWidth(108),
				 uTmAdpOrg.LastModifyTime(),
				 uTmAdpOrg.Status().setColumnWidth(50).columnRender());
		//编辑
		if(Authorization.accredit(orgEditBtnAuth)){
			orgListGrid.addDblClickListener(new IDblClickRowEventListener(){
				@Override
				public void onDblClickRow(MapData data, String rowid,EventObjectHandler row) {
					Integer id = data.getInteger("id");
					// Same shared edit window as the department tab, given the organisation grid
					// instead.
					orgEditWindow.setId(id,orgListGrid,OrgPage.this);
					orgEditWindow.show();
				}
				
			});
		}
		
		//添加
		final ToolBarItem addButton = ClientUtils.createAddItem(new IClickEventListener() {
			@Override
			public void onClick() {
				JSONValue record = orgTree.getSelectedNodes().get(0);
				if(record!=null){
					// The add window receives the selected tree node, the unit type org, this grid
					// and the page.
					orgAddWindow.setOrgPathAndParentOrgCode(record,"org",orgListGrid,OrgPage.this);
					orgAddWindow.show();
				}else{
					Dialog.alert(constants.information());
				}
			}
		});
		//删除
		final ToolBarItem deleteButton = ClientUtils.createDeleteItem(new IClickEventListener() {
			@Override
			public void onClick() {
				ListData listData= orgListGrid.getGrid().getSelectedRows().asListData();
				final List<Integer> ids = new ArrayList<Integer>();
				for (int i = 0; i < listData.size(); i++) {
					MapData mapData = listData.get(i).asMapData();
					ids.add(mapData.getInteger("id"));
				}	
				if(ids.size()>0){
					Dialog.confirm("是否确认要删除？", "提示",new ConfirmCallbackFunction() {
						@Override
						public void corfimCallback(boolean value) {
							if (value) {
								RPC.ajax("rpc/orgServlet/deleteOrg", new RpcCallback<Data>() {
									@Override
									public void onSuccess(Data result) {
										// Only the text true counts as success; any other reply
										// means the organisation still has child records and
										// nothing is refreshed.
										if(result.toString().equals("true")){
											Dialog.tipNotice("删除成功");
											// The tree is reloaded because the removed
											// organisation also appears as a tree node.
											refreshTreeData();
											refreshOrg();
										}else{
											Dialog.alert("请先删除该机构下的子信息");
										}
									}
								}, ids);
							}
						}
					});
				}else{
					Dialog.alert(constants.tip());
				}
			}
		});
		orgListGrid.addHeader(ClientUtils.createRefreshItem(new IClickEventListener() {
			@Override
			public void onClick() {
				refreshOrg();
			}
		}));
		if(Authorization.accredit(orgAddBtnAuth)){
			orgListGrid.addHeader(addButton);
		}
		if(Authorization.accredit(orgDeleteBtnAuth)){
			orgListGrid.addHeader(deleteButton);
		}
		// Unlike the other layouts, the grid is added to the panel only after its header items are
		// attached.
		vy.add(orgListGrid);
		return vy;
	}
	
	/**
	 * This clears the search forms of the granted tabs, then loads the code lists, then reloads
	 * the tree, which in turn refreshes the grids.
	 */
	@Override
	public void refresh() {
		// Forms of tabs that were not granted are null and are skipped.
		for (KylinForm form : new KylinForm[] {orgSearchForm, positionSearchForm, departmentSearchForm, userSearchForm}) {
			if (form != null) {
				form.getUi().clear();
			}
		}
		// Both code lists are requested in one call, but only positionType is kept here.
		List<String> codeList = new ArrayList<String>();
		codeList.add("status");
		codeList.add("positionType");
		//获取status和positionType字典表数据
		RPC.ajax("rpc/codeSelectOptionUtilsServlet/getCodesMapByCodeTypeList", new RpcCallback<Data>() {
			@Override
			public void onSuccess(Data result) {
				// The tree reload waits for the dictionary, so position types can be translated
				// before selectTreeNode loads the grids.
				pTypeData = result.asMapData().getData("positionType").asMapData();
				refreshTreeData();
			}
		}, codeList);
	}
	
	/**
	 * Rebuilds the tree from the servlet's reply. If at least one node comes back, the first is
	 * expanded and selected and passed to selectTreeNode; with an empty reply nothing is selected
	 * and the grids keep their previous parameters.
	 */
	private void refreshTreeData(){
		RPC.ajax("rpc/orgServlet/getOrgListAsync", new RpcCallback<Data>() {
			@Override
			public void onSuccess(Data result) {
				if(result!=null){
					orgTree.refresh(result.asListData());
					JSONArray nodes = orgTree.getNodes();
				    JSONValue node = null;
				    if(nodes.size() != 0){
				    	node = nodes.get(0);
					    // The node's JSON text is what expandNode and selectNode receive to
					    // identify the node.
					    orgTree.expandNode(node.toString(), true, false, true, true);
					    orgTree.selectNode(node.toString(), false);
					    selectTreeNode(node.isObject());
				    }
				}
			}
		});
	}
	
	private void refreshUser(){
		// A null code is not sent, so the grid keeps whatever value that parameter held from an
		// earlier call.
		if(orgCode!=null){
			userListGrid.getGrid().setParm("parentOrgCode", orgCode);
		}
		if(rootOrgCode!=null){
			userListGrid.getGrid().setParm(ORG_ROOT_CODE, rootOrgCode);
		}
		userListGrid.loadData(userSearchForm);
	}
	
	private void refreshOrg(){
		// The root-code parameter is cleared first, so for the node whose orgCode is root the
		// query carries no root filter; for example, orgCode root sends parentOrgCode=root and
		// orgType=org only, while any other node also sends rootOrgCode.
		orgListGrid.getGrid().setParm(ORG_ROOT_CODE, (String)null);
		if (!"root".equals(orgCode)){
			orgListGrid.getGrid().setParm(ORG_ROOT_CODE, rootOrgCode);
		}
		orgListGrid.getGrid().setParm("parentOrgCode", orgCode);
		orgListGrid.getGrid().setParm("orgType", "org");
		orgListGrid.loadData(orgSearchForm);
	}
	
	private void refreshDepartment(){
		// All three parameters are set on every call, including null codes before any node has
		// been selected.
		departmentListGrid.getGrid().setParm("parentOrgCode", orgCode);
		departmentListGrid.getGrid().setParm("orgType", "department");
		departmentListGrid.getGrid().setParm(ORG_ROOT_CODE, rootOrgCode);
		departmentListGrid.loadData(departmentSearchForm);
	}
	
	private void refreshPosition(){
		// Positions are filtered by parent and root code, with no type parameter.
		positionListGrid.getGrid().setParm("parentOrgCode", orgCode);
		positionListGrid.getGrid().setParm(ORG_ROOT_CODE, rootOrgCode);
		positionListGrid.loadData(positionSearchForm);
	}
	
	private void exportFile(String orgCodes){
		// The pipe-joined codes are sent as the single form field orgCodes to the export servlet.
		Map<String,String> map = new HashMap<String,String>();
		map.put("orgCodes", orgCodes);
		FormPanel form = servletDownload.urlDirecter("orgAndUserExportServlet", map, new FormPanelCompleteInter(){
			@Override
			public void addSubmitCompleteHandler(FormPanel.SubmitCompleteEvent event) {
			}
		});
		// The form built by the download helper is added to the root panel before submit(), and
		// the completion handler does nothing.
		RootPanel.get().add(form);
		form.submit();
	}
}

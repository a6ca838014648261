/*
 * A page that shows code types as a tree on the left and, on the right, the code entries of the
 * selected type in a searchable grid. Clicking a tree node, or the automatic selection of the
 * first node after the tree loads, sets org and codeType on the grid and loads it from
 * getValuesAsCriteria. Add, delete and double-click edit are wired only when the user holds the
 * matching resource unit. Add and edit pass the current type, the grid and the search form to the
 * injected dialogs, which reload the grid after saving. refresh fetches the status label map once
 * and reloads the tree each time.
 */
package cn.valbetor.web.gwt.code.client.pages.code;

import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ark.client.ui.ClientUtils;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.ark.client.ui.KylinGrid;
import cn.valbetor.web.gwt.code.client.i18n.CodeConstants;
import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.authority.Authorization;
import cn.valbetor.web.gwt.core.client.authority.ResourceUnit;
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
import cn.valbetor.web.gwt.ui.grid.client.listener.IColumnRenderFunctionListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IDblClickRowEventListener;
import cn.valbetor.web.gwt.ui.tree.client.Tree;
import cn.valbetor.web.gwt.ui.tree.client.TreeSetting;
import cn.valbetor.web.gwt.ui.tree.client.listener.ITreeClickEventListener;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpCode;

import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONValue;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.HasAlignment;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.ScrollPanel;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class CodePage extends Page {
	@Inject
	private CodeConstants constants = GWT.create(CodeConstants.class);
	@Inject
	private CodeEditWindow codeEditWindow;
	@Inject
	private CodeAddWindow codeAddWindow;

	@Inject
	private UTmAdpCode uTmAdpCode;

	private KylinGrid grid;
	private KylinForm form;
	private Tree tree = null;

	private static final String TYPE_CODE = "typeCode";
	private static final String ORG = "org";
	private ResourceUnit deleteBtnAuth = new ResourceUnit(this, "deleteBtnAuth");
	private ResourceUnit addBtnAuth = new ResourceUnit(this, "addBtnAuth");
	private ResourceUnit editBtnAuth = new ResourceUnit(this, "editBtnAuth");
	private Data statusData;
	private TextColumnHelper codeName;
	@SuppressWarnings("rawtypes")
	@Override
	public IsWidget createPage() {
		HorizontalPanel hPanel = new HorizontalPanel();
		hPanel.setWidth("100%");
		hPanel.setHorizontalAlignment(HasAlignment.ALIGN_LEFT);
		tree = new Tree();
		TreeSetting setting = tree.getSetting();
		setting.check.enable = true;
		setting.check.chkboxType.y = "ps";
		setting.check.chkboxType.n = "s";
		// Nodes arrive as a flat list linked by typeCode and parentCode; a node whose parentCode
		// is the string "null" is a root.
		setting.data.simpleData.enable = true;
		setting.data.simpleData.idKey = "typeCode";
		setting.data.simpleData.pIdKey = "parentCode";
		setting.data.simpleData.rootPId = "null";
		// Node labels use typeNameCn under the zh_CN locale and typeName under every other locale.
		if ("zh_CN".equals(LocaleInfo.getCurrentLocale().getLocaleName())) {
			setting.data.key.name = "typeNameCn";
		} else {
			setting.data.key.name = "typeName";
		}
		setting.callback.onClick = new ITreeClickEventListener() {
			@Override
			public void onClick(EventObjectHandler event, String treeId, MapData treeNode, int clickFlag) {
				// The search form is emptied together with the removed code, name and nameCn
				// parameters, so a newly chosen type starts without the previous filters.
				form.getUi().clear();
				// 获取当前节点的typeCode和org，传递到查询
				String typeCode = treeNode.getString(TYPE_CODE);
				String org = treeNode.getString(ORG);
				grid.getGrid().setParm(ORG, org);
				grid.getGrid().setParm("codeType", typeCode);
				// 清空上次查询条件
				grid.getGrid().removeParm("code");
				grid.getGrid().removeParm("name");
				grid.getGrid().removeParm("nameCn");
				grid.loadDataFromUrl("rpc/codeServer/getValuesAsCriteria");
			}
		};
		VerticalPanel verticalPanel = new VerticalPanel();
		grid = new KylinGrid();
		verticalPanel.setWidth("100%");
		verticalPanel.setHorizontalAlignment(HasAlignment.ALIGN_LEFT);
		form = new KylinForm();
		form.setWidth("100%");
		// codeName picks the localized name field once, and the same helper is reused for the
		// search form and for the grid column.
		if ("zh_CN".equals(LocaleInfo.getCurrentLocale().getLocaleName())) {
			codeName = uTmAdpCode.NameCn();
		} else {
			codeName = uTmAdpCode.Name();
		}
		form.setField(uTmAdpCode.Code(), codeName);
		form.setCol(2);
		// 查询按钮
		form.addButton(ClientUtils.createSearchButton(new IClickEventListener() {
			@Override
			public void onClick() {
				grid.loadData(form);
			}
		}));
		grid = new KylinGrid();
		grid.setHeight("98%");
		grid.setWidth("98%");
		// 加载数据
		grid.loadDataFromUrl("rpc/codeServer/getValuesAsCriteria");
		// The first actual load comes from setSelected, which loads the first tree node once the
		// tree data has arrived.
		grid.getSetting().delayLoad(true);
		// 刷新按钮
		grid.setHeader(ClientUtils.createRefreshItem(new IClickEventListener() {
			@Override
			public void onClick() {
				grid.loadData(form);
			}
		}));
		if (Authorization.accredit(addBtnAuth)) {
			grid.setHeader(ClientUtils.createAddItem(new IClickEventListener() {
				@Override
				public void onClick() {
					// 判断用户在没有选择字典类型的情况下新增
					JSONArray nodes = (tree.getSelectedNodes());
					JSONValue node = null;
					if (nodes.size() != 0) {
						node = nodes.get(0);
					} else {
						Dialog.alert(constants.message());
						return;
					}
					// The node must carry typeCode and org as JSON strings; otherwise isString()
					// returns null and this line throws.
					String typeCode = node.isObject().get("typeCode").isString().stringValue();
					String org = node.isObject().get("org").isString().stringValue();
					codeAddWindow.setData(typeCode, org, grid);
					codeAddWindow.show();
				}
			}));
		}
		// 批量删除
		if (Authorization.accredit(deleteBtnAuth)) {
			grid.setHeader(ClientUtils.createDeleteItem(new IClickEventListener() {
				@Override
				public void onClick() {
					deleteCode();
				}
			}));
		}
		grid.setColumns(uTmAdpCode.Code(), codeName, uTmAdpCode.CodeIndex(), uTmAdpCode.LastModifyPerson(),
				uTmAdpCode.LastModifyTime(), uTmAdpCode.Status()
						.columnRender(new IColumnRenderFunctionListener() {
							@Override
							public String render(MapData rowdata, int rowindex, String value, EventObjectHandler column) {
								// Shows status labels from the map loaded in refresh. If that call
								// has not returned yet, statusData is null and the raw value is shown.
								if (statusData == null) {
									return value;
								}
								// Maps the raw status value to its label; a value that is missing
								// from the map renders as null.
								return (String) statusData.asMapData().toMap().get(value);
							}
						}));
		// 双击该行进入编辑界面
		if (Authorization.accredit(editBtnAuth)) {
			grid.addDblClickListener(new IDblClickRowEventListener() {
				@Override
				public void onDblClickRow(MapData data, String rowid, EventObjectHandler row) {
					//只能修改当前用户所属机构的字典
					String currentOrg = (String) Flat.get().getContext().getCurrentUser().getProps().get("org");
					if(currentOrg.equals(data.asMapData().getString("org"))){
						Integer id = data.getInteger(CodeEditWindow.ID);
						codeEditWindow.setId(id, grid, form);
						codeEditWindow.show();
					}else{
						Dialog.alert("请不要修改系统字典");
					}
				}
			});
		}
		ScrollPanel scrollPanel = new ScrollPanel();
		scrollPanel.setWidth("200px");
		// The tree column height follows the browser window height at the moment the page is
		// built, minus 114 px.
		scrollPanel.setHeight(Window.getClientHeight() - 114 + "px");
		scrollPanel.add(tree);
		hPanel.add(scrollPanel);
		hPanel.setCellWidth(scrollPanel, "200px");
		verticalPanel.add(form);
		verticalPanel.add(grid);
		hPanel.add(verticalPanel);
		return hPanel;
	}

	/**
	 * Shows an alert when no row is selected; otherwise it asks for confirmation and only then
	 * sends the ids of all selected rows in one deleteCode call.
	 */
	public void deleteCode() {
		// 判断选择了需要操作的数据，进行后续操作
		if (grid.getGrid().getSelectedRows().size() <= 0) {
			Dialog.alert("请选择您需要删除的字典类型");
		} else {
			Dialog.confirm("是否确认要删除？", "提示", new ConfirmCallbackFunction() {

				@Override
				public void corfimCallback(boolean value) {
					if (value) {
						List<Integer> keys = new ArrayList<Integer>();
						ListData listData = grid.getGrid().getSelectedRows();
						for (int i = 0; i < listData.size(); i++) {
							// Example: selecting the rows with ids 3 and 7 sends keys [3, 7].
							keys.add(listData.get(i).asMapData().getInteger("id"));
						}
						RPC.ajax("rpc/codeServer/deleteCode", new RpcCallback<Data>() {

							@Override
							public void onSuccess(Data result) {
									Dialog.alertSuccess("删除成功！", "提示");
									// Reloads through the search form, so the current search
									// values still apply after the delete.
									grid.loadData(form);
							}
						}, keys);
					}
				}
			});
			
		}
	}

	@Override
	public void refresh() {
		// The status map is requested only while statusData is null, so one successful call serves
		// all later refreshes; until it returns, the Status column shows raw values.
		if (statusData == null) {
			RPC.ajax("rpc/codeSelectOptionUtilsServlet/getCodeMapByCodeType", new RpcCallback<Data>() {
				@Override
				public void onSuccess(Data result) {
					statusData = result;
				}
			}, "status");
		}
		refreshData();
		form.getUi().clear();
	}

	private void refreshData() {
		RPC.ajax("rpc/codeServer/getCodeTypeList", new RpcCallback<Data>() {
			@Override
			public void onSuccess(Data result) {
				// Once the tree holds the new list, setSelected selects the first node and loads
				// its entries into the grid.
				tree.setData(result.asListData());
				tree.refresh(result.asListData());
				setSelected();
			}
		});
	}

	/**
	 * Does the same work as the tree click handler but reads the node from JSON, with the same
	 * requirement that typeCode and org be strings.
	 */
	private void refreshGrid(JSONValue treeNode) {
		String typeCode = treeNode.isObject().get("typeCode").isString().stringValue();
		String org = treeNode.isObject().get("org").isString().stringValue();
		grid.getGrid().setParm(ORG, org);
		grid.getGrid().setParm("codeType", typeCode);
		// 清空上次查询条件
		grid.getGrid().removeParm("code");
		grid.getGrid().removeParm("name");
		grid.getGrid().removeParm("nameCn");
		grid.loadDataFromUrl("rpc/codeServer/getValuesAsCriteria");
	}

	/**
	 * Picks the first entry of getNodes(); when the tree is empty nothing is selected and the grid
	 * keeps its previous data.
	 */
	private void setSelected() {
		JSONArray nodes = tree.getNodes();
		JSONValue node = null;
		if (nodes.size() != 0) {
			node = nodes.get(0);
			tree.selectNode(node.toString(), false);
			refreshGrid(node);
		}
	}
}

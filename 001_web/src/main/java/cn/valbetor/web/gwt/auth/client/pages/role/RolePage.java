/*
 * Builds the role management page: a search form over role code and a locale-dependent role name,
 * above a grid of roles whose toolbar offers refresh, add, delete and a resource-linking window.
 * The add, edit and delete actions are shown only when Authorization grants them. The grid and
 * form are shared fields, so each toolbar action reloads the grid with the current form criteria.
 * refresh must run after createPage, because it clears the form and loads the grid; it first
 * fetches the status code map once and caches it in statusData, which the status column renderer
 * reads to turn stored codes into labels.
 */
package cn.valbetor.web.gwt.auth.client.pages.role;

import cn.valbetor.web.gwt.ark.client.helper.ColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ark.client.ui.ClientUtils;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.ark.client.ui.KylinGrid;
import cn.valbetor.web.gwt.auth.client.i18n.RoleConstants;
import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.authority.Authorization;
import cn.valbetor.web.gwt.core.client.authority.ResourceUnit;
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
import cn.valbetor.web.gwt.ui.grid.client.listener.IColumnRenderFunctionListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IDblClickRowEventListener;
import cn.valbetor.web.gwt.ui.toolbar.client.ToolBarItem;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpRole;

import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class RolePage extends Page{
	@Inject
	private UTmAdpRole uTmAdpRole;
	@Inject
	private RoleConstants constants;
	//关联资源window
	@Inject 
	private RelateResWindow relateResWindow;
	/**
	 * Replaced by a new instance in createPage; the listeners created there read this field when
	 * they fire, so they act on whichever grid it holds at that moment.
	 */
	private KylinGrid grid = new KylinGrid();
	/**
	 * Named resource checked by Authorization.accredit before the delete button is put on the
	 * toolbar.
	 */
	private ResourceUnit deleteBtnAuth = new ResourceUnit(this, "deleteBtnAuth");	
	private KylinForm form;
	private TextColumnHelper roleName;
	/**
	 * Code-to-label map for the status column; null until the first refresh fetches it, then
	 * reused by later refreshes.
	 */
	private Data statusData;

	@Override
	public IsWidget createPage() {
		//搜索部分
		VerticalPanel panel=new VerticalPanel();
		panel.setWidth("100%");
		panel.setHorizontalAlignment(VerticalPanel.ALIGN_CENTER);
		form = new KylinForm();
		form.setWidth("98%");
		// Only the exact zh_CN locale shows the Chinese role name; every other locale, including
		// other zh variants, uses the default name. The same helper serves both the form field and
		// the grid column.
		if("zh_CN".equals(LocaleInfo.getCurrentLocale().getLocaleName())){
			roleName = uTmAdpRole.RoleNameCn();		
		}else{
			roleName = uTmAdpRole.RoleName();
		}
		form.setField(uTmAdpRole.RoleCode(),roleName);
		form.setCol(3);
		form.addButton(ClientUtils.createSearchButton(new IClickEventListener() {
			@Override
			public void onClick() {
				grid.loadData(form);
			}
		}));
		//创建数据列表
		grid =new KylinGrid();
		grid.setWidth("98%");
		grid.setHeight("98%");
		//刷新
		grid.setHeader(ClientUtils.createRefreshItem(new IClickEventListener() {
			@Override
			public void onClick() {
				grid.loadData(form);
				
			}
		}));
		//双击变为编辑页面
		//生成跳转路由
		if (Authorization.accredit(RoleEditPage.class)) {
		// Double-clicking a row opens RoleEditPage, passing the row's id as the "id" parameter on
		// the current token.
		grid.addDblClickListener(new IDblClickRowEventListener() {			
			@Override
			public void onDblClickRow(MapData data, String rowid, EventObjectHandler row) {
				Integer id = data.getInteger("id");
				Token token = Flat.get().getCurrentToken();
				token.addParam("id", id);
				token.directPage(RoleEditPage.class);
				Flat.get().goTo(token);
			}
		});
		}
		//点击新增按钮,跳转到新增界面
		if (Authorization.accredit(RoleAddPage.class)) {
		// Reuses the current token but points it at RoleAddPage, adding no parameters.
		grid.setHeader(ClientUtils.createAddItem(new IClickEventListener() {
			@Override
			public void onClick() {
				Token token = Flat.get().getCurrentToken();
				token.directPage(RoleAddPage.class);
				Flat.get().goTo(token);
				
			}
		}));
		}
		//创建删除按钮，绑定删除功能
		ToolBarItem deleteButton = ClientUtils.createDeleteItem(new IClickEventListener() {
			@Override
			public void onClick() {
				    deleteRoles();
			}
		});
		// The delete button is added only when the deleteBtnAuth resource is granted.
		if (Authorization.accredit(deleteButton, deleteBtnAuth)) {
			grid.setHeader(deleteButton);
		}
		//关联资源
		grid.setHeader(new ToolBarItem("关联资源").img("skins/icons/settings.gif").click(new IClickEventListener() {		
			@Override
			public void onClick() {				
				ListData records = grid.getGrid().getSelectedRows();				
				// Linking resources needs exactly one selected row; zero or several rows show the
				// constants message instead.
				if(records !=null && records.size() ==1){					
					// The window is keyed by the role's code and org, not by its numeric id.
					String roleCode = records.get(0).asMapData().getString("roleCode");
					String org = records.get(0).asMapData().getString("org");
					relateResWindow.setResCode(roleCode, org);
					relateResWindow.show();
				} else {
					Dialog.alert(constants.message());
				}				
			}
		}));
		grid.setColumns(uTmAdpRole.RoleCode(), roleName, uTmAdpRole.Org(),
				        uTmAdpRole.LastModifierId(), uTmAdpRole.LastModifiedDatetime(),
				        (ColumnHelper)uTmAdpRole.Status().columnRender(new IColumnRenderFunctionListener() {
							@Override
							public String render(MapData rowdata, int rowindex,
									String value, EventObjectHandler column) {
								// Looks up the cell's raw status code in the cached map, so a code
								// missing from the map renders as null. This relies on refresh
								// having filled statusData before rows are rendered.
								return (String) statusData.asMapData().toMap().get(value);
							}
				        }));
		
		panel.add(form);
		panel.add(grid);
		return panel;
	}

	/**
	 * Deletes every selected role after the user confirms: collects each selected row's id, sends
	 * the list to rpc/roleServer/deleteRole, and on success shows a notice and reloads the grid
	 * with the form criteria. With no row selected it only shows an alert.
	 */
	public void deleteRoles() {

		if (grid.getGrid().getSelectedRows().size() <= 0) {
			Dialog.alert("请选择您需要删除的角色");
		} else {
			Dialog.confirm("是否确认要删除？", "提示", new ConfirmCallbackFunction() {
				@Override
				public void corfimCallback(boolean value) {
					if (value) {
						List<Integer> keys = new ArrayList<Integer>();
						// The selection is read again once the user confirms, rather than being
						// captured before the dialog opened.
						ListData listData = grid.getGrid().getSelectedRows();
						for (int i = 0; i < listData.size(); i++) {
							keys.add(listData.get(i).asMapData()
									.getInteger("id"));
						}
						RPC.ajax("rpc/roleServer/deleteRole",
								new RpcCallback<Data>() {
									@Override
									public void onSuccess(Data result) {
										Dialog.tipNotice("删除成功！");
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
		// Only the first refresh makes the code-map request; the grid reload waits for that
		// response so the status renderer has its map.
		if (statusData == null) {
			RPC.ajax("rpc/codeSelectOptionUtilsServlet/getCodeMapByCodeType", new RpcCallback<Data>() {
				public void onSuccess(Data result) {
					statusData = result;
					refreshGrid();
				}
			}, "status");
		}else {
			refreshGrid();
		}
	}
	private void refreshGrid() {
		// Clears the search fields before reloading from the fixed roles URL, which is called
		// without the form.
		form.getUi().clear();
		grid.loadDataFromUrl("rpc/roleServer/fetchRoles");
	}
}

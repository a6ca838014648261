/*
 * Lists resources in a tree grid, with a search form and toolbar actions that open the add and
 * edit pages, delete selected rows and set an icon. createPage builds the form and grid once.
 * refresh reloads the belongSys options on each visit and, unless the static flag is 1, reloads
 * the grid through refreshData. The add and edit pages set flag before navigating back here: 0
 * after a save so the grid reloads, 1 after a cancel so the current rows are kept once and the
 * flag returns to 0. Double-click editing, the add entry and the delete button are added only when
 * Authorization grants them.
 */
package cn.valbetor.web.gwt.auth.client.pages.resource;

import cn.valbetor.web.common.def.enums.ResStatus;
import cn.valbetor.web.gwt.ark.client.helper.SelectItem;
import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ark.client.ui.ClientUtils;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.ark.client.ui.KylinGrid;
import cn.valbetor.web.gwt.auth.client.i18n.ResConstants;
import cn.valbetor.web.gwt.code.client.common.CodeSelectOptionUtils;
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
import cn.valbetor.web.gwt.utils.StringUtils;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpResource;

import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.user.client.ui.HasAlignment;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class ResourcePage extends Page {
	/**
	 * Shared with the add and edit pages; only the value 1 has an effect, and refresh resets it to
	 * 0 after honouring it.
	 */
	public static int flag = 0;
	
	@Inject
	private UTmAdpResource uTmAdpResource;
	@Inject
	private ResConstants resConstants;
	@Inject
	private SetResIconWindow setResIconWindow;
	
	private KylinGrid grid;
	private KylinForm form;

	//资源权限控制
	private ResourceUnit deleteBtnAuth = new ResourceUnit(this, "deleteBtnAuth");

	@Override
	public IsWidget createPage() {
		VerticalPanel panel = new VerticalPanel();
		panel.setWidth("100%");
		panel.setHorizontalAlignment(HasAlignment.ALIGN_CENTER);

		form = new KylinForm();
		form.setWidth("98%");
		TextColumnHelper resNameFormItem;
		// In the zh_CN locale the name uses resNameCn, otherwise resName; the one helper serves as
		// both search field and grid column, so both show the same field.
		if ("zh_CN".equals(LocaleInfo.getCurrentLocale().getLocaleName())) {
			resNameFormItem = new TextColumnHelper("resNameCn",
					resConstants.resName(), 64);
		} else {
			resNameFormItem = new TextColumnHelper("resName",
					resConstants.resName(), 64);
		}

		// These fields' values are the criteria refreshData sends, so a search is a reload
		// filtered by this form.
		form.setField(uTmAdpResource.ResCode(), resNameFormItem, uTmAdpResource.BelongSys().asSelectItem());
		form.setCol(3);
		form.addButton(ClientUtils.createSearchButton(new IClickEventListener() {

			@Override
			public void onClick() {
				refreshData();
			}
		}));

		grid = new KylinGrid();

		grid.setWidth("98%");
		grid.setHeight("98%");

		// 设置标准刷新按钮，如果不需要可以不执行此段代码
		grid.setHeader(ClientUtils.createRefreshItem(new IClickEventListener() {

			@Override
			public void onClick() {
				refreshData();
			}
		}));
		grid.setColumns(uTmAdpResource.ResCode().setColumnWidth(300),
						resNameFormItem.setColumnWidth(150),
						uTmAdpResource.ResParent().setColumnWidth(150), 
						uTmAdpResource.ResSequence().setColumnWidth(50),
						uTmAdpResource.ResType().columnRender().setColumnWidth(70),
						uTmAdpResource.LastModifierId().setColumnWidth(75),
						uTmAdpResource.LastModifiedDatetime().setColumnWidth(120),
						uTmAdpResource.Status().setColumnWidth(60).columnRender(new IColumnRenderFunctionListener() {
							
							@Override
							public String render(MapData rowdata, int rowindex,
									String value, EventObjectHandler column) {
								// A blank status shows as an empty cell; otherwise the stored
								// value is looked up as a ResStatus constant name and its display
								// name is shown.
								if(StringUtils.isNotBlank(value))
								{
									return ResStatus.valueOf(value).getDisplayName();
								}								
								return "";
							}
						}),
						uTmAdpResource.BelongSys());

		
		
		//双击事件
		if (Authorization.accredit(ResourceEditPage.class)) {
		// Added only when the user may open the edit page; it copies the row's id into the token
		// under ResourceEditPage.ID, which that page reads in refresh.
		grid.addDblClickListener(new IDblClickRowEventListener() {
			@Override
			public void onDblClickRow(MapData data, String rowid,
					EventObjectHandler row) {
				Integer id = data.getInteger(ResourceEditPage.ID);
				Token token = Flat.get().getCurrentToken();
				token.addParam(ResourceEditPage.ID, id);
				token.directPage(ResourceEditPage.class);
				Flat.get().goTo(token);
			}
		});
		}
		//新增按钮需要权限
		if (Authorization.accredit(ResourceAddPage.class)) {
		// The add entry is added to the header only when the user may open the add page.
		grid.setHeader(ClientUtils.createAddItem(new IClickEventListener() {
			@Override
			public void onClick() {
				Token token = Flat.get().getCurrentToken();
				token.directPage(ResourceAddPage.class);
				Flat.get().goTo(token);
			}
		}));
		}

		// 设置删除按钮,设置权限，若无权限将看不到删除按钮
		ToolBarItem deleteButton = ClientUtils
				.createDeleteItem(new IClickEventListener() {
			@Override
			public void onClick() {
				deleteRes();
			}
		});
		// 对删除按钮授权
		if (Authorization.accredit(deleteButton, deleteBtnAuth)) {
			// Without delete rights the button is built but never added to the header.
			grid.setHeader(deleteButton);
		}
		// 设置图标: upload the icon of the one selected resource
		grid.setHeader(new ToolBarItem(resConstants.setResIcon()).img("skins/icons/settings.gif").click(new IClickEventListener() {
			@Override
			public void onClick() {
				// Exactly one selected row is needed; none or several show the message instead of
				// opening the window.
				ListData records = grid.getGrid().getSelectedRows();
				if (records != null && records.size() == 1) {
					setResIconWindow.setId(String.valueOf(records.get(0).asMapData().getInteger("id")));
					setResIconWindow.show();
				} else {
					Dialog.alert(resConstants.message());
				}
			}
		}));

		// Makes the grid a tree built from the resCode and resParent fields, collapsed at first
		// and without paging.
		grid.toTreeGrid("resCode", "resParent");
		grid.getTreeSetting().isExpand(false);
		grid.getSetting().usePager(false);
		
		
		panel.add(form);
		panel.add(grid);
		return panel;
	}

	// 删除选中的资源
	private void deleteRes() {
		// An empty selection only warns; otherwise the user must confirm before anything is sent.
		if (grid.getGrid().getSelectedRows().size() <= 0) {
			Dialog.alert("请选择您需要删除的资源");
		} else {
			Dialog.confirm("是否确认要删除？", "提示",
					new ConfirmCallbackFunction() {

				@Override
				public void corfimCallback(boolean value) {
					if (value) {
						// Collects the id of every selected row, so several resources are deleted
						// in one deleteResManage call; on success the grid is reloaded.
						List<Integer> keys = new ArrayList<Integer>();
						ListData listData = grid.getGrid().getSelectedRows();
						for (int i = 0; i < listData.size(); i++) {

							keys.add(listData.get(i).asMapData()
									.getInteger("id"));
						}
						RPC.ajax("rpc/resourceServlet/deleteResManage",
								new RpcCallback<Data>() {

							@Override
							public void onSuccess(Data result) {
								Dialog.tipNotice("删除成功！");
								refreshData();
							}
						}, keys);

					}
				}
			});
		}
	}

	@Override
	public void refresh() {
		CodeSelectOptionUtils.initCodeSelectItem(form, "belongSys", "SystemCode", SelectItem.SelectType.KEY);
		// Reloads unless an add or edit page was cancelled; in that case the current rows stay and
		// the flag goes back to 0, so the next visit reloads.
		if (flag!= 1) {
			refreshData();
			
		}else {
			flag=0;
		}

	}

	private void refreshData() {
		// Sends the search form's current values to getAllResource and replaces the grid contents
		// with the result; search, the refresh header, delete and refresh all use it.
		RPC.ajax("rpc/resourceServlet/getAllResource",
				new RpcCallback<Data>() {

			@Override
			public void onSuccess(Data result) {
				grid.loadData(result);
			}
		}, form.getSubmitData());
	}
	

	
}

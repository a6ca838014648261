/*
 * Shows the searchable list of code types and the entry points for adding, editing and deleting
 * them. createPage builds a search form and a grid whose load is delayed. refresh first fetches a
 * map from parent code values to display text and stores it in parentCodeData. Only then does it
 * load the grid, so the parent column renderer can read the map. The add and delete header items
 * and the double-click editor are added only when authorized. Navigation reuses the current token,
 * pointing it at the add or edit page and passing the row id as a parameter for editing.
 */
package cn.valbetor.web.gwt.code.client.pages.codetype;

import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ark.client.ui.ClientUtils;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.ark.client.ui.KylinGrid;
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
import cn.valbetor.web.infrastructure.client.ui.UTmAdpCodeType;

import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.user.client.ui.HasAlignment;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class CodeTypePage extends Page {
	public static int flag = 0;
	@Inject
	private UTmAdpCodeType uTmCodeType;

	private KylinGrid grid;
	private KylinForm form;
	/**
	 * Permission unit checked in createPage to decide whether the delete header item is shown.
	 */
	private ResourceUnit deleteBtnAuth = new ResourceUnit(this, "deleteBtnAuth");
	/**
	 * Maps parent code values to display text for the grid column; loaded on each refresh.
	 */
	private Data parentCodeData;

	@Override
	public IsWidget createPage() {
		grid = new KylinGrid();
		
		VerticalPanel verticalPanel = new VerticalPanel();
		verticalPanel.setWidth("100%");
		verticalPanel.setHorizontalAlignment(HasAlignment.ALIGN_CENTER);
		
		// 查询表单.
		form = new KylinForm();
		//动态设置中英文信息
		TextColumnHelper typeName = null;
		// Under the zh_CN locale the search form filters by the Chinese type name, otherwise by
		// the English one. The grid below always shows the Chinese name column.
		if ("zh_CN".equals(LocaleInfo.getCurrentLocale().getLocaleName())) {
			typeName = uTmCodeType.TypeNameCn();
		}else{
			typeName = uTmCodeType.TypeName();
		}
		form.setWidth("99%");
		form.setField(uTmCodeType.TypeCode(), typeName);
		form.setCol(3);

		form.addButton(ClientUtils
				.createSearchButton(new IClickEventListener() {

					@Override
					public void onClick() {
						// Search and the refresh item both reload the grid with the form's current
						// values as criteria.
						grid.loadData(form);
					}
				}));

		grid = new KylinGrid();

		grid.setHeight("99%");
		grid.setWidth("99%");
		// 刷新按钮
		grid.setHeader(ClientUtils
				.createRefreshItem(new IClickEventListener() {

					@Override
					public void onClick() {
						grid.loadData(form);
					}
				}));
		// 获取查询的数据.
		grid.loadDataFromUrl("rpc/codeTypeServlet/fetchCodeType");
		// With delayed loading, the grid's first load is the one issued in refresh, after the
		// parent code map has arrived.
		grid.getSetting().delayLoad(true);
		// 添加按钮.
		if (Authorization.accredit(CodeTypeAddPage.class)) {
			grid.setHeader(ClientUtils.createAddItem(new IClickEventListener() {

				@Override
				public void onClick() {
					Token token = Flat.get().getCurrentToken();
					token.directPage(CodeTypeAddPage.class);
					Flat.get().goTo(token);
				}
			}));
		}

		// 删除权限.
		if (Authorization.accredit(this.deleteBtnAuth)) {
			grid.setHeader(ClientUtils
					.createDeleteItem(new IClickEventListener() {

						@Override
						public void onClick() {
							deleteCodeType();
						}
					}));
		}

		// 表格.
		grid.setColumns(uTmCodeType.TypeCode(), uTmCodeType.TypeNameCn(),
				uTmCodeType.TypeIndex(),
				uTmCodeType.ParentCode().columnRender(new IColumnRenderFunctionListener() {
					
					@SuppressWarnings("unchecked")
					@Override
					public String render(MapData rowdata, int rowindex,
							String value, EventObjectHandler column) {
						// Looks up the raw parent code in the map loaded by refresh. A code
						// missing from the map yields null.
						return (String) parentCodeData.asMapData().toMap().get(value);
					}
				}), uTmCodeType.Remark());
		if (Authorization.accredit(CodeTypeEditPage.class)) {
			grid.addDblClickListener(new IDblClickRowEventListener() {

				@Override
				public void onDblClickRow(MapData data, String rowid,
						EventObjectHandler row) {
					// The user's "org" property must equal the row's "org" for the editor to open.
					// A row whose org differs only raises an alert.
					String currentOrg = (String) Flat.get().getContext().getCurrentUser().getProps().get("org");
					if(!currentOrg.equals(data.asMapData().getString("org"))){
						Dialog.alert("请不要修改系统字典");
					}else{
						// The edit page's refresh parses this parameter to load the record.
						Integer id = data.getInteger("id");
						Token token = Flat.get().getCurrentToken();
						token.addParam("id", id);
						token.directPage(CodeTypeEditPage.class);
						Flat.get().goTo(token);
					}
				}
			});
		}

		verticalPanel.add(form);
		verticalPanel.add(grid);
		return verticalPanel;
	}

	/**
	 * 删除字典.
	 */
	private void deleteCodeType() {
		// With no row selected, the user is only alerted and no request is made.
		if (grid.getGrid().getSelectedRows().size() <= 0) {
			Dialog.alert("请选择您需要删除的字典类型");
		} else {
			Dialog.confirm("是否确认要删除？", "提示",
					new ConfirmCallbackFunction() {

						@Override
						public void corfimCallback(boolean value) {
							if (value) {
								// Collects the id of every selected row so that all of them are
								// deleted in one request.
								List<Integer> keys = new ArrayList<Integer>();
								ListData listData = grid.getGrid()
										.getSelectedRows();
								for (int i = 0; i < listData.size(); i++) {
									keys.add(listData.get(i).asMapData()
											.getInteger("id"));
								}
								RPC.ajax("rpc/codeTypeServlet/deleteCodeType",
										new RpcCallback<Data>() {

											@Override
											public void onSuccess(Data result) {
												Dialog.tipNotice("删除成功！");
												// Reloads the grid from the fetch URL so the deleted
												// rows drop out of the list.
												grid.loadDataFromUrl("rpc/codeTypeServlet/fetchCodeType");
											}
										}, keys);
							}
						}
					});
		}
	}

	// 重写刷新
	@Override
	public void refresh() {
		// Each refresh loads the parent code map before the grid so the parent column can render,
		// also for types added since the last visit.
		RPC.ajax("rpc/codeTypeServlet/getParentType", new RpcCallback<Data>() {

			@Override
			public void onSuccess(Data parentTypes) {
				// The map is stored before the grid load, since the parent column render reads it
				// for every row.
				parentCodeData=parentTypes;
				grid.loadData(form);
			}
		}, "status");
	}
}

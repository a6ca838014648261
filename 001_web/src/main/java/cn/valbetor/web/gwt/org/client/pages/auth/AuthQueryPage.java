/*
 * A singleton authorization browser with a search form on top, users on the left, roles in the
 * centre and a resource tree on the right. The search button reloads the user grid. Selecting a
 * user clears the role and resource grids and fetches that user's roles. Selecting a role clears
 * the resource grid and fetches that role's resources. All grid and form fields are created in
 * createPage, so refresh can run only after createPage.
 */
package cn.valbetor.web.gwt.org.client.pages.auth;

import cn.valbetor.web.gwt.ark.client.helper.ColumnHelper;
import cn.valbetor.web.gwt.ark.client.ui.ClientUtils;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.ark.client.ui.KylinGrid;
import cn.valbetor.web.gwt.core.client.res.Page;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.ISelectRowEventListener;
import cn.valbetor.web.gwt.ui.layout.client.Layout;
import cn.valbetor.web.gwt.ui.layout.client.LayoutSetting;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpResource;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpRole;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpUser;

import com.google.gwt.dom.client.Style;
import com.google.gwt.user.client.ui.HasAlignment;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class AuthQueryPage extends Page {
	/**
	 * The injected field definitions supply both the search form fields and the grid columns.
	 */
	@Inject
	private UTmAdpUser uTmAdpUser;
	@Inject
	private UTmAdpRole uTmAdpRole;
	@Inject
	private UTmAdpResource uTmAdpResource;
	private KylinGrid userListGrid;
	private KylinGrid roleListGrid;
	private KylinGrid resourceTreeGrid;
	private KylinForm searchForm;

	@Override
	public IsWidget createPage() {
		VerticalPanel panel = new VerticalPanel();
		panel.getElement().getStyle().setWidth(100, Style.Unit.PCT);
		panel.setHorizontalAlignment(HasAlignment.ALIGN_CENTER);

		// 将三个组件放入到Ark的Layout布局当中(中间+左侧+右侧)
		LayoutSetting setting = new LayoutSetting();
		// Sizes are in pixels. The side panes can be neither collapsed nor resized, so the widths
		// set here stay fixed.
		setting
				.hasBottom(false)
				.centerBottomHeight(0)
				// 顶部导航的高
				.topHeight(80)
				// 左侧内容
				.leftWidth(300)
				// 右侧内容
				.rightWidth(450)
				// 中间内容
				.centerWidth(300).allowLeftCollapse(false).allowRightCollapse(false)
				.allowLeftResize(false).allowRightResize(false).rightTitle("资源列表").leftTitle("用户列表")
				.centerTitle("角色列表");
		Layout layout = new Layout(setting);

		layout.setWidth("99%");

		searchForm = new KylinForm();
		// Only user id and user name are searchable. Clicking search passes the whole form to the
		// user grid's loadData.
		searchForm.setField(uTmAdpUser.UserId(), uTmAdpUser.UserName());
		searchForm.setCol(3);
		searchForm.addButton(ClientUtils.createSearchButton(new IClickEventListener() {
			@Override
			public void onClick() {
				userListGrid.loadData(searchForm);
			}
		}));
		layout.getTop().add(searchForm);

		userListGrid = new KylinGrid();
		userListGrid.setWidth("100%");
		userListGrid.setHeight("100%");
		userListGrid.checkbox(false);
		userListGrid.getSetting().delayLoad(true);
		userListGrid.setColumns((ColumnHelper) uTmAdpUser.UserId().setColumnWidth(120),
				(ColumnHelper) uTmAdpUser.UserName().setColumnWidth(120));
		userListGrid.loadDataFromUrl("rpc/authQueryServlet/fetchUser");
		userListGrid.getSetting().onSelectRow(new ISelectRowEventListener() {

			@Override
			public void selectRow(MapData rowdata, String rowid, EventObjectHandler rowobj) {
				// Both dependent grids are cleared first, so rows from the previously selected
				// user never remain alongside the new user's data.
				roleListGrid.clearData();
				resourceTreeGrid.clearData();
				// The RPC receives userId and rootOrgCode from the selected row, in that order.
				final String userId = rowdata.getString("userId");
				final String org = rowdata.getString("rootOrgCode");
				RPC.ajax("rpc/authQueryServlet/fetchRole", new RpcCallback<Data>() {

					@Override
					public void onSuccess(Data result) {
						roleListGrid.loadData(result);
					}
				}, userId, org);
			}

		});
		layout.getLeft().add(userListGrid);

		roleListGrid = new KylinGrid();

		roleListGrid.setWidth("100%");
		roleListGrid.setHeight("100%");
		roleListGrid.checkbox(false);
		roleListGrid.getSetting().usePager(false);
		roleListGrid.setColumns((ColumnHelper) uTmAdpRole.RoleCode().setColumnWidth(150),
				(ColumnHelper) uTmAdpRole.RoleNameCn().setColumnWidth(150));
		roleListGrid.getSetting().onSelectRow(new ISelectRowEventListener() {

			@Override
			public void selectRow(MapData rowdata, String rowid, EventObjectHandler rowobj) {
				resourceTreeGrid.clearData();
				final String roleCode = rowdata.getString("roleCode");
				// Role rows carry their organisation under the key "org", not "rootOrgCode".
				final String org = rowdata.getString("org");
				RPC.ajax("rpc/authQueryServlet/fetchResource", new RpcCallback<Data>() {

					@Override
					public void onSuccess(Data result) {
						resourceTreeGrid.loadData(result);
					}
				}, roleCode, org);
			}

		});
		layout.getCenter().add(roleListGrid);


		resourceTreeGrid = new KylinGrid();
		resourceTreeGrid.setHeight("100%");
		resourceTreeGrid.setWidth("100%");
		resourceTreeGrid.checkbox(false);
		resourceTreeGrid.setColumns((ColumnHelper) uTmAdpResource.ResCode().setColumnWidth(200),
				(ColumnHelper) uTmAdpResource.ResNameCn().setColumnWidth(200));
		// Rows are nested by matching each resParent to another row's resCode, and the tree starts
		// collapsed.
		resourceTreeGrid.toTreeGrid("resCode", "resParent");
		resourceTreeGrid.getTreeSetting().isExpand(false);
		resourceTreeGrid.getSetting().usePager(false);
		layout.getRight().add(resourceTreeGrid);

		panel.add(layout);

		return panel;
	}

	@Override
	public void refresh() {
		// Resets the search form and empties all three grids, which leaves the page as it was
		// before any search.
		searchForm.getUi().clear();
		userListGrid.clearData();
		roleListGrid.clearData();
		resourceTreeGrid.clearData();
	}

}

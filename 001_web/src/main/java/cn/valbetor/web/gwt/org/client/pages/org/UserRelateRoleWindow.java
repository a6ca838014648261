/*
 * A modal dialog for choosing one user's roles from a grid of an organisation's roles and saving
 * the choice. setIdAndOrg must be called first to supply the user id and root org code. updateView
 * then loads the org's roles into the grid, and only after that load arrives does it fetch the
 * user's current roles and select the matching rows by roleCode. Confirm builds one TmAdpUserRole
 * per selected row, sends the list with the user id and org, and hides the dialog once the save
 * succeeds. The dialog is a singleton, so id and org stay set until the next setIdAndOrg.
 */
package cn.valbetor.web.gwt.org.client.pages.org;

import cn.valbetor.web.gwt.ark.client.ui.KylinDialog;
import cn.valbetor.web.gwt.ark.client.ui.KylinGrid;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.org.client.i18n.OrgAndDepartConstants;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpRole;
import cn.valbetor.web.infrastructure.shared.model.TmAdpUserRole;

import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class UserRelateRoleWindow extends KylinDialog {

	@Inject
	private UTmAdpRole uTmAdpRole;

	/**
	 * Built in createContent. refreshData and the selection callbacks use it, so createContent
	 * must have run before updateView.
	 */
	private KylinGrid listGrid;
	private String id;
	private String rootOrgCode;

	@Inject
	private OrgAndDepartConstants constants;

	@Override
	protected void updateView() {
		refreshData();
	}

	private void refreshData() {
		// toSelect is started from onSuccess rather than right after this call, so the selection
		// is matched against the freshly loaded rows and not against the grid's previous data.
		RPC.ajax("rpc/userRelateRoleWindowServlet/getRoleList", new RpcCallback<Data>() {

			@Override
			public void onSuccess(Data result) {
				listGrid.loadData(result);
				toSelect();
			}
		}, this.rootOrgCode);
	}

	private void toSelect() {
		RPC.ajax("rpc/userRelateRoleWindowServlet/getUserRole", new RpcCallback<Data>() {

			@Override
			public void onSuccess(Data result) {
				setSelected(result);
			}

			// Selects grid row i when its roleCode is among the user's codes. For example, user
			// codes [A, C] and grid rows A, B, C select rows 0 and 2.
			private void setSelected(Data result) {
				List<String> roleCode = getRole(result);
				ListData listData = listGrid.getData();
				for (int i = 0; i < listData.size(); i++) {
					if (roleCode.contains(listData.get(i).asMapData().getString("roleCode"))) {
						listGrid.getGrid().select(i);
					}
				}
			}

			private List<String> getRole(Data result) {
				ListData listData = result.asListData();
				List<String> roleCodes = new ArrayList<String>();
				for (int i = 0; i < listData.size(); i++) {
					roleCodes.add(listData.get(i).asMapData().getString("roleCode"));
				}
				return roleCodes;
			}
		}, this.id, this.rootOrgCode);
	}

	/**
	 * Sets the user and org used by both loads and by the save, so it has to be called before
	 * updateView or the confirm button runs.
	 */
	public void setIdAndOrg(String id, String rootOrgCode) {
		this.id = id;
		this.rootOrgCode = rootOrgCode;
	}

	@Override
	protected Widget createContent() {
		setTitle(constants.relateRole());
		setIsModal(true);
		setShowMinimizeButton(true);
		setShowMaximizeButton(true);
		setWidth(700);
		setHeight(400);

		VerticalPanel verticalPanel = new VerticalPanel();
		verticalPanel.setWidth("650px");
		verticalPanel.setHeight("450px");

		listGrid = new KylinGrid();
		listGrid.getSetting().usePager(false);
		listGrid.getSetting().autoFilter(true);
		listGrid.setHeight(340);
		listGrid.setWidth("100%");

		listGrid.setColumns(uTmAdpRole.RoleCode().setColumnWidth(100), uTmAdpRole.RoleName().setColumnWidth(140),
				uTmAdpRole.RoleNameCn().setColumnWidth(140), uTmAdpRole.LastModifierId().setColumnWidth(100),
				uTmAdpRole.LastModifiedDatetime().setColumnWidth(200), uTmAdpRole.Status().setColumnWidth(50));
		verticalPanel.add(listGrid);

		HorizontalPanel btLayout = new HorizontalPanel();
		btLayout.setHeight("50px");
		btLayout.setWidth("200px");
		super.addConfirmButton(new IClickEventListener() {
			@Override
			public void onClick() {
				// The save list is built from the grid selection, not from the roles loaded for
				// the user, so any row deselected here is left out of the list sent.
				ListData roleList = listGrid.getGrid().getSelectedRows();

				// With no rows selected, an empty list is still sent together with the user id and
				// org.
				List<TmAdpUserRole> tmAdpUserRoleList = new ArrayList<TmAdpUserRole>();
				for (int i = 0; i < roleList.size(); i++) {
					Data data = roleList.get(i);
					TmAdpUserRole tmAdpUserRole = new TmAdpUserRole();
					tmAdpUserRole.setRoleCode(data.asMapData().getString("roleCode"));
					tmAdpUserRole.setOrg(rootOrgCode);
					tmAdpUserRole.setUserId(id);
					tmAdpUserRoleList.add(tmAdpUserRole);
				}
				RPC.ajax("rpc/userRelateRoleWindowServlet/saveUserRole", new RpcCallback<Data>() {
					@Override
					public void onSuccess(Data result) {
						Dialog.tipNotice("关联成功");
						hide();
					}
				}, tmAdpUserRoleList, id, rootOrgCode);
			}
		});

		super.addCancelButton(new IClickEventListener() {
			@Override
			public void onClick() {
				hide();
			}

		});
		verticalPanel.add(btLayout);
		return verticalPanel;
	}
}

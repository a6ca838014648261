/*
 * Provides a modal dialog that links roles to one position. setRecord takes positionCode and
 * rootOrgCode from the chosen position row. updateView loads every role for that root organisation
 * into the grid, and only once that reply arrives does it fetch the position's current roles and
 * select the matching rows. On confirm, the dialog builds one TmAdpPositionRole per selected row
 * and sends the list to savePositionRole together with positionCode and rootOrgCode.
 */
package cn.valbetor.web.gwt.org.client.pages.org;

import cn.valbetor.web.gwt.ark.client.helper.ColumnHelper;
import cn.valbetor.web.gwt.ark.client.ui.KylinDialog;
import cn.valbetor.web.gwt.ark.client.ui.KylinGrid;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.org.client.i18n.OrgAndDepartConstants;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpRole;
import cn.valbetor.web.infrastructure.shared.model.TmAdpPositionRole;

import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class PositionRelateRoleWindow extends KylinDialog {

	@Inject
	private UTmAdpRole uTmAdpRole;

	private KylinGrid listGrid;
	
	@Inject
	private OrgAndDepartConstants constants;
	
	/**
	 * Set by setRecord, then used as a request parameter and copied into every saved link.
	 */
	private String positionCode;
	
	/**
	 * Set by setRecord; it limits the role list and is copied into every saved link.
	 */
	private String rootOrgCode;

	@Override
	protected void updateView() {
		// Refreshes the grid before new role data is requested.
		this.listGrid.refresh();
		refreshData();
	}

	private void refreshData() {
		// Role list for the root organisation, loaded as the grid's rows.
		RPC.ajax("rpc/positionRelateRoleWindowServlet/getRoleList", new RpcCallback<Data>() {

			@Override
			public void onSuccess(Data result) {
				listGrid.loadData(result);
				// Called inside the success callback so the current roles are matched against rows
				// that are already loaded; calling it earlier would select against old or empty
				// data.
				toSelect();
				
			}
		}, rootOrgCode);
	}

	private void toSelect() {
		// Passes positionCode and rootOrgCode and expects back a list of rows, each with a
		// roleCode.
		RPC.ajax("rpc/positionRelateRoleWindowServlet/getPositionRole", new RpcCallback<Data>() {
			
			@Override
			public void onSuccess(Data result) {
				setSelected(result);
			}

			private void setSelected(Data result) {
				// Selects each grid row whose roleCode appears in the reply. For example, current
				// roles R1 and R3 against rows R1, R2, R3 select indexes 0 and 2.
				List<String> roleCode = getRole(result);
				ListData listData = listGrid.getData();
				for(int i = 0; i < listData.size(); i++){
					if(roleCode.contains(listData.get(i).asMapData().getString("roleCode"))){
						listGrid.getGrid().select(i);
					}
				}
			}
			// Collects the roleCode of every returned row in order; duplicates are kept, which
			// does not change what contains matches.
			private List<String> getRole(Data result){
				ListData listData = result.asListData();
				List<String> roleCodes = new ArrayList<String>();
				for(int i = 0; i < listData.size(); i++){
					roleCodes.add(listData.get(i).asMapData().getString("roleCode"));
				}
				return roleCodes;
			}
		}, positionCode, rootOrgCode);
	}
	
	/**
	 * 获取岗位编号
	 */
	public void setRecord(MapData record){
		// Both values must be set before the dialog updates, since every request here uses them.
		this.positionCode = record.asMapData().getString("positionCode");
		this.rootOrgCode = record.asMapData().getString("rootOrgCode");
	}
	
	@Override
	protected Widget createContent() {

		this.setTitle(constants.relateRole());
		this.setIsModal(true);
		this.setShowMinimizeButton(true);
		this.setShowMaximizeButton(true);
		this.setWidth(700);
		this.setHeight(400);
		
		final VerticalPanel verticalPanel = new VerticalPanel();
		
		listGrid = new KylinGrid();
		listGrid.setWidth(680);
		listGrid.setHeight(340);
		// Turns the pager off so all roles appear in one list.
		listGrid.getSetting().usePager(false);
		listGrid.setColumns(
				((ColumnHelper) uTmAdpRole.RoleCode().setColumnWidth(100)),
				((ColumnHelper) uTmAdpRole.RoleName().setColumnWidth(140)),
				((ColumnHelper) uTmAdpRole.RoleNameCn().setColumnWidth(140)),
				((ColumnHelper) uTmAdpRole.LastModifierId().setColumnWidth(100)),
				((ColumnHelper) uTmAdpRole.LastModifiedDatetime().setColumnWidth(200)),
				((ColumnHelper) uTmAdpRole.Status().setColumnWidth(50)));

		verticalPanel.add(listGrid);

		addConfirmButton(new IClickEventListener() {
			
			@Override
			public void onClick() {
				// Saves whatever is selected at click time; with no rows selected, an empty list
				// is still sent along with the position and root codes.
				ListData roleList = listGrid.getGrid().getSelectedRows();
				List<TmAdpPositionRole> tmAdpPositionRoleList = new ArrayList<TmAdpPositionRole>();
				for(int i = 0; i < roleList.size(); i++){
					Data data = roleList.get(i);
					TmAdpPositionRole tmAdpPositionRole = new TmAdpPositionRole();
					tmAdpPositionRole.setRoleCode(data.asMapData().getString("roleCode"));
					tmAdpPositionRole.setPositionCode(positionCode);
					tmAdpPositionRole.setRootOrgCode(rootOrgCode);
					tmAdpPositionRoleList.add(tmAdpPositionRole);
				}
				RPC.ajax("rpc/positionRelateRoleWindowServlet/savePositionRole", new RpcCallback<Data>() {
					
					@Override
					public void onSuccess(Data result) {
						Dialog.tipNotice("保存成功");
						listGrid.refresh();
						hide();
					}
				}, tmAdpPositionRoleList, positionCode, rootOrgCode);
			}
		});
		addCancelButton(new IClickEventListener() {
			
			@Override
			public void onClick() {
				// Hides without sending anything, so selection changes are not saved.
				hide();
			}
		});
		
		return verticalPanel;
	}
}

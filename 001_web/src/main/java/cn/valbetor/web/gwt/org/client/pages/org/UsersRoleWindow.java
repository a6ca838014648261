/*
 * A maximized modal dialog for maintaining which users hold a role. The left region lists roles
 * and can be searched by name. The centre shows the users related to the chosen role in a
 * multi-select box, beside an org-and-user tree of candidate users. Selecting a role stores it in
 * roleItemData, and every later user query, save and delete sends that value. The left-move button
 * saves the users checked in the tree to the role, and the right-move button deletes the users
 * selected in the box; both then reload the box and the tree. itemJson1 and itemJson2 hold the
 * keys last loaded into each box.
 */
package cn.valbetor.web.gwt.org.client.pages.org;

import cn.valbetor.web.gwt.ark.client.helper.EventEnum;
import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ark.client.ui.ClientUtils;
import cn.valbetor.web.gwt.ark.client.ui.KylinButton;
import cn.valbetor.web.gwt.ark.client.ui.KylinDialog;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.org.client.i18n.OrgAndDepartConstants;
import cn.valbetor.web.gwt.ui.core.client.common.Column;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.core.client.function.IFunction;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.gwt.ui.layout.client.Layout;
import cn.valbetor.web.gwt.ui.layout.client.LayoutSetting;
import cn.valbetor.web.gwt.ui.listbox.client.ListBox;
import cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting;
import cn.valbetor.web.gwt.ui.listbox.client.listener.ILboxSelectEventListener;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpRole;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpUser;

import com.google.gwt.json.client.JSONArray;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.HasVerticalAlignment;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class UsersRoleWindow extends KylinDialog {
	/**
	 * Servlet endpoints for this dialog's four server calls.
	 */
	private static final String GET_RELATED_USERS = "rpc/usersRoleWindowServlet/getRelatedUsers";

	private static final String GET_ROLE_LIST = "rpc/usersRoleWindowServlet/getRoleList";

	private static final String SAVE_USER_ROLE = "rpc/usersRoleWindowServlet/saveUserRole";

	private static final String DELETE_USER_ROLE = "rpc/usersRoleWindowServlet/deleteUserRole";

	private ListBox roleBox;

	private ListBox relateUserBox;

	@Inject
	private OrgAndDepartConstants constants;

	private KylinForm roleSearchForm;

	private KylinForm relateUserForm;

	private KylinForm unRelateUserForm;

	@Inject
	private UTmAdpRole uTmAdpRole;

	@Inject
	private UTmAdpUser uTmAdpUser;

	/**
	 * Wraps the selected role string under the key "roleItem". It stays null until a role is
	 * selected, so a user search before that sends null as the role.
	 */
	private MapData roleItemData;

	@Inject
	private OrgWindow orgWindow;

	@Inject
	private OrgAndUserTree orgAndUserTree;

	// JSON array of the values last loaded into each box, used to clear them when a search returns nothing
	private String itemJson1;

	/**
	 * Holds the userIds last loaded into relateUserBox, as itemJson1 does for roleBox.
	 */
	private String itemJson2;

	@Override
	protected void updateView() {
		// Two nulls mean the role list is requested without name filters.
		refreshRoleBox(null, null);
	}

	/**
	 * On a non-empty result, rebuilds itemJson1 as a JSON array of quoted role codes, then loads
	 * the raw result text into roleBox. For example, rows with codes A and B give ["A","B"]. A
	 * null or "[]" result removes the codes stored from the previous load instead.
	 */
	private void refreshRoleBox(String roleName, String roleNameCn) {
		RPC.ajax(GET_ROLE_LIST, new RpcCallback<Data>() {

			@Override
			public void onSuccess(Data result) {
				// Emptiness is judged on the serialized text, so only an exactly "[]" string
				// counts as empty.
				if (result == null || "[]".equals(result.toString())) {
					roleBox.removeItems(itemJson1);
				} else {
					ListData list = result.asListData();
					itemJson1 = "[";
					boolean flag = true;
					// flag is true only on the first pass, so a comma is written before every code
					// except the first.
					for (int i = 0; i < list.size(); i++) {
						if (flag) {
							itemJson1 += "\"" + list.get(i).asMapData().getString("roleCode") + "\"";
						} else {
							itemJson1 += (",\"" + list.get(i).asMapData().getString("roleCode") + "\"");
						}
						flag = false;
					}
					itemJson1 += "]";
					roleBox.setData(result.toString());
				}
			}
		}, roleName, roleNameCn);
	}

	/**
	 * Same pattern as refreshRoleBox, keyed by userId, with roleItemData sent ahead of the two
	 * filters.
	 */
	private void refreshRelatedUserBox(String userId, String userName) {
		RPC.ajax(GET_RELATED_USERS, new RpcCallback<Data>() {

			@Override
			public void onSuccess(Data result) {
				if (result == null || "[]".equals(result.toString())) {
					relateUserBox.removeItems(itemJson2);
				} else {
					ListData list = result.asListData();
					itemJson2 = "[";
					boolean flag = true;
					for (int i = 0; i < list.size(); i++) {
						if (flag) {
							itemJson2 += "\"" + list.get(i).asMapData().getString("userId") + "\"";
						} else {
							itemJson2 += (",\"" + list.get(i).asMapData().getString("userId") + "\"");
						}
						flag = false;
					}
					itemJson2 += "]";
					relateUserBox.setData(result.toString());
				}
			}
		}, roleItemData, userId, userName);
	}

	@Override
	protected Widget createContent() {
		setTitle(constants.relateRole());
		setIsModal(true);
		setShowMinimizeButton(true);
		setShowMaximizeButton(true);
		setWidth(1000);
		setHeight(400);
		setMaximized(true);

		// a block, not a table: the layout places its regions in its width, which a table cell
		// around it would leave at none
		SimplePanel contentPanel = new SimplePanel();
		LayoutSetting setting = new LayoutSetting();
		// Only the left and centre regions are used. The left region is fixed at 300 wide, with no
		// collapse or resize.
		setting.hasBottom(false).hasTop(false).hasRight(false).centerBottomHeight(0).leftWidth(300)
				.allowLeftCollapse(false).allowRightCollapse(false).allowLeftResize(false).allowRightResize(false)
				.centerTitle("用户列表").leftTitle("角色列表");

		Layout layout = new Layout(setting);
		layout.setWidth("99%");
		VerticalPanel rolePanel = new VerticalPanel();

		roleSearchForm = new KylinForm();
		roleSearchForm.setWidth("98%");
		roleSearchForm.setField(uTmAdpRole.RoleName(), uTmAdpRole.RoleNameCn());
		roleSearchForm.setCol(2);
		roleSearchForm.addButton(ClientUtils.createSearchButton(new IClickEventListener() {

			@Override
			public void onClick() {
				MapData param = roleSearchForm.getSubmitData().asMapData();
				refreshRoleBox(param.getString(uTmAdpRole.RoleName().getName()),
						param.getString(uTmAdpRole.RoleNameCn().getName()));
			}
		}));

		ListBoxSetting roleSetting = new ListBoxSetting();
		List<Column> roleColumns = new ArrayList<Column>();
		roleColumns.add(new Column().header(" ").name("roleNameCn"));
		roleSetting.valueField("roleCode").textField("roleNameCn").height(400).width(400).columns(roleColumns)
				.isShowCheckBox(true).isMultiSelect(false);
		roleBox = new ListBox(roleSetting);
		// Clears all three search forms so filters typed for the previous role do not carry over.
		// It then reloads both user views for the new role without filters.
		roleSetting.onSelected(new ILboxSelectEventListener() {

			@Override
			public void onSelected() {
				roleSearchForm.getUi().clear();
				relateUserForm.getUi().clear();
				unRelateUserForm.getUi().clear();
				String roleItem = roleBox.getSelectedItems();
				// On null nothing is reloaded, and roleItemData keeps the previously selected
				// role.
				if (roleItem != null) {
					roleItemData = new MapData();
					roleItemData.put("roleItem", roleItem);
					refreshRelatedUserBox(null, null);
					orgAndUserTree.refreshTreeData(roleItemData, null, null);
				}
			}
		});

		rolePanel.add(roleSearchForm);
		rolePanel.add(roleBox);

		HorizontalPanel userPanel = new HorizontalPanel();
		VerticalPanel relateUserPanel = new VerticalPanel();
		relateUserPanel.setWidth("420px");
		relateUserForm = new KylinForm();
		relateUserForm.setWidth("98%");
		TextColumnHelper orgCode = uTmAdpUser.ParentOrgCode();
		// Clicking the org field hands orgWindow this form and the field name, then shows it.
		orgCode.bindEvent(EventEnum.onclick, new IFunction() {

			@Override
			public void function() {
				orgWindow.setForm(relateUserForm, uTmAdpUser.ParentOrgCode().getName());
				orgWindow.show();
			}
		});
		relateUserForm.setField(orgCode, uTmAdpUser.UserName());
		relateUserForm.setCol(2);
		relateUserForm.addButton(ClientUtils.createSearchButton(new IClickEventListener() {

			@Override
			public void onClick() {
				MapData param = relateUserForm.getSubmitData().asMapData();
				refreshRelatedUserBox(param.getString(uTmAdpUser.ParentOrgCode().getName()),
						param.getString(uTmAdpUser.UserName().getName()));
			}
		}));
		ListBoxSetting relateUserSetting = new ListBoxSetting();
		List<Column> relateUserColumns = new ArrayList<Column>();
		relateUserColumns.add(new Column().header("人员名称").name("userName"));
		relateUserColumns.add(new Column().header("所属机构").name("parentOrgCode"));
		// Multi-select with userId as the value, so getSelectedItems on this box can cover several
		// users.
		relateUserSetting.valueField("userId").textField("userName").height(400).width(400).columns(relateUserColumns)
				.isShowCheckBox(true).isMultiSelect(true);
		relateUserBox = new ListBox(relateUserSetting);

		relateUserPanel.add(relateUserForm);
		relateUserPanel.add(relateUserBox);

		userPanel.add(relateUserPanel);
		userPanel.setCellHorizontalAlignment(relateUserPanel, HasHorizontalAlignment.ALIGN_CENTER);
		VerticalPanel btnPanel = new VerticalPanel();

		KylinButton leftMoveBtn = new KylinButton("左移", "");
		leftMoveBtn.addClickEventListener(new IClickEventListener() {

			@Override
			public void onClick() {
				// Takes each checked tree node's "id" as a userId. With zero nodes selected, an
				// alert is shown and no request is sent.
				List<String> userIds = new ArrayList<String>();
				JSONArray selectedNode = orgAndUserTree.getSelectedNode();
				for (int i = 0; i < selectedNode.size(); i++) {
					String userId = selectedNode.get(i).isObject().get("id").isString().stringValue();
					userIds.add(userId);
				}
				if (selectedNode.size() == 0) {
					Dialog.alert("请选择需要关联的人员");
				} else {
					// After the save, both views are reloaded with null filters, which drops any
					// search currently typed into either user form.
					RPC.ajax(SAVE_USER_ROLE, new RpcCallback<Data>() {
						@Override
						public void onSuccess(Data result) {
							Dialog.tipNotice("保存成功");
							refreshRelatedUserBox(null, null);
							orgAndUserTree.refreshTreeData(roleItemData, null, null);
						}
					}, userIds, roleItemData);
				}
			}
		});

		KylinButton rightMoveBtn = new KylinButton("右移", "");
		rightMoveBtn.addClickEventListener(new IClickEventListener() {

			@Override
			public void onClick() {
				// The whole selection string from the box is sent, wrapped under the key
				// "jsonUsers"; null means nothing is selected.
				String selectedItem = relateUserBox.getSelectedItems();
				if (selectedItem != null) {
					MapData jsonUsers = new MapData();
					jsonUsers.put("jsonUsers", selectedItem);
					RPC.ajax(DELETE_USER_ROLE, new RpcCallback<Data>() {

						@Override
						public void onSuccess(Data result) {
							Dialog.tipNotice("删除人员角色信息成功");
							refreshRelatedUserBox(null, null);
							orgAndUserTree.refreshTreeData(roleItemData, null, null);
						}
					}, jsonUsers, roleItemData);
				} else {
					Dialog.alert("请选择需要删除关联的人员");
				}
			}
		});
		btnPanel.add(leftMoveBtn);
		btnPanel.add(rightMoveBtn);
		userPanel.add(btnPanel);
		userPanel.setCellVerticalAlignment(btnPanel, HasVerticalAlignment.ALIGN_MIDDLE);
		userPanel.setCellHorizontalAlignment(btnPanel, HasHorizontalAlignment.ALIGN_CENTER);

		VerticalPanel unRelateUserPanel = new VerticalPanel();
		unRelateUserForm = new KylinForm();
		unRelateUserForm.setWidth("98%");
		TextColumnHelper unOrgCode = uTmAdpUser.ParentOrgCode();
		// This handler points orgWindow at unRelateUserForm, so the chosen org fills the tree-side
		// form.
		unOrgCode.bindEvent(EventEnum.onclick, new IFunction() {

			@Override
			public void function() {
				orgWindow.setForm(unRelateUserForm, uTmAdpUser.ParentOrgCode().getName());
				orgWindow.show();
			}
		});
		unRelateUserForm.setField(unOrgCode, uTmAdpUser.UserName());
		unRelateUserForm.setCol(2);
		unRelateUserForm.addButton(ClientUtils.createSearchButton(new IClickEventListener() {

			@Override
			public void onClick() {
				MapData param = unRelateUserForm.getSubmitData().asMapData();
				// The right-side search filters only the tree, always scoped to the selected role.
				orgAndUserTree.refreshTreeData(roleItemData, param.getString(uTmAdpUser.ParentOrgCode().getName()),
						param.getString(uTmAdpUser.UserName().getName()));
			}
		}));

		unRelateUserPanel.add(unRelateUserForm);
		// The tree widget is created by orgAndUserTree, which the move buttons and searches above
		// later refresh.
		unRelateUserPanel.add(orgAndUserTree.createTreePanel());

		userPanel.add(unRelateUserPanel);
		layout.getCenter().add(userPanel);
		layout.getLeft().add(rolePanel);
		contentPanel.add(layout);
		return contentPanel;
	}
}

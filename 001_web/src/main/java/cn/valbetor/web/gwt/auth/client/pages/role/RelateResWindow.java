/*
 * Shows every resource as a checkbox tree and saves which of them a role holds, as a singleton
 * modal dialog. setResCode stores the role code and org. Each updateView then loads the full
 * resource list, gives every node an icon for its type and draws the tree, and only after that
 * fetches the role's current resources and checks them. Confirming turns the checked nodes into
 * TmAdpRoleRes records for that role and org, sends them to be saved, and closes the window on
 * success.
 */
package cn.valbetor.web.gwt.auth.client.pages.role;

import cn.valbetor.web.gwt.ark.client.ui.KylinDialog;
import cn.valbetor.web.gwt.auth.client.i18n.ResConstants;
import cn.valbetor.web.gwt.auth.client.images.TreeImage;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.gwt.ui.tree.client.Tree;
import cn.valbetor.web.gwt.ui.tree.client.TreeSetting;
import cn.valbetor.web.infrastructure.shared.model.TmAdpRoleRes;

import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class RelateResWindow extends KylinDialog {
	@Inject
	private ResConstants constants;
	@Inject
	private TreeImage images;

	/**
	 * Set by setResCode. Because the dialog is a singleton, these values carry over between
	 * showings until setResCode is called again.
	 */
	private String roleCode;
	private String org;

	private Tree tree;

	@Override
	protected Widget createContent() {
		/*** 窗体设置 ***/
		// 窗体标题
		setTitle(constants.title());
		// 窗体是否为模态
		setIsModal(true);
		// 是否显示最小化按钮
		setShowMinimizeButton(true);
		// 是否显示最大化按钮
		setShowMaximizeButton(true);
		// 窗体宽度
		setWidth(400);
		// 窗体高度
		setHeight(500);

		final VerticalPanel panel = new VerticalPanel();
		tree = new Tree();
		TreeSetting setting = tree.getSetting();
		setting.check.enable = true;
		setting.check.chkboxType.y = "ps";
		setting.check.chkboxType.n = "s";
		// Nodes arrive as a flat list linked by resCode and resParent. A node whose resParent is
		// the string "null" becomes a root.
		setting.data.simpleData.enable = true;
		setting.data.simpleData.idKey = "resCode";
		setting.data.simpleData.pIdKey = "resParent";
		setting.data.simpleData.rootPId = "null";
		// The Chinese name is used only when the locale name is exactly zh_CN; any other locale
		// shows resName.
		if ("zh_CN".equals(LocaleInfo.getCurrentLocale().getLocaleName())) {
			setting.data.key.name = "resNameCn";
		} else {
			setting.data.key.name = "resName";
		}
		// 提交事件
		addConfirmButton(new IClickEventListener() {
			@Override
			public void onClick() {
				executeSubmit();
			}
		});

		// 取消事件
		addCancelButton(new IClickEventListener() {
			@Override
			public void onClick() {
				hide();
			}
		});
		panel.add(tree);

		return panel;
	}

	@Override
	public void updateView() {
		refreshData();
	}

	private void refreshData() {
		RPC.ajax("rpc/relateResWindowServer/getResourceList", new RpcCallback<Data>() {
			@Override
			public void onSuccess(Data data) {
				tree.refresh(addTreeNodeIcon(data));
				// toSelect runs only after the tree has been refreshed, so the codes it checks
				// already have nodes to match.
				toSelect();
			}

			private ListData addTreeNodeIcon(Data data) {
				ListData listData = data.asListData();
				for (int i = 0; i < listData.size(); i++) {
					MapData mapData = listData.get(i).asMapData();
					// Each row's "icon" entry is overwritten with the URI chosen for its resType.
					mapData.put("icon", getTreeNodeIcon(mapData.getString("resType")));
				}
				return listData;
			}

			private String getTreeNodeIcon(String resType) {
				// A null or unknown resType leaves the icon null. Note that "unit" maps to the
				// button image and "url" maps to the page image.
				String iconUri = null;
				if ("module".equals(resType)) {
					iconUri = images.module().getSafeUri().asString();
				} else if ("view".equals(resType)) {
					iconUri = images.view().getSafeUri().asString();
				} else if ("group".equals(resType)) {
					iconUri = images.group().getSafeUri().asString();
				} else if ("unit".equals(resType)) {
					iconUri = images.button().getSafeUri().asString();
				} else if ("dataAuth".equals(resType)) {
					iconUri = images.dataAuth().getSafeUri().asString();
				} else if ("url".equals(resType)) {
					iconUri = images.page().getSafeUri().asString();
				}
				return iconUri;
			}
		});
	}

	private void toSelect() {
		RPC.ajax("rpc/relateResWindowServer/getRoleRes", new RpcCallback<Data>() {
			@Override
			public void onSuccess(Data data) {
				if (tree != null) {
					tree.setCheckedNodes(getResCode(data));
				}
			}

			// Joins the codes with commas: rows A and B build ",A,B", and removing the first
			// character gives "A,B". An empty list stays "".
			private String getResCode(Data data) {
				ListData listData = data.asListData();
				StringBuilder builder = new StringBuilder();
				for (int i = 0; i < listData.size(); i++) {
					builder.append("," + listData.get(i).asMapData().getString("resCode"));
				}
				if (builder.length() > 0) {
					builder.replace(0, 1, "");
				}
				return builder.toString();
			}
		}, roleCode, org);
	}

	/**
	 * Must be called before the window is shown, because toSelect and executeSubmit both read
	 * these fields.
	 */
	public void setResCode(String roleCode, String org) {
		this.roleCode = roleCode;
		this.org = org;
	}

	/**
	 * Does nothing if createContent has not yet built the tree.
	 */
	public void executeSubmit() {
		if (tree != null) {
			List<TmAdpRoleRes> tmAdpRoleResList = new ArrayList<TmAdpRoleRes>();
			JSONArray array = tree.getCheckedNodes(true);
			for (int i = 0; i < array.size(); i++) {
				JSONObject jsonObject = array.get(i).isObject();
				// Only nodes whose resType is a JSON string become records; nodes holding any
				// other JSON value are skipped.
				if (jsonObject.get("resType").isString() != null) {
					TmAdpRoleRes tmAdpRoleRes = new TmAdpRoleRes();
					tmAdpRoleRes.setOrg(org);
					tmAdpRoleRes.setResCode(jsonObject.get("resCode").isString().stringValue());
					tmAdpRoleRes.setRoleCode(roleCode);
					tmAdpRoleResList.add(tmAdpRoleRes);
				}
			}
			// The list is sent together with the role code and org, and the window closes only in
			// onSuccess.
			RPC.ajax("rpc/relateResWindowServer/saveRoleRes", new RpcCallback<Data>() {
				@Override
				public void onSuccess(Data result) {
					Dialog.tipNotice("保存成功");
					hide();
				}
			}, tmAdpRoleResList, roleCode, org);
		}
	}
}

package cn.valbetor.web.gwt.org.client.pages.org;

import cn.valbetor.web.gwt.ark.client.helper.DateColumnHelper;
import cn.valbetor.web.gwt.ark.client.ui.ClientUtils;
import cn.valbetor.web.gwt.ark.client.ui.KylinButton;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.mvp.Token;
import cn.valbetor.web.gwt.core.client.res.SavePage;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.gwt.ui.layout.client.Layout;
import cn.valbetor.web.gwt.ui.layout.client.LayoutSetting;
import cn.valbetor.web.gwt.ui.tree.client.Tree;
import cn.valbetor.web.gwt.ui.tree.client.TreeSetting;

import com.google.gwt.dom.client.Style;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.user.client.ui.HasAlignment;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.inject.Singleton;

import java.util.Arrays;

@Singleton
public class ReplacePositionAddPage extends SavePage {

	private KylinForm form;
	private Tree positionTree;

	/**
	 * id
	 */
	public static final String TREE_ID = "id";
	/**
	 * pid
	 */
	public static final String TREE_PID = "pid";
	/**
	 * icon
	 */
	public static final String ICON = "icon";
	/**
	 * orgPath
	 */
	public static final String ORG_PATH = "orgPath";
	/**
	 * parentCode
	 */
	public static final String PARENT_CODE = "parentCode";
	/**
	 * name
	 */
	public static final String NAME = "orgName";
	/**
	 * code
	 */
	public static final String CODE = "orgCode";
	/**
	 * type
	 */
	public static final String TYPE = "type";
	/**
	 * Right-hand tree of organisations and users; refresh loads it, and async loading fetches
	 * further nodes from the same URL.
	 */
	private Tree orgTree;

	@Override
	public void refresh() {
		form.getUi().clear();
		
		// The two tree loads are independent requests, so either may finish first.
		RPC.ajax("rpc/replacePosition/getPositionNodes",
				new RpcCallback<Data>() {
					@Override
					public void onSuccess(Data result) {
						positionTree.refresh(result.asListData());
					}
				});
		
		RPC.ajax("rpc/replacePosition/getUserNodes",
				new RpcCallback<Data>() {
					@Override
					public void onSuccess(Data result) {
						orgTree.refresh(result.asListData());
					}
				});
	}

	@Override
	public IsWidget createPage() {
		VerticalPanel panel = new VerticalPanel();
		panel.getElement().getStyle().setWidth(100, Style.Unit.PCT);
		panel.setHorizontalAlignment(HasAlignment.ALIGN_CENTER);
		LayoutSetting setting = new LayoutSetting();
		// The top pane, 80 high, holds the date form; the left and right panes are fixed at 550
		// and can neither collapse nor resize.
		setting.hasBottom(false).centerBottomHeight(0).topHeight(80)
				.leftWidth(550).rightWidth(550).allowLeftCollapse(false)
				.allowRightCollapse(false).allowLeftResize(false)
				.allowRightResize(false).rightTitle("人员列表")
				.leftTitle("岗位列表");
		final Layout layout = new Layout(setting);
		layout.setWidth("99%");
		form = new KylinForm();
		// Both the begin and end times must be filled in before confirm will proceed.
		form.setField(
				new DateColumnHelper("beginTime", "生效时间", true, true).required(true),
				new DateColumnHelper("endTime", "失效时间", true, true).required(true));
		form.setCol(2);
		layout.getTop().add(form);
		positionTree = new Tree();
		TreeSetting positionTreeSetting = positionTree.getSetting();
		positionTreeSetting.check.enable = true;

		// Checking a node cascades to parents and children, while unchecking cascades only to
		// children.
		positionTreeSetting.check.chkboxType.y = "ps";
		positionTreeSetting.check.chkboxType.n = "s";
		// The tree is built from a flat node list linked by the id and pid keys.
		positionTreeSetting.data.simpleData.enable = true;
		positionTreeSetting.data.simpleData.idKey = TREE_ID;
		positionTreeSetting.data.simpleData.pIdKey = TREE_PID;
		layout.getLeft().add(positionTree);
		orgTree = new Tree();
		TreeSetting orgTreeSetting = orgTree.getSetting();
		orgTreeSetting.check.enable = true;

		orgTreeSetting.check.chkboxType.y = "ps";
		orgTreeSetting.check.chkboxType.n = "s";
		orgTreeSetting.data.simpleData.enable = true;
		orgTreeSetting.data.simpleData.idKey = TREE_ID;
		orgTreeSetting.data.simpleData.pIdKey = TREE_PID;
		// Expanding a node requests getUserNodes as JSON, sending the node's orgCode as the
		// parameter.
		orgTreeSetting.async.enable = true;
		orgTreeSetting.async.contentType = "application/json";
		orgTreeSetting.async.dataType = "json";
		orgTreeSetting.async.autoParam = Arrays.asList(new String[] { CODE });
		orgTreeSetting.async.url = "rpc/replacePosition/getUserNodes";
		layout.getRight().add(orgTree);
		KylinButton confirmBtn = ClientUtils
				.creConfirmButton(new IClickEventListener() {
					@Override
					public void onClick() {
						if (form.valid()) {
							// Because checks cascade, the checked set can include organisation
							// nodes as well as positions.
							JSONArray nodes = positionTree
									.getCheckedNodes(true);
							ListData list = new ListData(
									nodes.getJavaScriptObject());
							ListData positionList = new ListData();
							if (null != list && 0 < list.size()) {
								for (int i = 0; i < list.size(); i++) {
									MapData m = list.get(i).asMapData();
									// Only nodes whose type is "position" are kept. For example,
									// one organisation node plus two position nodes checked gives
									// a list of two.
									if ("position".equals(m.getString(TYPE))) {
										positionList.add(m);
									}
								}
							}
							//代岗岗位必须是岗位
							if (positionList.size() == 0) {
								Dialog.alert("请选择代岗岗位!");
								return;
							}

							JSONArray orgNodes = orgTree
									.getCheckedNodes(true);
							ListData orgList = new ListData(
									orgNodes.getJavaScriptObject());
							ListData userList = new ListData();
							if (null != orgList && 0 < orgList.size()) {
								for (int i = 0; i < orgList.size(); i++) {
									MapData m = orgList.get(i).asMapData();
									// Only nodes of type "user" count, so checked organisation
									// nodes are ignored.
									if ("user".equals(m.getString(TYPE))) {
										userList.add(m);
									}
								}
							}
							// Exactly one user is allowed. Zero or two users produce an alert and
							// nothing is sent.
							if (userList.size() == 0) {
								Dialog.alert("请选择代岗人员!");
								return;
							}else if (userList.size() > 1) {
								Dialog.alert("只能选择一个代岗人员!");
								return;
							}
							// Holds beginTime and endTime, sent as the third request argument.
							final MapData map = form.getSubmitData().asMapData();
							RPC.ajax("rpc/replacePosition/addReplacePositon", new RpcCallback<Data>() {
								@Override
								public void onSuccess(Data result) {

									// The reply is compared as a string; any value other than
									// "Succ" or "Fail" leaves the page unchanged with no message.
									if ("Succ".equals(result.toString())) {
										notice(false);
										// Returns to ReplacePositionPage by redirecting the
										// current token and navigating to it.
										Token token = Flat.get().getCurrentToken();
										token.directPage(ReplacePositionPage.class);
										Flat.get().goTo(token);
									}else if ("Fail".equals(result.toString())) {
										Dialog.alert("所需代岗的岗位中存在记录已处于有效代岗列表中！");
									}

								}
							},positionList,userList,map);
						}

					}
				});
		
		KylinButton cancelBtn = ClientUtils.creCancelButton(new IClickEventListener() {
			@Override
			public void onClick() {
				// Cancel calls notice with true, whereas success calls it with false, then
				// navigates back the same way.
				notice(true);
				Token token = Flat.get().getCurrentToken();
				token.directPage(ReplacePositionPage.class);
				Flat.get().goTo(token);
			}
		
		});
		panel.add(layout);
		addButton(confirmBtn);
		addButton(cancelBtn);		
		return panel;
	}

}

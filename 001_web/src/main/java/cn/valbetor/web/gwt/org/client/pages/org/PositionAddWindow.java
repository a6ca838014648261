/*
 * Provides a modal dialog that creates a position under an organisation node picked in a tree.
 * Before confirming, the caller must pass that node's JSON record and the position grid through
 * setOrgPathAndParentOrgCode. createContent builds the form once, and updateView clears it and
 * reloads the position-type options. On confirm, a valid form is merged with path and parent codes
 * taken from the record and posted to savePosition. On success the dialog clears the form, reloads
 * the grid and hides.
 */
package cn.valbetor.web.gwt.org.client.pages.org;

import cn.valbetor.web.gwt.ark.client.helper.SelectItem;
import cn.valbetor.web.gwt.ark.client.ui.KylinDialog;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.ark.client.ui.KylinGrid;
import cn.valbetor.web.gwt.code.client.common.CodeSelectOptionUtils;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.org.client.i18n.OrgAndDepartConstants;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpPosition;

import com.google.gwt.json.client.JSONValue;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class PositionAddWindow extends KylinDialog {
	
	@Inject
	private UTmAdpPosition uTmAdpPosition;
	
	private KylinForm addForm;
	
	@Inject
	private OrgAndDepartConstants constants;
	
	/**
	 * Selected tree node: it must be a JSON object whose orgPath, orgCode and rootOrgCode are
	 * strings, because confirm reads them through isObject and isString chains.
	 */
	private JSONValue record;
	
	/**
	 * Grid that is reloaded from the position list URL after a successful save.
	 */
	private KylinGrid grid;

	/**
	 * 得到相关信息，用于在保存数据时构造参数
	 * @param record  组织树结构所选的节点
	 * @param grid
	 */
	public void setOrgPathAndParentOrgCode(JSONValue record, KylinGrid grid){
		this.record = record;
		this.grid = grid;
	}
	
	@Override
	protected void updateView() {
		// Clears values typed during an earlier opening, so each opening starts from an empty
		// form.
		addForm.getUi().clear();
		// Fills the positionType select from the positionType code group, displayed in LABLE mode.
		CodeSelectOptionUtils.initCodeSelectItem(addForm,"positionType","positionType",SelectItem.SelectType.LABLE);
	}
	
	@Override
	protected Widget createContent() {
		this.setTitle(constants.positionAddTitle());
		this.setIsModal(true);
		this.setShowMinimizeButton(true);
		this.setShowMaximizeButton(true);
		this.setWidth(700);
		this.setHeight(400);
		
		final VerticalPanel  verticalPanel = new VerticalPanel();
		
		addForm = new KylinForm();
		// Code, name and sequence are required, type and status are selects, and the remark is a
		// textarea on its own row, 490 wide.
		addForm.setField(uTmAdpPosition.PositionCode().required(true),
				uTmAdpPosition.PositionName().required(true),
				uTmAdpPosition.PositionType().asSelectItem(),
				uTmAdpPosition.Status().asSelectItem(SelectItem.SelectType.LABLE),
				uTmAdpPosition.PositionSequence().required(true),
				uTmAdpPosition.Remark().asTextArea().setNewline(true).setFieldWidth(490)
				);
		// Lays the fields out two per row, so the newline on the remark puts it on a row by
		// itself.
		addForm.setCol(2);
		addForm.setWidth("auto");
		verticalPanel.add(addForm);
		
		addConfirmButton(new IClickEventListener() {

			@Override
			public void onClick() {
				if(addForm.valid()){
					Data data = addForm.getSubmitData();
					// The new position's path is the parent's path plus the parent's code plus a
					// slash: orgPath "/A/" with orgCode "B" gives "/A/B/".
					data.asMapData().put("orgPath", record.isObject().get("orgPath").isString().stringValue()
							+ record.isObject().get("orgCode").isString().stringValue() + "/");
					// The selected node itself becomes the parent, and its root code is copied
					// unchanged.
					data.asMapData().put("parentOrgCode", record.isObject().get("orgCode").isString().stringValue());
					data.asMapData().put("rootOrgCode", record.isObject().get("rootOrgCode").isString().stringValue());
					RPC.ajax("rpc/positionServlet/savePosition", new RpcCallback<Data>() {
						@Override
						public void onSuccess(Data result) {
							Dialog.tipNotice("保存成功");
							// Clears the form before hiding so a later opening does not show the
							// saved values, then reloads the grid so the new row appears.
							addForm.getUi().clear();
							grid.loadDataFromUrl("rpc/positionServlet/fetchPositionList");
							hide();
						}
					}, data);
				}
				
			}
		});
		addCancelButton(new IClickEventListener() {

			@Override
			public void onClick() {
				close();
			}
		});
		
		return verticalPanel;
	}
}

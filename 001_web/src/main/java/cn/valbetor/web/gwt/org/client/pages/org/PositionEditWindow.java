/*
 * Provides a modal dialog that edits one existing position. setId stores the position id and the
 * grid to refresh, and it must be called before the view updates. updateView clears the form, asks
 * getPosition for the record with that id and fills the form when the reply arrives, then reloads
 * the position-type options. On confirm, a valid form is sent with the id to updatePosition, and
 * on success the dialog shows a notice, hides and reloads the grid.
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

import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class PositionEditWindow extends KylinDialog{

	@Inject
	private UTmAdpPosition uTmAdpPosition;
	
	private KylinForm editForm;
	
	/**
	 * Id of the position being edited. Both the getPosition request and the confirm handler (which
	 * calls toString on it) depend on setId having supplied it.
	 */
	private Integer id;
	
	@Inject
	private OrgAndDepartConstants constants;

	/**
	 * Grid reloaded from the position list URL after an update succeeds.
	 */
	private KylinGrid grid;
	
	@Override
	protected void updateView() {
		editForm.getUi().clear();
		// The request is asynchronous, so the form is filled only once the reply arrives, and the
		// option load below is issued without waiting for it.
		RPC.ajax("rpc/positionServlet/getPosition", new RpcCallback<Data>() {
			@Override
			public void onSuccess(Data result) {
				editForm.setFormData(result);
			}
		}, this.id);
		CodeSelectOptionUtils.initCodeSelectItem(editForm,"positionType","positionType",SelectItem.SelectType.LABLE);
	}
	
	/**
	 * 为更新提供所需参数
	 * @param id 之后用于查询详细信息
	 * @param grid
	 */
	public void setId(Integer id, KylinGrid grid){
		this.id = id;
		this.grid = grid;
	}
	
	@Override
	protected Widget createContent() {
		this.setTitle(constants.positionEditTitle());
		this.setIsModal(true);
		this.setShowMinimizeButton(true);
		this.setShowMaximizeButton(true);
		this.setWidth(700);
		this.setHeight(400);
		VerticalPanel verticalPanel = new VerticalPanel();
		editForm = new KylinForm();
		// The position code is read-only here, so the existing key cannot be changed; the other
		// fields match the add dialog.
		editForm.setField(uTmAdpPosition.PositionCode().required(true).readonly(true),
				uTmAdpPosition.PositionName().required(true),
				uTmAdpPosition.PositionType().asSelectItem(),
				uTmAdpPosition.Status().asSelectItem(SelectItem.SelectType.LABLE),
				uTmAdpPosition.PositionSequence().required(true),
				uTmAdpPosition.Remark().asTextArea().setNewline(true).setFieldWidth(490)
				);
		editForm.setCol(2);
		editForm.setHeight("auto");
		verticalPanel.add(editForm);
		addConfirmButton(new IClickEventListener() {

			@Override
			public void onClick() {
				if (editForm.valid()) {
					Data data = editForm.getSubmitData();
					// Adds the id as a string under "id" so the update request identifies which
					// record to change.
					data.asMapData().put("id", id.toString());
					RPC.ajax("rpc/positionServlet/updatePosition", new RpcCallback<Data>() {
						@Override
						public void onSuccess(Data result) {
							Dialog.tipNotice("更新成功");
							hide();
							// Reloads the grid so the edited values show in the list.
							grid.loadDataFromUrl("rpc/positionServlet/fetchPositionList");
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

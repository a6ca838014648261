/*
 * A modal dialog that collects a new code entry in a form, saves it under the code type and org
 * handed in by setData, and then reloads the caller's grid. setData must run before the confirm
 * button is pressed, because both the submitted data and the grid reload use the stored type, org
 * and grid. createContent builds the form, and updateView empties it each time the view updates.
 */
package cn.valbetor.web.gwt.code.client.pages.code;

import cn.valbetor.web.gwt.ark.client.helper.SelectItem;
import cn.valbetor.web.gwt.ark.client.ui.KylinDialog;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.ark.client.ui.KylinGrid;
import cn.valbetor.web.gwt.code.client.i18n.CodeConstants;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpCode;

import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class CodeAddWindow extends KylinDialog {

	@Inject
	private UTmAdpCode uTmCode;
	private KylinForm addForm;
	private String preTypeCode;
	private String preOrg;
	private KylinGrid preGrid;
	@Inject
	private CodeConstants constants;

	@Override
	public Widget createContent() {
		this.setTitle(constants.addTitle());
		this.setIsModal(true);
		this.setShowMinimizeButton(true);
		this.setShowMaximizeButton(true);
		this.setWidth(700);
		this.setHeight(400);

		addForm = new KylinForm();
		addForm.setWidth("98%");
		// Code, Name, NameCn and CodeIndex are required, so valid() fails until all four are
		// filled; Status is offered as a select item.
		addForm.setField(uTmCode.Code().required(true),
				uTmCode.Name().required(true), uTmCode.NameCn().required(true),
				uTmCode.CodeIndex().required(true),
				uTmCode.Status().asSelectItem(SelectItem.SelectType.LABLE),
				uTmCode.CodeMapping());
		addForm.setCol(2);

		this.addConfirmButton(new IClickEventListener() {
			@Override
			public void onClick() {
				// An invalid form stays open with nothing submitted.
				if (!addForm.valid()) {
					return;
				}
				MapData data = addForm.getSubmitData().asMapData();
				// codeType and org are taken from setData rather than from the form, so the new
				// entry belongs to the tree node chosen on the page.
				data.put("codeType", preTypeCode);
				data.put("org", preOrg);

				RPC.ajax("rpc/codeServer/saveCode", new RpcCallback<Data>() {

					@Override
					public void onSuccess(Data result) {

						Dialog.tipNotice("添加成功");
						addForm.getUi().clear();
						// The same org and codeType parameters are set again before the reload so
						// that the grid shows the type the entry was just added to.
						preGrid.getGrid().setParm("org", preOrg);
						preGrid.getGrid().setParm("codeType", preTypeCode);
						preGrid.loadDataFromUrl("rpc/codeServer/getValuesAsCriteria");
						hide();
					}
				}, data);
			}
		});

		this.addCancelButton(new IClickEventListener() {
			@Override
			public void onClick() {
				hide();
			}
		});
		return addForm;
	}

	/**
	 * Stores the context for the next save; CodePage calls this with the selected tree node's
	 * values just before show().
	 */
	public void setData(String typeCode, String org, KylinGrid grid) {
		preTypeCode = typeCode;
		preOrg = org;
		preGrid = grid;
	}

	@Override
	protected void updateView() {
		addForm.getUi().clear();
	}
}

/*
 * A modal dialog that loads one code entry by id into a form, sends the user's changes back, and
 * then reloads the page's grid with the page's search form. setId must run before show, because
 * updateView fetches the entry by id. The confirm handler also writes id into the submitted data
 * and reloads preGrid using preForm.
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
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.infrastructure.client.ui.UTmAdpCode;

import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
public class CodeEditWindow extends KylinDialog {

	@Inject
	private UTmAdpCode uTmCode;

	private KylinForm editForm;
	private KylinGrid preGrid;
	private KylinForm preForm;

	@Inject
	private CodeConstants constants;
	private Integer id;

	public static final String ID = "id";

	@Override
	public Widget createContent() {
		this.setTitle(constants.editTitle());
		this.setIsModal(true);
		this.setShowMinimizeButton(true);
		this.setShowMaximizeButton(true);
		this.setWidth(700);
		this.setHeight(400);

		final VerticalPanel verticalPanel = new VerticalPanel();
		editForm = new KylinForm();
		editForm.setWidth("100%");
		// Code is read-only, so the entry's code cannot change during an edit; the other required
		// fields must still be filled for valid() to pass.
		editForm.setField(uTmCode.Code().readonly(true).required(true),// ReadOnly
				uTmCode.Name().required(true), uTmCode.NameCn().required(true),
				uTmCode.CodeIndex().required(true),
				uTmCode.Status().asSelectItem(SelectItem.SelectType.LABLE)
				, uTmCode.CodeMapping());
		editForm.setCol(2);

		verticalPanel.add(editForm);

		this.addConfirmButton(new IClickEventListener() {

			@Override
			public void onClick() {
				// An invalid form stays open with nothing submitted.
				if (!editForm.valid()) {
					return;
				}
				MapData data = editForm.getSubmitData().asMapData();
				// The form does not carry the key, so the id stored by setId is added by hand;
				// intValue() throws if setId was given null.
				data.put(ID, id.intValue());

				RPC.ajax("rpc/codeServer/updateCode", new RpcCallback<Data>() {

					@Override
					public void onSuccess(Data result) {
						editForm.getUi().clear();
						// Reloads through the page's search form, so the grid keeps the user's
						// current search values after the update.
						preGrid.loadData(preForm);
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
		return verticalPanel;
	}

	@Override
	protected void updateView() {
		// Clears the previous entry first; the fields stay empty until getCodeByKey answers and
		// setFormData fills them.
		editForm.getUi().clear();

		RPC.ajax("rpc/codeServer/getCodeByKey", new RpcCallback<Data>() {

			@Override
			public void onSuccess(Data result) {
				editForm.setFormData(result);
			}
		}, id);
	}

	/**
	 * Called from CodePage on a row double-click with that row's id, the page grid and the page's
	 * search form.
	 */
	public void setId(Integer id, final KylinGrid grid, final KylinForm form) {
		this.id = id;
		this.preGrid = grid;
		this.preForm = form;
	}

}

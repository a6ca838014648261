/*
 * Base callback for RPC requests: it shows transport failures as an error alert and
 * server-reported errors as a dialog.
 */
package cn.valbetor.web.gwt.core.client.rpc;

import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;

import com.google.gwt.user.client.rpc.AsyncCallback;

public abstract class RpcCallback<T> implements AsyncCallback<T>
{
	
	@Override
	public void onFailure(Throwable caught)
	{
		Dialog.alertError(caught.getMessage(), "Error");
	}
	/**
	 * Called by RPC when the reply status is not "true". The data must be a map, and its "message"
	 * and "detailMsg" entries become the dialog's title and details.
	 */
	public void onException(Data data)
	{
		MapData map = data.asMapData();
		Flat.get().showDialog(map.getString("message"), map.getString("detailMsg"));
	}

}

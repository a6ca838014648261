/*
 * Sends an RPC request and, when the reply arrives, sets the returned list as the option list of
 * one form field.
 */
package cn.valbetor.web.gwt.core.client.util;

import cn.valbetor.web.gwt.ark.client.helper.SelectItem;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.ui.core.client.data.Data;

public class SelectItemUtil
{
	
	public static void initSelectItem(final KylinForm form, final String fieldName, final SelectItem.SelectType selectType, String url, Object... params)
	{
		RPC.ajax(url, new RpcCallback<Data>()
		{

			@Override
			public void onSuccess(Data result)
			{
				// The reply must be a list; asListData is called on it without a null check.
				SelectItem<?> item = new SelectItem<Object>(selectType);
				item.setValue(result.asListData());
				form.setFieldSelectData(fieldName, item);
			}

		}, params);
	}
}

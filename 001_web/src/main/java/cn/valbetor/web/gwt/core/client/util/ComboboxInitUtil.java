/*
 * Fills the option lists of a form's choice fields, either from a map already at hand or from a
 * server request. initAllSelectItem walks every field and gives each choice-type field the list
 * stored under its name. initSelectItem sends an RPC request and sets the returned list on one
 * field when the reply arrives.
 */
package cn.valbetor.web.gwt.core.client.util;

import cn.valbetor.web.gwt.ark.client.helper.SelectItem;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.ui.core.client.common.Field;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.core.client.enums.FieldType;

import java.util.List;

public class ComboboxInitUtil
{
	
	/**
	 * 为当前表单，所有的下拉框字段，设置默认的select data
	 * 这些字段的值，包含在data中
	 * @param form
	 * @param data
	 * @param type
	 */
	public static void initAllSelectItem(KylinForm form, MapData data, SelectItem.SelectType type)
	{
		List<Field> fields =  form.getFields();
		
		for (Field field : fields)
		{
			// Only select, combobox, checkbox-list and radio-list fields take option lists; other
			// fields are skipped.
			if(FieldType.SELECT.getValue().equals(field.getType()) || 
			   FieldType.COMBOBOX.getValue().equals(field.getType()) ||
			   FieldType.CHECKBOXLIST.getValue().equals(field.getType()) ||
			   FieldType.RADIOLIST.getValue().equals(field.getType()))
			{
				String fieldName = field.getName();
				
				Data values = data.getData(fieldName);
				
				// A field with no entry in data keeps whatever options it already has.
				if(values == null)
				{
					continue;
				}
				
				SelectItem<?> item = new SelectItem<Object>(type);
				// The value under the field's name must be a list, since asListData is called on
				// it.
				item.setValue(values.asListData());
				form.setFieldSelectData(fieldName, item);
			}
		}
	}
	
	/**
	 * 根据后台查询方法，填充下拉框
	 * @param form
	 * @param fieldName
	 * @param selectType
	 * @param url
	 * @param params
	 */
	public static void initSelectItem(final KylinForm form, final String fieldName, final SelectItem.SelectType selectType, String url, Object... params)
	{
		// The field is updated asynchronously, after the reply, through RPC.ajax with no mask.
		// Errors fall to RpcCallback's default dialogs.
		RPC.ajax(url, new RpcCallback<Data>()
		{

			@Override
			public void onSuccess(Data result)
			{
				SelectItem<?> item = new SelectItem<Object>(selectType);
				item.setValue(result.asListData());
				form.setFieldSelectData(fieldName, item);
			}

		}, params);
	}
}

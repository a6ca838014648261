/*
 * Links a chain of form select fields into a cascade driven by one tree of options. The first
 * column gets the whole top level of the tree. Each later column is bound to the onchange event of
 * the column before it. On a change, the handler walks down from the root, following the selected
 * value of each earlier column through the "id" and "children" entries, and sets the list it
 * reaches as the options of its own column.
 */
package cn.valbetor.web.gwt.core.client.util;

import cn.valbetor.web.gwt.ark.client.helper.ColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.EventEnum;
import cn.valbetor.web.gwt.ark.client.helper.SelectItem;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.core.client.function.FunctionHander;
import cn.valbetor.web.gwt.ui.core.client.function.IFunction;

public class ComboBoxRelating
{

	private ListData data;

	public ComboBoxRelating(ListData d, final KylinForm form, ColumnHelper<?, ?>... columns)
	{
		data = d;
		
		// With no columns, only the data is kept and no field is touched.
		if(columns == null || columns.length == 0)
		{
			return;
		}
		
		
		ColumnHelper<?, ?> parent = null;
		
		
		String[] keys = new String[columns.length];
		int index = 0;
		for(final ColumnHelper<?, ?> column :columns)
		{
			
			keys[index] = column.getName();
			
			if(parent == null)
			{
				SelectItem<String> item = new SelectItem<String>(SelectItem.SelectType.LABLE);
				item.setValue(data);
				// The first column always shows the top level of the tree.
				form.setFieldSelectData(columns[0].getName(), item);
			}else
			{
				// 上级下拉框变化时，按已选值逐级找到本列的候选数据
				final int indexFin = index;
				// indexFin is copied into the handler so that each one keeps the position of its
				// own column.
				FunctionHander.bind(parent.getKey(), EventEnum.onchange.getValue(), new IFunction()
				{
					
					private int columnIndex = indexFin;
					
					// Returns the "children" list of the first entry whose "id" equals key. It
					// returns null when no entry matches or when the match has no children.
					private ListData getChildren(String key, ListData d)
					{
						for (int j = 0; j < d.size(); j++)
						{
							MapData map = d.get(j).asMapData();
							String id = map.getString("id");
							if (id.equals(key))
							{
								if (map.getData("children") != null)
								{
									return map.getData("children").asListData();
								}
							}
						}
						return null;
					}
					
					@Override
					public void function()
					{
						
						ListData colData = ComboBoxRelating.this.data;
						
						// Example: for columnIndex 2, the walk goes from the root to the children
						// of column 0's value, then to the children of column 1's value.
						for(int i = 0 ; i < columnIndex ; i++)
						{
							String value = form.getFieldValue(columns[i].getName());
							
							// If an earlier column has no value, or a previous step found no
							// children, the handler leaves this column unchanged.
							if(value == null || colData == null)
							{
								return;
							}
							colData = getChildren(value, colData);
						}
						
						SelectItem<String> item = new SelectItem<String>(SelectItem.SelectType.LABLE);
						item.setValue(colData);
						// If only the last lookup found nothing, the column is given a null list.
						form.setFieldSelectData(columns[columnIndex].getName(), item);
					}
				});
				
				
			}
			
			parent = column;
			
			index++;
		}
		
	}
	
	
}

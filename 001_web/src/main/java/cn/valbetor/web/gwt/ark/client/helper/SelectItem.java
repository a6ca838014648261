/*
 * Converts a key-to-label map, or a prebuilt ListData, into combobox option rows with "id" and
 * "text" entries. setValue fills optionsData. initSelect then rewrites each row's text according
 * to selectType and returns the rows as a JavaScript object. Call setValue and setSelectType
 * before initSelect, because the rewrite reads both.
 */
package cn.valbetor.web.gwt.ark.client.helper;

import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;

import com.google.gwt.core.client.JavaScriptObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 下拉数据项，枚举和其它数据都由此类提供符合Combobox语法的结构。
 *
 */

public class SelectItem<T> {
	private ListData optionsData;
    /**
     * Set to KEY_LABLE by the no-argument constructor.
     */
    public SelectType selectType;

    /**
     * ComboBox显示下拉框中值的类型
     */
    public enum SelectType {
    	KEY, // ComboBox只有键值，没有标签
    	LABLE, // ComboBox只有标签，没有键值
    	KEY_LABLE, // ComboBox键值-标签
    	GRID //Grid
    };

    public SelectItem() {
        selectType = SelectType.KEY_LABLE;
    }

    public SelectItem(SelectType type) {
        selectType = type;
    }

    public JavaScriptObject initSelect() {
        initDisplay();
		// After initDisplay, optionsData is the rewritten list; for GRID it is the list as given.
		return optionsData.getJsData();
	}

    private void initDisplay() {
		// GRID rows keep their original text, so no rewrite is done.
		if(SelectType.GRID.equals(selectType)){
			return;
		}
		ListData listData = new ListData();
		if (optionsData != null) {
			for (int i = 0; i < optionsData.size(); i++) {
				MapData d = optionsData.get(i).asMapData();
				String lable = d.getString("text");
				// With id "A" and text "Alpha": KEY_LABLE yields "A-Alpha", KEY yields "A", and
				// LABLE keeps "Alpha".
				if (SelectType.KEY_LABLE.equals(selectType)) {
					lable = d.getString("id") + "-" + lable;
				} else if (SelectType.KEY.equals(selectType)) {
					lable = d.getString("id");
				}
				MapData mapData = new MapData();
				MapData.extend(mapData, d, true);
				String value = d.getString("id");
				mapData.put("id", value);
				mapData.put("text", lable);
				listData.add(mapData);
			}
		}
		// Replaces the stored rows with the rewritten ones. Calling initSelect again with
		// KEY_LABLE prefixes a second time: "A-Alpha" becomes "A-A-Alpha".
		optionsData = listData;
	}

    public void setDefaultValue() {
    }

    public SelectItem<T> setValue(LinkedHashMap<T, String> value) {
    	// A null map leaves the current options unchanged.
    	if(value != null){
    		ListData values = new ListData();
        	for (Map.Entry<T, String> entry : value.entrySet()) {
        		MapData data = new MapData();
        		Object id = entry.getKey();
        		// Boolean和Integer类型的键保持原类型，其余按字符串传递
        		if(id instanceof Boolean){
            		data.put("id", (Boolean)id);
        		}else if(id instanceof Integer){
            		data.put("id", (Integer)id);
        		}else{
            		// Any key that is not a Boolean or an Integer is cast to String, so other key
            		// types throw ClassCastException.
            		data.put("id", (String)id);
        		}
        		
				data.put("text", entry.getValue());
        		values.add(data);
			}
        	this.optionsData = values;
    	}
        return this;
    }
    
    public SelectItem<T> setValue(ListData data) {
    	this.optionsData = data;
        return this;
    }
    
    public ListData getValue() {
        return optionsData;
    }

	public SelectType getSelectType() {
		return selectType;
	}

	public SelectItem<T> setSelectType(SelectType selectType) {
		this.selectType = selectType;
		return this;
	}
	

}

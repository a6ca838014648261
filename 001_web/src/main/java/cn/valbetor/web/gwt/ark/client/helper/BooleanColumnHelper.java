package cn.valbetor.web.gwt.ark.client.helper;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.core.client.enums.FieldType;
import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;
import cn.valbetor.web.gwt.ui.grid.client.listener.IColumnRenderFunctionListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <h4>Description</h4> <h6>Function List</h6>
 * <p>
 * 	boolean类型的列
 * </p>
 */
public class BooleanColumnHelper extends ColumnHelper<Boolean, BooleanColumnHelper> {
	/**
	 * Maps true and false to their display text. Its entries are replaced whenever
	 * asSelectItem(String, String) is called.
	 */
	private LinkedHashMap<Boolean, String> map = new LinkedHashMap<Boolean, String>();

	/**
	 * HelpField for the boolean type
	 * 
	 * @param name
	 * @param title
	 */
	public BooleanColumnHelper(String name, String title) {
		// The null length means no maxlength rule is added to the validator.
		super(name, title, null);
		map.put(true, "是");
		map.put(false, "否");
		// This uses the default yes/no map, so it must run after the two puts above.
		this.asSelectItem();
		// Rendering captures this map instance. A later asSelectItem(tDesc, fDesc) updates its
		// entries, so the grid text follows the combobox options.
		render(map);
	}

	/**
	 * Display the boolean value as combobox
	 */
	public BooleanColumnHelper asSelectItem(String tDesc, String fDesc) {
		setFieldType(FieldType.COMBOBOX);

		SelectItem<Boolean> item = new SelectItem<Boolean>();
		// The same map is updated here, so a renderer built earlier shows the new labels.
		map.clear();
		map.put(true, tDesc);
		map.put(false, fDesc);
		item.setValue(map);
		item.initSelect();
		MapData data = new MapData();
		data.put("data", item.getValue());
		this.setOptions(data.getJsData());
		return this;
	}

	public BooleanColumnHelper asSelectItem() {
		setFieldType(FieldType.COMBOBOX);

		SelectItem<Boolean> item = new SelectItem<Boolean>();
		item.setValue(map);
		item.initSelect();
		MapData data = new MapData();
		data.put("data", item.getValue());
		this.setOptions(data.getJsData());
		return this;
	}

	public BooleanColumnHelper asCheckBoxItem() {
		setFieldType(FieldType.CHECKBOX);
		return this;
	}

	/**
	 * With a null map, "true" and "false" render as checkbox images and any other value passes
	 * through. With a map, any value other than "true" (case-insensitive) is looked up as false.
	 */
	public void render(final Map<Boolean, String> map) {
		super.columnRender(new IColumnRenderFunctionListener() {
			@Override
			public String render(MapData rowdata, int rowindex, final String value, EventObjectHandler column) {
				String htmlStr = value;
				if (map == null) {
					if ("true".equals(value)) {
						htmlStr = "<div align='center'><img src='skins/icons/checkbox.png' /></div>";
					} else if ("false".equals(value)) {
						htmlStr = "<div align='center'><img src='skins/icons/checkboxEmpty.png' /></div>";
					}
				} else {
					Boolean bool = Boolean.valueOf(value);
					htmlStr = map.get(bool);
				}

				return htmlStr;
			}
		});

	}

}

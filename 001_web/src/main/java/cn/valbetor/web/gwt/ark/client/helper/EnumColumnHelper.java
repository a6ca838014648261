/*
 * Builds a centered column whose values are enum constant names, shown as a label-only combobox.
 * The three-argument constructor records the enum class and calls asSelectItem. That method loads
 * the entries from getDomain into a SelectItem and gives its rows to the column as the "data"
 * option. columnRender uses the same domain map to render cell values.
 */
package cn.valbetor.web.gwt.ark.client.helper;

import cn.valbetor.common.shared.DomainClientSupport;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.core.client.enums.Alignment;
import cn.valbetor.web.gwt.ui.core.client.enums.FieldType;

public class EnumColumnHelper<T extends Enum<T>> extends ColumnHelper<String, EnumColumnHelper<T>> {
    private SelectItem<String> item;
    private Class<T> enumClass;

    public EnumColumnHelper(String name, String title) {
        // Passes a null length; this constructor sets neither the enum class nor the select
        // options.
        super(name, title, null);
    }

    public EnumColumnHelper(String name, String title, Class<T> enumClass) {
    	this(name, title);
        this.enumClass = enumClass;
        setAlign(Alignment.CENTER);
        asSelectItem(SelectItem.SelectType.LABLE);
    }

    public DomainClientSupport<String> getDomain() {
		return null;
	}

    @Override
    public EnumColumnHelper<T> addUnselectedItem() {
		return this;

    }

    /**
     * 设置该列变成下拉框(COMBOBOX)
     */
    public EnumColumnHelper<T> asSelectItem(SelectItem.SelectType selectType) {
        this.item = new SelectItem<String>();
        item.setSelectType(selectType);
        // The LinkedHashMap keeps the domain's entry order, and that order becomes the option
        // order.
        item.setValue(getDomain().asLinkedHashMap(false));
        item.initSelect();
        setFieldType(FieldType.COMBOBOX);

        MapData data = new MapData();
        data.put("data", item.getValue());
        setOptions(data.getJsData());

        return this;
    }

	public EnumColumnHelper<T> columnRender() {
		this.columnRender(getDomain().asLinkedHashMap(false));
		return this;
	}

	public T getEnumByName(String name) {
		// Throws IllegalArgumentException when no constant has that name, and NullPointerException
		// when enumClass or name is null.
		return Enum.valueOf(enumClass, name);
	}

	public Class<T> getEnumClass() {
		return enumClass;
	}

	public void setEnumClass(Class<T> enumClass) {
		this.enumClass = enumClass;
	}

}

/*
 * Configures a centered integer column whose bounds are kept both in fields and in the inherited
 * validator, which also requires digit-only input. The bounds feed asSpinner. The combobox methods
 * only switch the field type, and asCombobox also supplies its settings as options. Every setter
 * returns this for chaining.
 */
package cn.valbetor.web.gwt.ark.client.helper;

import cn.valbetor.web.gwt.ui.combobox.client.ComboboxSetting;
import cn.valbetor.web.gwt.ui.core.client.common.FieldValidate;
import cn.valbetor.web.gwt.ui.core.client.enums.Alignment;
import cn.valbetor.web.gwt.ui.core.client.enums.ColumnType;
import cn.valbetor.web.gwt.ui.core.client.enums.FieldType;
import cn.valbetor.web.gwt.ui.spinner.client.SpinnerSetting;

/**
 * 提供快速构建Integer类型ColumnHelper的方法
 */
public class IntegerColumnHelper extends ColumnHelper<Integer, IntegerColumnHelper> {
	private int min;
    private int max;

    public IntegerColumnHelper(String name, String title, Integer length, Integer min, Integer max) {
    	super(name, title, length);
        setAlign(Alignment.CENTER);
        setColType(ColumnType.INT);
        setFieldType(FieldType.NUMBER);
        this.min = min;
        this.max = max;
        // min and max are unboxed into the int fields above, so a null for either throws before
        // the validator is set.
        getValidator().max(max.doubleValue()).min(min.doubleValue()).format(FieldValidate.InputFormat.digits);
    }

    /**
     * 设置该列变成数字类(SPINNER)
     */
    public IntegerColumnHelper asSpinner(boolean isNegative, int step, int interval) {
    	SpinnerSetting setting = new SpinnerSetting();
    	setting
    	.isNegative(isNegative)
    	.maxValue(max)
    	.minValue(min)
    	.step(step)
    	.interval(interval)
        .type("int");
    	setFieldType(FieldType.SPINNER);
    	setOptions(setting.getJsonObject());
        return this;
    }
    
	@Override
	public IntegerColumnHelper min(Integer min) {
		// The field and the validator are updated together, so a later asSpinner uses the same
		// lower bound the validator checks.
		this.min = min;		
		getValidator().min(min.doubleValue());
		return this;
	}

	@Override
	public IntegerColumnHelper max(Integer max) {
		this.max = max;
		getValidator().max(max.doubleValue());
		return this;
	}
	
	public IntegerColumnHelper range(int min, int max) {
		// Builds a bracketed string: range(1, 10) gives "[1,10]". The min and max fields are left
		// unchanged, so asSpinner does not see this range.
		String range = "[" + min + "," +max+"]";
		getValidator().range(range);
		return this;
	}
	
	/**
     * 设置该列变成数字类单选(COMBOBOX)
     */
    public IntegerColumnHelper asSelectItem() {
        // Only the field type changes; unlike asCombobox, no options are set.
        setFieldType(FieldType.COMBOBOX);
        return this;
    }
    
    /**
     * 设置该列变成下拉框(COMBOBOX)
     */
    public IntegerColumnHelper asCombobox(ComboboxSetting selectOption) {
        setFieldType(FieldType.COMBOBOX);
        setOptions(selectOption.getJsonObject());
        return this;
    }
	
}

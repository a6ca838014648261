/*
 * Configures a grid or form column bound to BigDecimal values. The constructor stores the bounds
 * and precision, marks the column as a centered float number field and passes the bounds to the
 * inherited validator as doubles. Later calls can switch the field to a spinner or a currency
 * editor, or change the bounds and precision. Each setter returns this, so calls can be chained.
 */
package cn.valbetor.web.gwt.ark.client.helper;

import cn.valbetor.web.gwt.ui.core.client.common.FieldValidate;
import cn.valbetor.web.gwt.ui.core.client.enums.Alignment;
import cn.valbetor.web.gwt.ui.core.client.enums.ColumnType;
import cn.valbetor.web.gwt.ui.core.client.enums.FieldType;
import cn.valbetor.web.gwt.ui.spinner.client.SpinnerSetting;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 提供快速构建Decimal类型ColumnHelper的方法
 */
public class DecimalColumnHelper extends ColumnHelper<BigDecimal, DecimalColumnHelper> {
    private BigDecimal min;
    private BigDecimal max;
    private int precision;
    /**
     * Set only by asCurrency; it makes getFormatPattern return the fixed two-decimal pattern
     * whatever the precision is.
     */
    private boolean currency = false;//是否是货币类型

    public DecimalColumnHelper(String name, String title, Integer length, BigDecimal min, BigDecimal max, int precision) {
        super(name, title, length);
        this.min = min;
        this.max = max;
        this.precision = precision;
        setAlign(Alignment.CENTER);
        setColType(ColumnType.FLOAT);
        setFieldType(FieldType.NUMBER);
        // Both min and max must be non-null here, because doubleValue is called on each of them.
        getValidator().max(max.doubleValue()).min(min.doubleValue()).format(FieldValidate.InputFormat.number);
    }

    /**
     * 设置该列变成数字类(SPINNER)
     */
    public DecimalColumnHelper asSpinner(boolean isNegative, int step, int interval) {
    	SpinnerSetting setting = new SpinnerSetting();
    	// The spinner reads the current max, min and precision fields, so call min, max or
    	// precision before asSpinner for them to take effect.
    	setting
    	.isNegative(isNegative)
    	.maxValue(max)
    	.minValue(min)
    	.step(step)
    	.interval(interval)
        .type("float")
        .decimalplace(precision);
    	setFieldType(FieldType.SPINNER);
    	setOptions(setting.getJsonObject());
        return this;
    }
    
    /**
     * Builds the pattern from precision: precision 3 gives "0.000" and precision 0 gives "0". In
     * currency mode it is always "0.00".
     */
    private String getFormatPattern() {
        String pattern;
        if (currency) {
            pattern = "0.00";
        } else {
            pattern = "0";
            if (precision > 0) {
                pattern += '.';
            }
            for (int i = 0; i < precision; i += 1) {
                pattern += '0';
            }
        }
        return pattern;
    }

    /**
     * 设置该列变成货币类(HTML格式化)
     */
    public DecimalColumnHelper asCurrency() {
        setColType(ColumnType.FLOAT);
        setFieldType(FieldType.CURRENCY);
        // Clears the validator bounds set by the constructor, while the stored min and max fields
        // keep their values.
        getValidator().max(null).min(null);
        currency = true;
        return this;
    }

	public DecimalColumnHelper min(BigDecimal min) {
		// Truncates toward zero to precision digits before converting: 1.239 with precision 2
		// gives 1.23. The field keeps the unscaled value.
		getValidator().min(min.setScale(precision, RoundingMode.DOWN).doubleValue());
		this.min = min;
		return this;
	}

	public DecimalColumnHelper max(BigDecimal max) {
		getValidator().max(max.setScale(precision, RoundingMode.DOWN).doubleValue());
		this.max = max;
		return this;
	}

	public DecimalColumnHelper precision(int precision) {
		// The new precision is only stored; it affects later min, max and asSpinner calls, not
		// bounds already given to the validator.
		this.precision = precision;
		return this;
	}
}

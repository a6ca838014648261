package cn.valbetor.web.gwt.ui.spinner.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;
import cn.valbetor.web.gwt.ui.event.client.IValueChangeEventListener;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * spinner setting
 *
 */
public class SpinnerSetting extends Setting {

	// 是否禁用
	private boolean disabled = false;

	// 该值可以是“int”或“float”
	private String type = "float";

	// 是否允许负数
	private boolean isNegative = true;

	// 设置控件高度
	private Integer height;

	// 该值是限定输入小数点后的位数
	private Number decimalplace = 2;

	// 只读
	private boolean readonly = false;

	// 每步步幅长度
	private Number step = 0.1;

	// 最小值
	private Number minValue = null;

	// 最大值
	private Number maxValue = null;

	// 自动增减的间隔时间
	private Number interval = 50;

	/**
	 * Optional; when null, the change callback built in getJsonObject does nothing.
	 */
	private IValueChangeEventListener onChangeValue;

	/**
	 * Builds the options object passed to the spinner plugin; field values are read once here, so
	 * setters called after create do not reach the plugin.
	 */
	@Override
	native public JavaScriptObject getJsonObject() /*-{
			
			var _this = this;
			return {
				
				disabled: this.@cn.valbetor.web.gwt.ui.spinner.client.SpinnerSetting::disabled,
				type: this.@cn.valbetor.web.gwt.ui.spinner.client.SpinnerSetting::type,
				isNegative: this.@cn.valbetor.web.gwt.ui.spinner.client.SpinnerSetting::isNegative,
				height: this.@cn.valbetor.web.gwt.ui.spinner.client.SpinnerSetting::height,
				decimalplace : this.@cn.valbetor.web.gwt.ui.spinner.client.SpinnerSetting::decimalplace,
				readonly : this.@cn.valbetor.web.gwt.ui.spinner.client.SpinnerSetting::readonly,
				step : this.@cn.valbetor.web.gwt.ui.spinner.client.SpinnerSetting::step,
				minValue : this.@cn.valbetor.web.gwt.ui.spinner.client.SpinnerSetting::minValue,	
				maxValue : this.@cn.valbetor.web.gwt.ui.spinner.client.SpinnerSetting::maxValue,
				interval : this.@cn.valbetor.web.gwt.ui.spinner.client.SpinnerSetting::interval,

				//values change
				onChangeValue : function(value) {	
					if(_this.@cn.valbetor.web.gwt.ui.spinner.client.SpinnerSetting::onChangeValue != null){
						_this.@cn.valbetor.web.gwt.ui.spinner.client.SpinnerSetting::onChangeValue.@cn.valbetor.web.gwt.ui.event.client.IValueChangeEventListener::onChangeValue(Ljava/lang/String;)(value);
					}
				},
			}
	}-*/;

	/**
	 * (禁用)
	 *
	 * @param disabled
	 * @return
	 */
	public SpinnerSetting disabled(final boolean disabled) {
		this.disabled = disabled;
		return this;
	}

	/**
	 * (类型)
	 *
	 * @param type
	 * @return
	 */
	public SpinnerSetting type(final String type) {
		this.type = type;
		return this;
	}

	/**
	 * (是负数)
	 *
	 * @param isNegative
	 * @return
	 */
	public SpinnerSetting isNegative(final boolean isNegative) {
		this.isNegative = isNegative;
		return this;
	}

	/**
	 * (高度)
	 *
	 * @param height
	 * @return
	 */
	public SpinnerSetting height(final Integer height) {
		this.height = height;
		return this;
	}

	/**
	 * (小数点后的位数)
	 *
	 * @param decimalplace
	 * @return
	 */
	public SpinnerSetting decimalplace(final Integer decimalplace) {
		// Takes an Integer even though the field is a Number; null passes through to the plugin
		// unchanged.
		this.decimalplace = decimalplace;
		return this;
	}

	/**
	 * (只读)
	 *
	 * @param readonly
	 * @return
	 */
	public SpinnerSetting readonly(final boolean readonly) {
		this.readonly = readonly;
		return this;
	}

	/**
	 * (每步步幅长度)
	 *
	 * @param step
	 * @return
	 */
	public SpinnerSetting step(final float step) {
		// A float widens into the Number field, so 0.1f becomes about 0.10000000149 rather than
		// exactly 0.1.
		this.step = step;
		return this;
	}

	/**
	 * (最小值)
	 *
	 * @param minValue
	 * @return
	 */
	public SpinnerSetting minValue(final Number minValue) {
		this.minValue = minValue;
		return this;
	}

	/**
	 * (最大值)
	 *
	 * @param maxValue
	 * @return
	 */
	public SpinnerSetting maxValue(final Number maxValue) {
		this.maxValue = maxValue;
		return this;
	}

	/**
	 * @param interval
	 * @return
	 */
	public SpinnerSetting interval(final Number interval) {
		// Repeat interval for auto increment and decrement, in the plugin's own units; the default
		// is 50.
		this.interval = interval;
		return this;
	}

	/**
	 * @param onChangeValue
	 * @return
	 */
	public SpinnerSetting onChangeValue(
			final IValueChangeEventListener onChangeValue) {
		this.onChangeValue = onChangeValue;
		return this;
	}
}

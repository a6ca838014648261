package cn.valbetor.web.gwt.ui.radioList.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.event.client.IErrorEventListener;
import cn.valbetor.web.gwt.ui.event.client.ISuccessEventListener;
import cn.valbetor.web.gwt.ui.radioList.client.listener.ISelectEventListener;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Settings for RadioList; getJsonObject() feeds create() and refresh().
 */
public class RadioListSetting extends Setting {

    // columns布局时显示的列数
    private Integer rowSize = 3;

    // 实际值的字段
    private String valueField = "id";

    // 显示的字段
    private String textField = "text";

    // value的字段下拉的值
    private String valueFieldID;

    // 组件的name
    private String name = null;

    // 设置data数据
    private JavaScriptObject data = null;

    // 设置请求参数
    private JavaScriptObject parms = null;

    // 请求路径
    private String url = null;

    // css样式
    private String css = null;

    // 值
    private String value = null;

    // value的字段下拉的值
    private String valueFieldCssClass = null;

    // 成功加载数据的事件
    private ISuccessEventListener onSuccess;

    // 加载失败的事件
    private IErrorEventListener onError;

    // 选中的触发的事件
    private ISelectEventListener onSelect;

    @Override
    public native JavaScriptObject getJsonObject()/*-{
        var obj = {};
        if (this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::rowSize != null) {
            obj.columns = this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::rowSize;
        }
        if (this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::valueField != null) {
            obj.valueField = this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::valueField;
        }
        if (this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::textField != null) {
            obj.textField = this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::textField;
        }
        if (this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::valueField != null && this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::valueFieldID == null) {
            obj.nameValue = 'ux_radio_value';
        }
        if (this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::valueFieldID != null) {
            obj.nameValue = this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::valueFieldID;
        }
        if (this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::name != null) {
            obj.name = this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::name;
        }
        if (this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::data != null) {
            obj.data = this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::data;
        } else {
            obj.data = [];
        }
        if (this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::url != null) {
            obj.url = this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::url;
        }
        if (this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::parms != null) {
            obj.parms = this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::parms;
        }
        if (this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::css != null) {
            obj.css = this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::css;
        }
        if (this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::value != null) {
            obj.value = this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::value;
        }
        if (this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::valueFieldCssClass != null) {
            obj.valueFieldCssClass = this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::valueFieldCssClass;
        }
        if (this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::onSuccess != null) {
            obj.onSuccess = this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::onSuccess;
        }
        if (this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::onError != null) {
            obj.onError = this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::onError;
        }
        if (this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::onSelect != null) {
            obj.onSelect = this.@cn.valbetor.web.gwt.ui.radioList.client.RadioListSetting::onSelect;
        }
        return obj;
    }-*/;

    /**
     * columns布局时显示的列数，当设置为1时，水平显示，当设置数值为column数时，设置按照column数的水平布局
     *
     * @param rowSize 显示列数
     * @return 当前对象
     */
    public RadioListSetting rowSize(Integer rowSize) {
        this.rowSize = rowSize;
        return this;
    }

    /**
     * Ext.form.field.Text需要显示的字段，默认为text。
     *
     * @param textField Ext.form.field.Text需要显示的字段
     * @return 当前对象
     */
    public RadioListSetting textFiled(String textField) {
        this.textField = textField;
        return this;
    }

    /**
     * Ext.form.field.Text需要显示value的字段，默认为id。
     *
     * @param valueField Ext.form.field.Text需要显示value的字段
     * @return 当前对象
     */
    public RadioListSetting valueFiled(String valueField) {
        this.valueField = valueField;
        return this;
    }

    /**
     * 当前标签的Id值
     *
     * @param valueFieldID 当前标签的Id值
     * @return 当前对象
     */
    public RadioListSetting valueFieldID(String valueFieldID) {
        this.valueFieldID = valueFieldID;
        return this;
    }

    /**
     * radios radio 键值命名,默认：ux_radio_value,选填
     *
     * @param name radios radio 键值命名,即：name
     * @return 返回当前对象
     */
    public RadioListSetting name(String name) {
        this.name = name;
        return this;
    }

    /**
     * 直接给radioList设置值,选填
     *
     * @param data 直接给radioList设置值
     * @return 当前对象
     */
    public RadioListSetting data(ListData data) {
        this.data = data.getJsData();
        return this;
    }

    /**
     * 请求数据参数
     *
     * @param parms 请求数据参数
     * @return 当前对象
     */
    public RadioListSetting parms(Data parms) {
        this.parms = parms.getJsData();
        return this;
    }

    /**
     * 请求数据时使用此参数设置url加载数据
     *
     * @param url url
     * @return 当前对象
     */
    public RadioListSetting url(String url) {
        this.url = url;
        return this;
    }

    /**
     * 设置CSS样式
     *
     * @param css 设置CSS样式
     * @return 当前对象
     */
    public RadioListSetting css(String css) {
        this.css = css;
        return this;
    }

    /**
     * 设置value值
     *
     * @param value value值
     * @return 当前对象
     */
    public RadioListSetting value(String value) {
        this.value = value;
        return this;
    }

    /**
     * 只对DropDownMultiSelect有效
     *
     * @param valueFieldCssClass 做本地显示字段
     * @return 当前对象
     */
    public RadioListSetting valueFieldCssClass(String valueFieldCssClass) {
        this.valueFieldCssClass = valueFieldCssClass;
        return this;
    }

    /**
     * 抓取数据成功时触发
     *
     * @param onSuccess 抓取数据成功时触发
     * @return 当前对象
     */
    public RadioListSetting onSuccess(ISuccessEventListener onSuccess) {
        this.onSuccess = onSuccess;
        return this;
    }

    /**
     * 抓取数据失败时触发
     *
     * @param onError 抓取数据失败时触发
     * @return 当前对象
     */
    public RadioListSetting onError(IErrorEventListener onError) {
        this.onError = onError;
        return this;
    }

    /**
     * 选中时触发
     *
     * @param onSelect 选中时触发
     * @return 当前对象
     */
    public RadioListSetting onSelect(ISelectEventListener onSelect) {
        this.onSelect = onSelect;
        return this;
    }
}

package cn.valbetor.web.gwt.ui.listbox.client;

import cn.valbetor.web.gwt.ui.core.client.common.Column;
import cn.valbetor.web.gwt.ui.core.client.common.Setting;
import cn.valbetor.web.gwt.ui.core.client.util.DataUtil;
import cn.valbetor.web.gwt.ui.event.client.IErrorEventListener;
import cn.valbetor.web.gwt.ui.event.client.ISuccessEventListener;
import cn.valbetor.web.gwt.ui.listbox.client.listener.ILboxRenderEventListener;
import cn.valbetor.web.gwt.ui.listbox.client.listener.ILboxSelectEventListener;

import com.google.gwt.core.client.JavaScriptObject;

import java.util.List;

/**
 * listbox设置
 */
public class ListBoxSetting extends Setting {
    /**
     * These fields are read only by getJsonObject. Changing them after the widget is created has
     * no effect on it.
     */
    private boolean isShowCheckBox = false;// 是否显示checkbox(默认值, false)
    private boolean isMultiSelect = false;// 是否多选
    private List<Column> columns = null;// 列属性

    /**
     * Holds data already converted by DataUtil from the string given to data(), not the raw
     * string.
     */
    private JavaScriptObject data = null;// 查询的数据
    /**
     * This value is sent to the script as textFieldID, not valueFieldID. The key name must match
     * what the library reads.
     */
    private String valueFieldID = null; // 字符串外部值的id，被选定的条目值，将被设置到它里面(默认值, null)
    /**
     * Width and height are always sent, even when left at their defaults (200 by 140). Setting
     * either to null sends null.
     */
    private Integer height = 140; // listbox的高
    private Integer width = 200; // listbox的宽
    private String textField = "text"; // 展示的字段名称(默认值, text)
    private String valueField = "id"; // 值的字段名称(默认值, id)
    /**
     * Sent only when not empty, so an empty string leaves the library's own separator in effect.
     */
    private String split = ";"; // 分隔符号,multiple=true时有效(默认值, ';')
    private String value = null;// value
    private String url = null;// 远程加载url
    private String valueFieldCssClass = null; // 字符串外部值的css类,可选
    /**
     * A plain flag, unlike onSelected, which is a listener.
     */
    private boolean onSelect = false;// 是否在chooose后点击空白自动关闭

    /**
     * Called by the list box after each change of the selection.
     */
    private ILboxSelectEventListener onSelected = null;// 选择之后监听事件
    private ISuccessEventListener onSuccess = null; //数据加载成功监听事件
    private IErrorEventListener onError = null;//数据加载出错监听事件
    /**
     * Only the render, success, error and css entries are optional; each is copied only when set.
     */
    private ILboxRenderEventListener render = null; //行渲染监听事件

    private String css = null;//css类

    /**
     * Each field that is null or empty is left out of the object so the library keeps its own
     * default, while the id (the panel's), the boolean flags and field names are always sent. The value check appears
     * twice, and the second one writes the same key again.
     */
    @Override
    public native JavaScriptObject getJsonObject() /*-{
        var obj = this.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsObject()();
        var width = this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::width;
        var height = this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::height;
        obj.width = width == null ? null : width.@java.lang.Integer::intValue()();
        obj.height = height == null ? null : height.@java.lang.Integer::intValue()();
        if (this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::value) {
            obj.value = this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::value;
        }
        var columns = this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::columns;
        if (columns) {
            obj.columns = [];
            for (var i = 0; i < columns.@java.util.List::size()(); i++) {
                obj.columns.push(columns.@java.util.List::get(I)(i).@cn.valbetor.web.gwt.ui.core.client.common.Column::getJsonObject()());
            }
        }
        obj.isShowCheckBox = this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::isShowCheckBox;
        obj.isMultiSelect = this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::isMultiSelect;
        if (this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::data) {
            obj.data = this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::data;
        }
        if (this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::valueFieldID) {
            obj.textFieldID = this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::valueFieldID;
        }
        obj.textField = this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::textField;
        obj.valueField = this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::valueField;
        if (this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::value) {
            obj.value = this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::value;
        }

        if (this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::url) {
            obj.url = this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::url;
        }

        if (this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::valueFieldCssClass) {
            obj.valueFieldCssClass = this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::valueFieldCssClass;
        }
        obj.onSelect = this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::onSelect;
        var onSelected = this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::onSelected;
        if (onSelected) {
            obj.onSelected = function() { onSelected.@cn.valbetor.web.gwt.ui.listbox.client.listener.ILboxSelectEventListener::onSelected()(); };
        }

        var render = this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::render;
        if (render) {
            obj.render = function(row) { return render.@cn.valbetor.web.gwt.ui.listbox.client.listener.ILboxRenderEventListener::render(Lcn/valbetor/web/gwt/ui/core/client/data/MapData;)(@cn.valbetor.web.gwt.ui.core.client.data.MapData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(row)); };
        }

        if (this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::onSuccess) {
            var onSuccess = this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::onSuccess;
            obj.success = function(data) { onSuccess.@cn.valbetor.web.gwt.ui.event.client.ISuccessEventListener::onSuccess(Lcn/valbetor/web/gwt/ui/core/client/data/Data;)(@cn.valbetor.web.gwt.ui.core.client.data.Data::new(Lcom/google/gwt/core/client/JavaScriptObject;)(data)); };
        }

        if (this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::onError) {
            var onError = this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::onError;
            obj.error = function(request, text) { onError.@cn.valbetor.web.gwt.ui.event.client.IErrorEventListener::onError(Lcn/valbetor/web/gwt/ui/event/client/EventObjectHandler;Ljava/lang/String;)(@cn.valbetor.web.gwt.ui.event.client.EventObjectHandler::new(Lcom/google/gwt/core/client/JavaScriptObject;)(request), text); };
        }

        if (this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::css) {
            obj.css = this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::css;
        }

        if (this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::split) {
            obj.split = this.@cn.valbetor.web.gwt.ui.listbox.client.ListBoxSetting::split;
        }
        return obj;
    }-*/;

    /**
     * Each setter below returns this, so calls can be chained before the setting is passed to a
     * widget.
     */
    public ListBoxSetting css(String css) {
        this.css = css;
        return this;
    }

    public ListBoxSetting render(ILboxRenderEventListener render) {
        this.render = render;
        return this;
    }

    public ListBoxSetting onError(IErrorEventListener onError) {
        this.onError = onError;
        return this;
    }

    public ListBoxSetting onSuccess(ISuccessEventListener onSuccess) {
        this.onSuccess = onSuccess;
        return this;
    }

    public ListBoxSetting columns(List<Column> columns) {
        this.columns = columns;
        return this;
    }

    public ListBoxSetting isShowCheckBox(boolean isShowCheckBox) {
        this.isShowCheckBox = isShowCheckBox;
        return this;
    }

    public ListBoxSetting isMultiSelect(boolean isMultiSelect) {
        this.isMultiSelect = isMultiSelect;
        return this;
    }

    /**
     * Converts on every call, so the last call wins. The stored value is a script object, not a
     * string.
     */
    public ListBoxSetting data(String data) {
        this.data = DataUtil.convertDataType(data);
        return this;
    }

    /**
     * Only this field has a getter, so outside code can find the element that receives the
     * selected value.
     */
    public ListBoxSetting valueFieldID(String valueFieldID) {
        this.valueFieldID = valueFieldID;
        return this;
    }

    public ListBoxSetting height(Integer height) {
        this.height = height;
        return this;
    }

    public ListBoxSetting width(Integer width) {
        this.width = width;
        return this;
    }

    public ListBoxSetting textField(String textField) {
        this.textField = textField;
        return this;
    }

    public ListBoxSetting valueField(String valueField) {
        this.valueField = valueField;
        return this;
    }

    public ListBoxSetting value(String value) {
        this.value = value;
        return this;
    }

    public ListBoxSetting url(String url) {
        this.url = url;
        return this;
    }

    public ListBoxSetting valueFieldCssClass(String valueFieldCssClass) {
        this.valueFieldCssClass = valueFieldCssClass;
        return this;
    }

    public ListBoxSetting onSelect(boolean onSelect) {
        this.onSelect = onSelect;
        return this;
    }

    public ListBoxSetting onSelected(ILboxSelectEventListener iSelectEventListener) {
        this.onSelected = iSelectEventListener;
        return this;
    }

    public String getValueFieldID() {
        return valueFieldID;
    }
}

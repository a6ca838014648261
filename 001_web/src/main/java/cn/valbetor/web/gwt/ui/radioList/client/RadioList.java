package cn.valbetor.web.gwt.ui.radioList.client;

import cn.valbetor.web.gwt.ui.core.client.common.AbsComposite;
import cn.valbetor.web.gwt.ui.core.client.extend.HtmlPanel;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.ui.IsWidget;

/**
 * Radio group over Ext.form.RadioGroup. The selected value travels under the key
 * ux_radioGroup_value.
 */
public class RadioList extends AbsComposite {
    private static final long serialVersionUID = 1L;

    public RadioList() {
        this(new RadioListSetting());
    }

    /**
     * Wraps an Ext component that already exists, with no setting object.
     */
    public RadioList(JavaScriptObject jsElement) {
        super(jsElement);
    }

    /**
     * 构造方法
     *
     * @param setting 传入初始化参数RadioListSetting
     */
    public RadioList(RadioListSetting setting) {
        super(setting);
    }

    @Override
    public IsWidget init() {
        HtmlPanel htmlPanel = new HtmlPanel();
        htmlPanel.getElement().setId(setting.getId());
        return htmlPanel;
    }

    @Override
    public native JavaScriptObject create()/*-{
        var config = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()();
        var id = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getId()();
        var self = this;
        return Ext.create('Ext.form.RadioGroup', {
            applyTo: Ext.get(id),
            columns: config.columns, items: config.items, width : config.width, vertical: config.vertical, style: config.style, hidden : config.hidden, disabled : config.disabled, readOnly : config.readonly, listeners: {
                render: function() {
                    self.@cn.valbetor.web.gwt.ui.radioList.client.RadioList::updateStyle()();
                },
                change: function() {
                    if (config.onSelect != null && config.onSelect != undefined) {config.onSelect.@cn.valbetor.web.gwt.ui.radioList.client.listener.ISelectEventListener::onSelect(Ljava/lang/String;)(self.@cn.valbetor.web.gwt.ui.radioList.client.RadioList::getValue()());}
                },
                resize: function(cmp, width, height) {
                    self.@cn.valbetor.web.gwt.ui.core.client.extend.Core::processPixel(Ljava/lang/Integer;Lcom/google/gwt/core/client/JavaScriptObject;Z)(width,config.width,true);
                    self.@cn.valbetor.web.gwt.ui.core.client.extend.Core::processPixel(Ljava/lang/Integer;Lcom/google/gwt/core/client/JavaScriptObject;Z)(height,config.height,false);
                }
            }
        });
    }-*/;


    /**
     * 获取勾选按钮的value
     *
     * @return 勾选按钮的value
     */
    public native String getValue()/*-{
        var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
        if (jsonObj != null) {
            return jsonObj.getValue().ux_radioGroup_value;
        } else {
            return null;
        }
    }-*/;

    /**
     * 设置勾选按钮的value
     *
     * @param value  勾选按钮的value
     */
    public native void setValue(String value)/*-{
        var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
        if (jsonObj != null) {
            if (value != "") {
                jsonObj.setValue({
                    ux_radioGroup_value: value
                });
            } else {
                jsonObj.setValue({});
            }
        }
    }-*/;

    public native void setDisabled()/*-{
        this.@cn.valbetor.web.gwt.ui.radioList.client.RadioList::removeStyleName(Ljava/lang/String;)("x-form-readonly");
        var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
        if (jsonObj != null) {
            jsonObj.setDisabled(true);
        }
    }-*/;

    public native void setEnabled()/*-{
        var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
        if (jsonObj != null) {
            jsonObj.setDisabled(false);
        }
    }-*/;

    /**
     * 移除所有的勾选框
     */
    public native void clear()/*-{
        var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
        if (jsonObj != null) {
            jsonObj.removeAll();
        }
    }-*/;

    /**
     * Returns 0 when there is no component, which is the same as a real first-position match.
     */
    public native int indexOf(String arg)/*-{
        var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
        if (jsonObj != null) {
            return jsonObj.items.indexOf(arg);
        } else {
            return 0;
        }
    }-*/;

    /**
     * Replaces every item with the parsed JSON array; callers use it as a full reload.
     */
    public native void removeItems(String items)/*-{
        var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
        if (jsonObj != null) {
            jsonObj.removeAll();
            var item = jQuery.parseJSON(items);
            jsonObj.add(item);
        }
    }-*/;

    /**
     * Removes by the item's boxLabel, so items that share a label are ambiguous.
     */
    public native void removeItem(String item)/*-{
        var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
        if (jsonObj != null) {
            var label = jQuery.parseJSON(item).boxLabel;
            jsonObj.remove(jsonObj.items.findBy(function(c) { return c.boxLabel == label; }));
        }
    }-*/;

    public native void insertItem(String item, int index)/*-{
        var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
        if (jsonObj != null) {
            jsonObj.insert(index, jQuery.parseJSON(item));
        }
    }-*/;

    /**
     * 增加勾选框
     *
     * @param items 全部设置
     */
    public native void addItems(String items)/*-{
        var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
        if (jsonObj != null) {
            var item = jQuery.parseJSON(items);
            jsonObj.add(item);
        }
    }-*/;

    /**
     * 增加勾选框
     *
     * @param item 单显设置
     */
    public native void addItem(String item)/*-{
        var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
        if (jsonObj != null) {
            var radio = jQuery.parseJSON(item);
            jsonObj.add(radio);
        }
    }-*/;

    /**
     * 设置勾选框组件的url
     *
     * @param url url
     */
    public native void setUrl(String url)/*-{
        var config = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()();
        var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
        if (jsonObj && jsonObj.isVisible()) {
            if (url && url != "" && url != null && url != undefined && url != "undefined") {
                var dataStore = this.@cn.valbetor.web.gwt.ui.core.client.extend.Core::getParent(Ljava/lang/String;)("Ext.data.Store").create({
                    async: false,
                    fields: [{
                        name: 'id',
                        type: 'int'
                    }, {
                        name: 'text',
                        type: 'string'
                    }],
                    autoLoad: false,
                    proxy: {
                        url: url,
                        type: 'ajax',
                        reader: {
                            type: 'json'
                        }
                    }
                });
                dataStore.load({
                    scope: this,
                    callback: function(records, operation, success) {
                        var items = new Array();
                        var jsonParse = new Array();
                        Ext.each(records, function(item){
                            jsonParse.push(item.data);
                        });
                        dataStore.destroy();
                        this.@cn.valbetor.web.gwt.ui.radioList.client.RadioList::removeItems(Ljava/lang/String;)(this.@cn.valbetor.web.gwt.ui.core.client.extend.Core::convertDataType(Ljava/lang/Object;)(jsonParse));
                        if (this.@cn.valbetor.web.gwt.ui.core.client.extend.Core::getParent(Ljava/lang/String;)("Ext.String").format('{0}',jsonObj.value) != "") {
                            var values = this.@cn.valbetor.web.gwt.ui.core.client.extend.Core::getParent(Ljava/lang/String;)("Ext.String").format('{0}',jsonObj.value).split(',');  
                            var setValue = new Array();
                            var query = "";
                            Ext.each(values, function(item){
                                query += jsonObj.valueField + "='" + item + "' OR ";
                            });
                            query = query.substring(0, query.length - 4);
                            var store = this.@cn.valbetor.web.gwt.ui.core.client.extend.Core::parseInstance(Ljava/lang/Object;)(records)
                            .query(query, false, false, false).getRange();
                            for (var i = 0;i < store.length;i ++) {
                                setValue.push({
                                    ux_radioGroup_text: store[i].get(jsonObj.textField),
                                    ux_radioGroup_value: store[i].get(jsonObj.valueField + (jsonObj.valueFieldCssClass == "" ? "" : "," + jsonObj.nameValue))
                                });
                            }
                            this.@cn.valbetor.web.gwt.ui.radioList.client.RadioList::setValue(Ljava/lang/String;)(values[0]);
                        }
                    }
                });
            }
        }
    }-*/;

    /**
     * 重新设置parms参数
     *
     * @param key   key
     * @param value value
     */
    public native void setParm(String key, String value)/*-{
        var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
        var parms = jsonObj.parms;
        jsonObj.setParm(key, value);
        if (parms.key != value) {
            this.@cn.valbetor.web.gwt.ui.radioList.client.RadioList::clearContent()();
            this.@cn.valbetor.web.gwt.ui.radioList.client.RadioList::refresh()();
        }
    }-*/;

    /**
     * Empties the parms data so the next refresh reloads instead of reusing the cached content.
     */
    public native void clearContent()/*-{
        this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement.parms.data = "";
    }-*/;

    /**
     * 使用用户自己定义数据更新组件时需要调用此接口
     *
     * @param data data
     */
    public native void setData(String data)/*-{
        var config = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()();
        var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
        if (jsonObj && jsonObj.isVisible()) {
            var dataStore = this.@cn.valbetor.web.gwt.ui.core.client.extend.Core::getParent(Ljava/lang/String;)("Ext.data.Store").create({
                data: jQuery.parseJSON(data),
                fields: [{
                    name: 'text',
                    type: 'string'
                }, {
                    name: 'value',
                    type: 'string'
                }, {
                    name: 'index',
                    type: 'int'
                }],
                autoLoad: true
            });
            dataStore.load({
                scope: this,
                callback: function(records, operation, success) {
                    var items = new Array();
                    var jsonParse = new Array();
                    Ext.each(records, function(item) {
                        jsonParse.push(item.data);
                    });
                    dataStore.destroy();
                    this.@cn.valbetor.web.gwt.ui.radioList.client.RadioList::removeItems(Ljava/lang/String;)(this.@cn.valbetor.web.gwt.ui.core.client.extend.Core::convertDataType(Ljava/lang/Object;)(jsonParse));
                    if (jsonObj.value && this.@cn.valbetor.web.gwt.ui.core.client.extend.Core::getParent(Ljava/lang/String;)("Ext.String").format('{0}', jsonObj.value.ux_radioGroup_value) != "") {
                        var setValue = new Array();
                        var query = jsonObj.valueField + "='" + jsonObj.value.ux_radioGroup_value + "'";
                        var store = this.@cn.valbetor.web.gwt.ui.core.client.extend.Core::parseInstance(Ljava/lang/Object;)(records).query(query, false, false, false).getRange();
                        for (var i = 0; i < store.length; i++) {
                            setValue.push({
                                ux_radioGroup_text: store[i].get(jsonObj.textField),
                                ux_radioGroup_value: store[i].get(jsonObj.valueField + (jsonObj.valueFieldCssClass == "" ? "" : "," + jsonObj.valueFieldCssClass))
                            });
                        }
                        this.@cn.valbetor.web.gwt.ui.radioList.client.RadioList::setValue(Ljava/lang/String;)(jsonObj.value.ux_radioGroup_value);
                    }
                }
            });
        }
    }-*/;

    /**
     * Three paths: a hidden print copy rebuilt from the current value, local config.data, or an
     * ajax load from config.url. valueField, textField and nameValue default to id, text and
     * ux_radio_value.
     */
    @Override
    public native void refresh()/*-{
        var config = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()();
        var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
        if (jsonObj) {
            if (config.print == true && config.hidden == true) {
                this.@cn.valbetor.web.gwt.ui.radioList.client.RadioList::removeItems(Ljava/lang/String;)(Ext.encode([{checked: false, disabled: false, boxLabel: jsonObj.value.ux_radioGroup_text, inputValue: jsonObj.value.ux_radioGroup_value}]));
            }else if (!config.url) {
                if (jsonObj.valueField == null) {
                    jsonObj.valueField = "id"
                }
                if (jsonObj.textField == null) {
                    jsonObj.textField = "text"
                }
                if (jsonObj.nameValue == null) {
                    jsonObj.nameValue = "ux_radio_value"
                }
                if (config.data != null) {
                    this.@cn.valbetor.web.gwt.ui.radioList.client.RadioList::removeItems(Ljava/lang/String;)(this.@cn.valbetor.web.gwt.ui.core.client.extend.Core::convertDataType(Ljava/lang/Object;)(config.data));
                    this.@cn.valbetor.web.gwt.ui.radioList.client.RadioList::setValue(Ljava/lang/String;)(config.value);
                }
            } else {
                var dataStore = this.@cn.valbetor.web.gwt.ui.core.client.extend.Core::getParent(Ljava/lang/String;)("Ext.data.Store").create({
                    async: false,
                    fields: [{
                        name: 'id',
                        type: 'int'
                    }, {
                        name: 'text',
                        type: 'string'
                    }],
                    autoLoad: false,
                    proxy: {
                        url: config.url,
                        type: 'ajax',
                        reader: {
                            type: 'json'
                        }
                    }
                });
                dataStore.load({
                    scope: this,
                    callback: function(records, operation, success) {
                        var items = new Array();
                        var jsonParse = new Array();
                        Ext.each(records, function(item) {
                            jsonParse.push(item.data);
                        });
                        dataStore.destroy();
                        if (jsonObj.valueField == null) {
                            jsonObj.valueField = "id"
                        }
                        if (jsonObj.textField == null) {
                            jsonObj.textField = "text"
                        }
                        if(jsonObj.nameValue == null) {
                            jsonObj.nameValue = "ux_radio_value"
                        }
                        this.@cn.valbetor.web.gwt.ui.radioList.client.RadioList::removeItems(Ljava/lang/String;)(this.@cn.valbetor.web.gwt.ui.core.client.extend.Core::convertDataType(Ljava/lang/Object;)(jsonParse));
                        this.@cn.valbetor.web.gwt.ui.radioList.client.RadioList::setValue(Ljava/lang/String;)(config.value);
                    }
                });
            }
        }
    }-*/;

//    TODO 多细节处理
    public native void updateStyle()/*-{
        this.@cn.valbetor.web.gwt.ui.radioList.client.RadioList::removeStyleName(Ljava/lang/String;)("x-form-item");
    }-*/;

    /**
     * NaN falls back to the setting size. A value of -1 for height or width means resize only the
     * other side, and only when btnEl has rendered.
     */
    public native void resize(int width, int height)/*-{
        if (isNaN(width)) {
            width = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.core.client.common.Setting::width;
        }
        if (isNaN(height)) {
            height = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.core.client.common.Setting::height;
        }
        var config = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()();
        var jsonObj = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
        if (config && config.animate) {
            if (height == -1) {
                if (jsonObj.btnEl && jsonObj.btnEl.dom) {
                    jsonObj.animate({
                        dynamic: true,
                    });
                }
            } else if (width == -1) {
                if (jsonObj.btnEl && jsonObj.btnEl.dom) {
                    jsonObj.animate({
                        dynamic: true
                    });
                }
            } else {
                jsonObj.animate({
                    from: {
                        height: jsonObj.getHeight(),
                        width: jsonObj.getWidth()
                    },
                    to: {
                        height: height,
                        width: width
                    }
                });
            }
        } else {
            if (height == -1) {
                if (jsonObj.btnEl && jsonObj.btnEl.dom) {
                    jsonObj.setSize(width);
                }
            }else if (width == -1) {
                if (jsonObj.btnEl && jsonObj.btnEl.dom) {
                    jsonObj.setHeight(height);
                }
            }else {
                jsonObj.setSize(width, height);
            }
        }
    }-*/;
}

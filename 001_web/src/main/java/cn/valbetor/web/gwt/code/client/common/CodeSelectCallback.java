/*
 * Abstract callback that receives a map from code type to select item through onBack.
 */
package cn.valbetor.web.gwt.code.client.common;

import cn.valbetor.web.gwt.ark.client.helper.SelectItem;

import java.util.Map;

public abstract class CodeSelectCallback<T> {

    public abstract void onBack(Map<String, SelectItem<Object>> selectItemMap);
}

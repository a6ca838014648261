/*
 * Static helpers that fetch code lists from the codeSelectOptionUtilsServlet RPC endpoints and
 * hand them on asynchronously. initCodeSelectItem and getSelectItemMap turn the response into
 * SelectItem objects, either setting one form field's options or building a map keyed by code
 * type. The other four methods pass the raw Data response to a CodeCallback unchanged. Results
 * arrive only in onSuccess, so callers must act inside their callbacks rather than after the call
 * returns.
 */
package cn.valbetor.web.gwt.code.client.common;

import cn.valbetor.web.gwt.ark.client.helper.SelectItem;
import cn.valbetor.web.gwt.ark.client.ui.KylinForm;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.ui.core.client.data.Data;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CodeSelectOptionUtils {

    /**
     * Loads the codes of codeType as a list and sets them as the options of fieldName in form,
     * using the given select type.
     */
    public static void initCodeSelectItem(final KylinForm form, final String fieldName, String codeType, final SelectItem.SelectType selectType){
        RPC.ajax("rpc/codeSelectOptionUtilsServlet/getCodeListByCodeType", new RpcCallback<Data>() {

            @Override
            public void onSuccess(Data result) {
                SelectItem<String> item = new SelectItem<String>(selectType);
                item.setValue(result.asListData());
                form.setFieldSelectData(fieldName,item);
            }
        },codeType);
    }

    /**
     * Requests several code types at once; the response is a map from code type to a list of
     * entries holding id and text. Each list becomes an id-to-text map wrapped in a SelectItem,
     * e.g. type "status" with [{id:1,text:"On"}] yields "status" mapped to a SelectItem of
     * {1="On"}. An empty response delivers an empty map to the callback.
     */
    public static void getSelectItemMap(List<String> codeTypeList,final CodeSelectCallback<Map<String, SelectItem<Object>>> callback){
        RPC.ajax("rpc/codeSelectOptionUtilsServlet/getCodesByCodeTypeList", new RpcCallback<Data>() {
            public void onSuccess(Data result) {
                Map<String, SelectItem<Object>> selectItemMap = new HashMap<String, SelectItem<Object>>();
                for (int i = 0; i < result.asMapData().toMap().size(); i++) {
                    Iterator<?> iter1 = result.asMapData().toMap().entrySet().iterator();
                    while (iter1.hasNext()) {
                        Map.Entry<String,List<Map<String,Object>>> entry = (Map.Entry<String,List<Map<String,Object>>>) iter1.next();
                        List<Map<String,Object>> codeList = entry.getValue();
                        // LinkedHashMap keeps the server's order of options; a repeated id keeps
                        // its first position but takes the last text.
                        LinkedHashMap<Object,String> map = new LinkedHashMap<Object, String>();
                        for(Object obj : codeList){
                            Map<String,Object> keyLabel = (Map<String, Object>) obj;
                            map.put(keyLabel.get("id"),(String)keyLabel.get("text"));
                        }
                        selectItemMap.put(entry.getKey(),new SelectItem().setValue(map));
                    }
                }
                callback.onBack(selectItemMap);
            }
        }, codeTypeList);
    }

    /**
     * Same list request as initCodeSelectItem, but the raw Data goes to the callback.
     */
    public static void getSelectValue(String codeType,final CodeCallback<Data> callback){
        RPC.ajax("rpc/codeSelectOptionUtilsServlet/getCodeListByCodeType", new RpcCallback<Data>() {
            public void onSuccess(Data result) {
                callback.onBack(result);
            }
        }, codeType);
    }

    /**
     * Same batch request as getSelectItemMap, returning the raw Data instead of built select
     * items.
     */
    public static void getSelectValueMap(List<String> codeTypeList,final CodeCallback<Data> callback){
        RPC.ajax("rpc/codeSelectOptionUtilsServlet/getCodesByCodeTypeList", new RpcCallback<Data>() {
            public void onSuccess(Data result) {
                callback.onBack(result);
            }
        }, codeTypeList);
    }

    /**
     * Requests the map form of one code type, the same endpoint RolePage uses to render status
     * labels.
     */
    public static void getCodeMapByCodeType(String codeType,final CodeCallback<Data> callback){
        RPC.ajax("rpc/codeSelectOptionUtilsServlet/getCodeMapByCodeType", new RpcCallback<Data>() {
            public void onSuccess(Data result) {
                callback.onBack(result);
            }
        }, codeType);
    }

    /**
     * Batch variant of getCodeMapByCodeType on its own endpoint, with the raw Data passed through.
     */
    public static void getCodesMapByCodeTypeList(List<String> codeTypeList,final CodeCallback<Data> callback){
        RPC.ajax("rpc/codeSelectOptionUtilsServlet/getCodesMapByCodeTypeList", new RpcCallback<Data>() {
            public void onSuccess(Data result) {
                callback.onBack(result);
            }
        }, codeTypeList);
    }
}

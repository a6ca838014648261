/*
 * Converts JSON text into Java maps with org.json. Only top-level keys are copied: nested objects
 * and arrays stay as JSONObject and JSONArray values, and JSON null stays as JSONObject.NULL.
 * Malformed text, or a non-object element in an array, raises JSONException.
 */
package cn.valbetor.web.adp.org.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json转化
 */
public class ConvertJsonToMapUtils {

	/**
	 * json字符串转化为Map对象
	 * 
	 * @param json
	 * @return
	 * @throws JSONException
	 */
	public static Map<String, Object> convertJsonToMap(String json) throws JSONException {
		JSONObject myjObject = new JSONObject(json);
		return convertJSONOBjectToMap(myjObject);
	}

	/**
	 * json字符串转化为List对象
	 * @param json
	 * @return
	 * @throws JSONException
	 */
	public static List<Map<String, Object>> convertJsonToMaps(String json) throws JSONException {
		// getJSONObject throws JSONException on the first element that is not an object, so a
		// mixed array produces no partial result.
		JSONArray jsonList = new JSONArray(json);
		List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < jsonList.length(); i++) {
			JSONObject myjObject = jsonList.getJSONObject(i);
			maps.add(convertJSONOBjectToMap(myjObject));
		}
		return maps;
	}

	/**
	 * 将JSONObject装换为Map对象
	 * @param myjObject
	 * @return
	 * @throws JSONException
	 */
	private static Map<String, Object> convertJSONOBjectToMap(JSONObject myjObject) throws JSONException {
		Map<String, Object> resultMap = new HashMap<String, Object>();
		Iterator<String> iter = myjObject.keys();
		String key = null;
		Object value = null;
		while (iter.hasNext()) {
			key = iter.next();
			// Values are copied as org.json returns them, without recursing, so the map's values
			// can still be org.json types.
			value = myjObject.get(key);
			resultMap.put(key, value);
		}
		return resultMap;
	}
}

/*
 * Parses and rebuilds history tokens of the form module/menu/page?key=value&... The constructor
 * splits off the parameters first and then the path, and toString joins the fields back in the
 * same order. Parameter values are decoded as URL path segments when parsed and encoded when
 * written out; keys are kept as they are.
 */
package cn.valbetor.web.gwt.core.client.mvp;

import cn.valbetor.web.gwt.core.client.res.IPage;
import cn.valbetor.web.gwt.core.client.util.FlatUtil;

import com.google.gwt.http.client.URL;

import java.util.LinkedHashMap;
import java.util.Map;

public class Token {
	public static final String PATH_SEPARATOR = "/";
	public static final String PARAM_SEPARATOR = "&";
	public static final String PATH_PARAM_SEPARATOR = "?";
	public static final String KEY_VALUE_SEPARATOR = "=";
	private String moudleUUID;
	private String menuUUID;
	private String pageClassName;
	
	/**
	 * Insertion order is kept, so toString writes parameters in the order they were parsed or
	 * added; a repeated key keeps its last value and its first position.
	 */
	private Map<String, String> parameters = new LinkedHashMap<String, String>();
	public Token(String historyToken) {
		// A null or blank token leaves every field null, and toString then returns an empty
		// string.
		if(historyToken == null || historyToken.trim().length() == 0 ) {
			return;
		}
		String path = historyToken;
		String[] strs = splitString(path, PATH_PARAM_SEPARATOR);
		path = strs[0];
		if(strs.length > 1){
			String[] params = splitString(strs[1], PARAM_SEPARATOR);
			for(String p : params){
				int n = p.indexOf(KEY_VALUE_SEPARATOR);
				// Pieces without '=' are dropped; for a=1=2 the key is a and the value is 1=2.
				if(n > -1){
					parameters.put(p.substring(0, n), URL.decodePathSegment(p.substring(n+1)));
				}
			}
		}
		strs = splitString(path, PATH_SEPARATOR);
		moudleUUID = strs[0];
		// For m1/n2/p3 the module is m1, the menu n2 and the page p3; m1/p3 sets the module and
		// page; four or more segments set only the module.
		if(strs.length == 3){
			menuUUID = strs[1];
			pageClassName = strs[2];
		}else if(strs.length == 2){
			pageClassName = strs[1];
		}
		
	}
	public String getMenu() {
		return menuUUID;
	}
	public String getPage() {
		return pageClassName;
	}
	 
	public boolean hasPage() {
		return pageClassName != null && pageClassName.trim().length() > 0;
	}
	/** 指定跳转的页面，需已指定模块token
	 * @param pc */
	public void directPage(Class<? extends IPage> pc){
		if(pc != null)
			pageClassName = FlatUtil.getPathName(pc);
	}
	/** 指定跳转的页面 
	 * @param pc */
	public void directPage(String menuUUID, Class<? extends IPage> pc){
		this.menuUUID = menuUUID;
		if(pc != null)
			pageClassName = FlatUtil.getPathName(pc);
	}
	/**
	 * value must not be null, because its toString is called.
	 */
	public void addParam(String name, Object value){
		parameters.put(name, value.toString());
	}
	public void clearParams(){
		parameters.clear();
	}
	public String getMoudleUUID() {
		return moudleUUID;
	}
	public String getParam(String name) {
		return parameters.get(name);
	}
	@Override
	public String toString() {
		String value = "";
		if(moudleUUID == null) return value;
		value += moudleUUID;
		if(menuUUID != null && menuUUID.trim().length() > 0)
			value += PATH_SEPARATOR + menuUUID;
		if(pageClassName != null && pageClassName.trim().length() > 0)
			value += PATH_SEPARATOR + pageClassName;
		// 存在参数时，在后面添加参数符号及参数
		if(parameters.size() > 0){
			value += PATH_PARAM_SEPARATOR;
			boolean isFirst = true;
			for(String str : parameters.keySet()){
				if(!isFirst)
					value += PARAM_SEPARATOR;
				isFirst = false;
				value += str + KEY_VALUE_SEPARATOR +  URL.encodePathSegment(parameters.get(str));
			}
		}
		return value;
	}
	/** 分割可能的字符串 */
	private String[] splitString(String str, String regex){
		int index = str.indexOf(regex);
		if(index > -1){
			// The separator is escaped because split takes a regex and '?' is a metacharacter;
			// split also drops trailing empty pieces, so m1/ yields just m1.
			return str.split("\\" + regex);
		}
		return new String[]{str};
	}

}

/*
 * Gives controllers and views code dictionary entries by code type, passing every lookup to the
 * injected CodeUtilService and keeping no state of its own. After injection, afterPropertiesSet
 * asks the service to fill its cache, and refreshCache asks it to reload. Maps come in two forms:
 * one led by a blank entry for select lists, and one exactly as the service returns it.
 */
package cn.valbetor.web.ace.core.code;

import cn.valbetor.web.code.service.CodeUtilService;
import cn.valbetor.web.infrastructure.shared.model.TmAdpCode;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;

public class CodeMapControllerCache implements InitializingBean {
	
	Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private CodeUtilService codeUtilService;

	public Map<String, TmAdpCode> getAdpCodeMapByCodeType(String codeType) {
		return codeUtilService.getAdpCodeMapByCodeType(codeType);
	}

	public String getCodeNameByCodeType(String codeType, String code) {
		return codeUtilService.getCodeNameByCodeType(codeType, code);
	}

	/**
	 * 包含空项的Map
	 * 
	 * @param codeType
	 * 
	 * @return
	 */
	public Map<String, String> getCodeMapByCodeType(String codeType) {
		// LinkedHashMap keeps the blank "" entry first, ahead of the service's entries; if the
		// service returns null, only the blank entry is left.
		LinkedHashMap<String, String> viewCodeMap = new LinkedHashMap<String, String>();
		viewCodeMap.put("", "");
		Map<String, String> codeMap = codeUtilService.getCodeMapByCodeType(codeType);
		if (codeMap != null) {
			viewCodeMap.putAll(codeMap);
		}
		return viewCodeMap;
	}

	public Map<String, Map<String, String>> getCodeMapsByCodeType(
			String... codeTypes) {
		// Keyed by code type; a type passed twice is looked up twice and stored once.
		Map<String, Map<String, String>> maps = new HashMap<>();
		for (String codeType : codeTypes) {
			maps.put(codeType, getCodeMapByCodeType(codeType));
		}
		return maps;
	}

	/**
	 * 不包含空项的Map适用于rule-enum
	 * 
	 * @param codeType
	 * @return
	 */
	public Map<String, String> getCodeMapNoNull(String codeType) {
		// No blank entry is added, and a null from the service is passed straight back.
		return codeUtilService.getCodeMapByCodeType(codeType);
	}

	public Map<String, Map<String, String>> getCodeMapsNoNull(
			String... codeTypes) {
		Map<String, Map<String, String>> maps = new HashMap<>();
		for (String codeType : codeTypes) {
			maps.put(codeType, getCodeMapNoNull(codeType));
		}
		return maps;
	}

	public void refreshCache() {
		logger.info("刷新数据字典缓存");
		codeUtilService.refreshCache();
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		// Spring calls this after autowiring, so the service is already set when the cache is
		// filled.
		logger.info("缓存数据字典....");
		codeUtilService.cache();
	}

}

/*
 * Holds enabled dictionary rows in memory as organisation → code type → code → entry. cache() and
 * refreshCache() build a complete new map and then swap the volatile reference, so readers see
 * either the old map or the new one, never a half-built one. Lookups take the current organisation
 * from KC.threadLocal. Until cache() has run, the map is empty and every lookup returns null.
 */
package cn.valbetor.web.code.service;

import cn.valbetor.common.KC;
import cn.valbetor.web.common.def.enums.Status;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpCode;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpCode;
import cn.valbetor.web.infrastructure.shared.model.TmAdpCode;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 数据字典（TM_ADP_CODE）缓存：启用状态的码值按机构、码值类型分组，按 codeIndex 排序。
 * 取值时若当前机构有该类型的码值则用本机构的，否则用 root 的（与 CodeService.getCodeListAsMap 一致）。
 */
@Service
public class CodeUtilService {

	private static final String ROOT = "root";

	@Autowired
	private RTmAdpCode rTmAdpCode;

	/** 机构 → 码值类型 → 码值 → 字典项 */
	private volatile Map<String, Map<String, Map<String, TmAdpCode>>> codes = new HashMap<>();

	/** 从数据库加载缓存 */
	public void cache() {
		QTmAdpCode q = QTmAdpCode.tmAdpCode;
		Map<String, Map<String, Map<String, TmAdpCode>>> loaded = new HashMap<>();
		// Rows arrive sorted by codeIndex, and the per-type LinkedHashMap keeps that order. A
		// repeated code within one organisation and type keeps its first position but takes the
		// later row.
		for (TmAdpCode code : rTmAdpCode.findAll(q.status.eq(Status.N), q.codeIndex.asc())) {
			loaded.computeIfAbsent(code.getOrg(), k -> new HashMap<>())
					.computeIfAbsent(code.getCodeType(), k -> new LinkedHashMap<>())
					.put(code.getCode(), code);
		}
		codes = loaded;
	}

	public void refreshCache() {
		cache();
	}

	/** 码值 → 字典项；无此类型时为 null */
	public Map<String, TmAdpCode> getAdpCodeMapByCodeType(String codeType) {
		Map<String, Map<String, TmAdpCode>> own = codes.get(KC.threadLocal.getCurrentOrg());
		// An organisation's map holds only the types it has enabled rows for; for example, an
		// organisation with no rows of type X falls through to root's X.
		if (own != null && own.containsKey(codeType)) {
			return own.get(codeType);
		}
		Map<String, Map<String, TmAdpCode>> root = codes.get(ROOT);
		return root == null ? null : root.get(codeType);
	}

	/** 码值的中文名称；无此码值时为 null */
	public String getCodeNameByCodeType(String codeType, String code) {
		Map<String, TmAdpCode> map = getAdpCodeMapByCodeType(codeType);
		TmAdpCode tmAdpCode = map == null ? null : map.get(code);
		return tmAdpCode == null ? null : tmAdpCode.getNameCn();
	}

	/** 码值 → 中文名称，按 codeIndex 排序；无此类型时为 null */
	public Map<String, String> getCodeMapByCodeType(String codeType) {
		Map<String, TmAdpCode> map = getAdpCodeMapByCodeType(codeType);
		if (map == null) {
			return null;
		}
		// Each call builds a fresh copy in codeIndex order, so a caller changing the result does
		// not touch the cache.
		Map<String, String> names = new LinkedHashMap<>();
		for (TmAdpCode code : map.values()) {
			names.put(code.getCode(), code.getNameCn());
		}
		return names;
	}
}

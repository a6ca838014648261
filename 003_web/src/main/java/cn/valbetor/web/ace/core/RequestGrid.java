/*
 * Bean for a jqGrid request, bound through its setters. The filters text is parsed when it is set,
 * so only the parsed FilterGroup is kept, and it is read back through getAllFilters.
 */
package cn.valbetor.web.ace.core;

import cn.valbetor.common.exception.ProcessException;
import cn.valbetor.web.ace.core.common.FilterGroup;

import java.io.IOException;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * jqGrid 的请求参数：page（从1开始）、rows（每页行数）、sidx/sord（排序字段/方向）及
 * filters（JSON 形式的查询条件）。
 */
public class RequestGrid {

	/**
	 * One mapper is shared by all instances. Unknown keys in the filters JSON are skipped instead
	 * of failing the parse.
	 */
	private static final ObjectMapper mapper = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	private int page;

	private int rows;

	private String sidx;

	private String sord;

	private FilterGroup allFilters;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public String getSidx() {
		return sidx;
	}

	public void setSidx(String sidx) {
		this.sidx = sidx;
	}

	public String getSord() {
		return sord;
	}

	public void setSord(String sord) {
		this.sord = sord;
	}

	/** 解析后的 filters，未提交时为 null */
	public FilterGroup getAllFilters() {
		return allFilters;
	}

	public void setFilters(String filters) {
		// Null or blank text clears any earlier result instead of leaving it in place.
		if (filters == null || filters.trim().isEmpty()) {
			allFilters = null;
			return;
		}
		try {
			allFilters = mapper.readValue(filters, FilterGroup.class);
		} catch (IOException e) {
			// Malformed JSON fails at bind time, with the raw text in the message.
			throw new ProcessException("查询条件格式错误:" + filters, e);
		}
	}
}

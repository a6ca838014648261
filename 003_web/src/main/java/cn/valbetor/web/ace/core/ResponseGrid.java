/*
 * Generic jqGrid reply filled by its caller. Nothing here derives one field from another, so total
 * must be worked out from records: for example, 45 records at 10 rows a page give a total of 5.
 */
package cn.valbetor.web.ace.core;

import java.util.List;

/**
 * jqGrid 的返回数据：page 当前页、total 总页数、records 总行数、rows 当前页数据。
 */
public class ResponseGrid<T> {

	private int page;

	private int total;

	private int records;

	private List<T> rows;

	private long milliseconds;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getRecords() {
		return records;
	}

	public void setRecords(int records) {
		this.records = records;
	}

	public List<T> getRows() {
		return rows;
	}

	public void setRows(List<T> rows) {
		this.rows = rows;
	}

	public long getMilliseconds() {
		return milliseconds;
	}

	public void setMilliseconds(long milliseconds) {
		this.milliseconds = milliseconds;
	}
}

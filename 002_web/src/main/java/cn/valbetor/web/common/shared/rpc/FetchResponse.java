package cn.valbetor.web.common.shared.rpc;

import java.io.Serializable;
import java.util.List;

/**
 * One page of rows for a grid, with the total count of matching rows and the time the query took.
 */
public class FetchResponse<T> implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<T> rows;
	/**
	 * This counts all matching rows, not rows.size(). With a page size of 10 and a total of 25
	 * there are 3 pages.
	 */
	private int total;
	private long milliseconds;

	public List<T> getRows() {
		return rows;
	}

	public void setRows(List<T> rows) {
		this.rows = rows;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public long getMilliseconds() {
		return milliseconds;
	}

	public void setMilliseconds(long milliseconds) {
		this.milliseconds = milliseconds;
	}
}

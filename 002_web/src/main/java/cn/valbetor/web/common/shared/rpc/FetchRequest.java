/*
 * Plain carrier of the paging, sorting and search input that a grid sends to the server; only the
 * parameters map starts filled, and the other fields stay null until set.
 */
package cn.valbetor.web.common.shared.rpc;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A grid's request for one page of rows: page (1-based), page size, sort column and order, the
 * fields wanted, and the search conditions as named parameters.
 */
public class FetchRequest implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer page;
	private Integer pageSize;
	private String sortname;
	private String sortorder;
	private List<String> fields;
	/**
	 * Created with the object so getParameter and setParameter never meet a null map.
	 */
	private Map<String, Object> parameters = new HashMap<String, Object>();

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public String getSortname() {
		return sortname;
	}

	public void setSortname(String sortname) {
		this.sortname = sortname;
	}

	public String getSortorder() {
		return sortorder;
	}

	public void setSortorder(String sortorder) {
		this.sortorder = sortorder;
	}

	public List<String> getFields() {
		return fields;
	}

	public void setFields(List<String> fields) {
		this.fields = fields;
	}

	public Object getParameter(String name) {
		return parameters.get(name);
	}

	/**
	 * A second call with the same name replaces the earlier value; getParameter returns null both
	 * for an absent name and for one set to null.
	 */
	public void setParameter(String name, Object value) {
		parameters.put(name, value);
	}

	public Map<String, Object> getParameters() {
		return parameters;
	}
}

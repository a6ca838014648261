package cn.valbetor.web.common.shared.model;

import java.io.Serializable;

/**
 * One choice of a drop-down: the value sent (id) and the text shown.
 */
public class SelectOptionEntry implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String text;

	/**
	 * Frameworks such as GWT RPC need this no-argument constructor to rebuild the object.
	 */
	public SelectOptionEntry() {
	}

	public SelectOptionEntry(String id, String text) {
		this.id = id;
		this.text = text;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}

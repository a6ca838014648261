/*
 * Value object for one data-permission resource. Code, Chinese name, parent, sequence and content
 * are fixed by the constructor. state is the only mutable field and stays null until setState is
 * called.
 */
package cn.valbetor.web.drop;

import cn.valbetor.web.common.def.enums.ResStatus;

/**
 * 当前用户的一项数据权限（资源类型为 dataAuth 的资源）。
 */
public class DataAuth {

	private final String resCode;

	private final String resNameCn;

	private final String resParent;

	/**
	 * An Integer, so a resource without a sequence can hold null.
	 */
	private final Integer resSequence;

	private final String resContent;

	private ResStatus state;

	public DataAuth(String resCode, String resNameCn, String resParent, Integer resSequence, String resContent) {
		this.resCode = resCode;
		this.resNameCn = resNameCn;
		this.resParent = resParent;
		this.resSequence = resSequence;
		this.resContent = resContent;
	}

	public String getResCode() {
		return resCode;
	}

	public String getResNameCn() {
		return resNameCn;
	}

	public String getResParent() {
		return resParent;
	}

	public Integer getResSequence() {
		return resSequence;
	}

	public String getResContent() {
		return resContent;
	}

	public ResStatus getState() {
		return state;
	}

	public void setState(ResStatus state) {
		this.state = state;
	}
}

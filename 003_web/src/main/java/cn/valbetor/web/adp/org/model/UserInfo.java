/*
 * Mutable holder that pairs one user with one position-member record. Both fields start null, and
 * the accessors do no checks.
 */
package cn.valbetor.web.adp.org.model;

import cn.valbetor.web.infrastructure.shared.model.TmAdpPositionMember;
import cn.valbetor.web.infrastructure.shared.model.TmAdpUser;

/**
 * 人员编辑窗口的数据：人员及其岗位。
 */
public class UserInfo {

	private TmAdpUser user;

	private TmAdpPositionMember position;

	public TmAdpUser getUser() {
		return user;
	}

	public void setUser(TmAdpUser user) {
		this.user = user;
	}

	public TmAdpPositionMember getPosition() {
		return position;
	}

	public void setPosition(TmAdpPositionMember position) {
		this.position = position;
	}
}

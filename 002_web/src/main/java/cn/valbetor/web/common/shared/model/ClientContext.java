/*
 * Carries per-client state: the current user, a business date and the server context path. It also
 * answers authority checks against the user's authority set. Each check returns false when no user
 * is set. Otherwise it tests each given name, or each enum constant by its toString() text, with
 * contains on getAuthorities().
 */
package cn.valbetor.web.common.shared.model;

import java.io.Serializable;
import java.util.Date;

public class ClientContext implements Serializable {

	private static final long serialVersionUID = 1L;
	private ClientUser currentUser;
	private Date bizDate;
	private String serverContextPath;

	/**
	 * 从另一个上下文复制当前用户、业务日期和服务端上下文路径。
	 */
	public void clone(ClientContext other) {
		// Copies references only, so both contexts then share one ClientUser and one mutable Date.
		this.currentUser = other.currentUser;
		this.bizDate = other.bizDate;
		this.serverContextPath = other.serverContextPath;
	}

	/**
	 * Returns true on the first name found; with no arguments the loop never runs and the result
	 * is false.
	 */
	public boolean hasAnyAuthority(String... authorities) {
		if (this.currentUser == null) {
			return false;
		} else {
			String[] strs = authorities;
			int length = authorities.length;

			for (int i = 0; i < length; ++i) {
				String authority = strs[i];
				if (this.currentUser.getAuthorities().contains(authority)) {
					return true;
				}
			}

			return false;
		}
	}

	public boolean hasAnyAuthority(Enum<?>... authorities) {
		if (this.currentUser == null) {
			return false;
		} else {
			Enum<?>[] enums = authorities;
			int length = authorities.length;

			for (int i = 0; i < length; ++i) {
				Enum<?> authority = enums[i];
				if (this.currentUser.getAuthorities().contains(authority.toString())) {
					return true;
				}
			}

			return false;
		}
	}

	/**
	 * Returns false on the first missing name; with no arguments and a user present the result is
	 * true, so hasAllAuthorities() gives true where hasAnyAuthority() gives false.
	 */
	public boolean hasAllAuthorities(String... authorities) {
		if (this.currentUser == null) {
			return false;
		} else {
			String[] strs = authorities;
			int length = authorities.length;

			for (int i = 0; i < length; ++i) {
				String authority = strs[i];
				if (!this.currentUser.getAuthorities().contains(authority)) {
					return false;
				}
			}

			return true;
		}
	}

	public boolean hasAllAuthorities(Enum<?>... authorities) {
		if (this.currentUser == null) {
			return false;
		} else {
			Enum<?>[] enums = authorities;
			int length = authorities.length;

			for (int i = 0; i < length; ++i) {
				Enum<?> authority = enums[i];
				if (!this.currentUser.getAuthorities().contains(authority.toString())) {
					return false;
				}
			}

			return true;
		}
	}

	public ClientUser getCurrentUser() {
		return this.currentUser;
	}

	public void setCurrentUser(ClientUser currentUser) {
		this.currentUser = currentUser;
	}

	public Date getBizDate() {
		return bizDate;
	}

	public void setBizDate(Date bizDate) {
		this.bizDate = bizDate;
	}

	public String getServerContextPath() {
		return this.serverContextPath;
	}

	public void setServerContextPath(String serverContextPath) {
		this.serverContextPath = serverContextPath;
	}

}

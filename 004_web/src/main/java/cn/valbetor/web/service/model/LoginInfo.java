package cn.valbetor.web.service.model;

import cn.valbetor.web.infrastructure.shared.model.TmAdpLogin;
import cn.valbetor.web.infrastructure.shared.model.TmAdpOrg;
import cn.valbetor.web.infrastructure.shared.model.TmAdpPosition;
import cn.valbetor.web.infrastructure.shared.model.TmAdpResource;
import cn.valbetor.web.infrastructure.shared.model.TmAdpRole;
import cn.valbetor.web.infrastructure.shared.model.TmAdpUser;

import java.io.Serializable;
import java.util.List;

/**
 * 登录信息，包括组织机构、角色、权限等相关信息
 */
public class LoginInfo implements Serializable {
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -929313449527193642L;
	/**
	 * Every field starts null and stays null until its setter runs. Serializing succeeds only if
	 * each non-null value, and every list element, is itself serializable.
	 */
	private TmAdpOrg org;
	private TmAdpLogin login;
	private TmAdpUser user;
	private List<TmAdpRole> roles;
	private List<TmAdpResource> resources;
	private List<TmAdpPosition> positions;

	private List<TmAdpResource> allResources;

	/**
	 * Sets no fields, so a fresh instance holds only nulls.
	 */
	public LoginInfo() {
	}

	/**
	 * @return the allResources
	 */
	public List<TmAdpResource> getAllResources() {
		// Returns the stored list itself, so changes made by the caller alter this object's state.
		return allResources;
	}

	/**
	 * @param allResources the allResources to set
	 */
	public void setAllResources(List<TmAdpResource> allResources) {
		// Keeps the caller's list reference as is, without copying it.
		this.allResources = allResources;
	}

	/**
	 * @return the org
	 */
	public TmAdpOrg getOrg() {
		return org;
	}

	/**
	 * @param org
	 *            the org to set
	 */
	public void setOrg(TmAdpOrg org) {
		this.org = org;
	}

	/**
	 * @return the login
	 */
	public TmAdpLogin getLogin() {
		return login;
	}

	/**
	 * @param login
	 *            the login to set
	 */
	public void setLogin(TmAdpLogin login) {
		this.login = login;
	}

	/**
	 * @return the user
	 */
	public TmAdpUser getUser() {
		return user;
	}

	/**
	 * @param user
	 *            the user to set
	 */
	public void setUser(TmAdpUser user) {
		this.user = user;
	}

	/**
	 * @return the roles
	 */
	public List<TmAdpRole> getRoles() {
		return roles;
	}

	/**
	 * @param roles
	 *            the roles to set
	 */
	public void setRoles(List<TmAdpRole> roles) {
		this.roles = roles;
	}

	/**
	 * @return the resources
	 */
	public List<TmAdpResource> getResources() {
		return resources;
	}

	/**
	 * @param resources
	 *            the resources to set
	 */
	public void setResources(List<TmAdpResource> resources) {
		this.resources = resources;
	}

	/**
	 * @return the positions
	 */
	public List<TmAdpPosition> getPositions() {
		return positions;
	}

	/**
	 * @param positions
	 *            the positions to set
	 */
	public void setPositions(List<TmAdpPosition> positions) {
		this.positions = positions;
	}
}

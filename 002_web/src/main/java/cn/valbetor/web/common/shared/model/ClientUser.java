/*
 * Plain carrier of the signed-in user's data between server and client; it has no logic, each
 * getter returns exactly what its setter stored, and every field is null until set.
 */
package cn.valbetor.web.common.shared.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The signed-in user as the client sees it: identity, the resources granted (authorities), the
 * resource names by content, the roles (groups) and free properties such as org and logoImg.
 */
public class ClientUser implements Serializable {

	private static final long serialVersionUID = 1L;
	private String userId;
	private String loginId;
	private String userName;
	private String rootOrgCode;
	/**
	 * Typed Serializable so the granted resources can be of any serializable kind; the list
	 * instance set here must itself be serializable for the user to be sent.
	 */
	private List<Serializable> authorities;
	private Map<String, String> resourceMap;
	private Map<String, String> groups;
	private Map<String, Serializable> props;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getRootOrgCode() {
		return rootOrgCode;
	}

	public void setRootOrgCode(String rootOrgCode) {
		this.rootOrgCode = rootOrgCode;
	}

	public List<Serializable> getAuthorities() {
		return authorities;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through
	 * getAuthorities; the map setters below behave the same way.
	 */
	public void setAuthorities(List<Serializable> authorities) {
		this.authorities = authorities;
	}

	public Map<String, String> getResourceMap() {
		return resourceMap;
	}

	public void setResourceMap(Map<String, String> resourceMap) {
		this.resourceMap = resourceMap;
	}

	public Map<String, String> getGroups() {
		return groups;
	}

	public void setGroups(Map<String, String> groups) {
		this.groups = groups;
	}

	public Map<String, Serializable> getProps() {
		return props;
	}

	public void setProps(Map<String, Serializable> props) {
		this.props = props;
	}
}

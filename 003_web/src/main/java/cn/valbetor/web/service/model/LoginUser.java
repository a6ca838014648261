/*
 * Spring Security user that also carries the organisation, user id, display name, roles, positions
 * and free-form properties of a logged-in user. Its resources are the authorities given to the
 * parent User, and setting them also splits them into URL, unit and data maps keyed by resource
 * code with resource content as value. allResources are stored as given with no split. The three
 * auth maps are only rebuilt through setResources, since their own setters are private.
 */
package cn.valbetor.web.service.model;

import cn.valbetor.web.common.def.enums.ResStatus;
import cn.valbetor.web.infrastructure.shared.model.TmAdpResource;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.security.core.userdetails.User;

public class LoginUser extends User {

	private static final long serialVersionUID = 6936217584556247618L;

	private String org;
	private String userName;
	private String loginId;
	private String userId;
	private HashMap<String, String> properties;
	private Collection<KiteGrantedAuthority> resources;
	private Collection<KiteGrantedAuthority> allResources;

	/**
	 * 角色代码，角色名称
	 */
	private Map<String, String> userRoles;

	/**
	 * 岗位代码，岗位名称
	 */
	private Map<String, String> userPositions;

	private Map<String, String> dataAuth;
	private Map<String, String> unitAuth;
	private Map<String, String> urlAuth;

	/**
	 * The login id serves as both the parent User's username and this object's own field; password
	 * and authorities go to User, and setResources runs here so the three auth maps exist as soon
	 * as the object is built.
	 */
	public LoginUser(String loginId, String password, String userId, String org,
			Collection<KiteGrantedAuthority> authorities, Collection<KiteGrantedAuthority> allAuthorities) {
		super(loginId, password, authorities);
		this.loginId = loginId;
		this.org = org;
		this.userId = userId;
		this.setResources(authorities);
		this.setAllResources(allAuthorities);
	}

	public Collection<KiteGrantedAuthority> getAllResources() {
		return allResources;
	}

	public void setAllResources(Collection<KiteGrantedAuthority> allResources) {
		this.allResources = allResources;
	}

	public String getUserName() {
		return userName;
	}

	public String getLoginId() {
		return loginId;
	}

	public String getUserId() {
		return userId;
	}

	public Collection<KiteGrantedAuthority> getResources() {
		return resources;
	}

	/**
	 * Each call replaces all three auth maps with fresh ones, dropping earlier entries; it does
	 * not change the authorities the parent User already holds.
	 */
	public void setResources(Collection<KiteGrantedAuthority> resources) {
		this.resources = resources;
		Map<String, String> urlAuth = new HashMap<>();
		Map<String, String> authData = new HashMap<>();
		Map<String, String> authUnit = new HashMap<>();
		this.setUrlAuth(urlAuth);
		this.setDataAuth(authData);
		this.setUnitAuth(authUnit);
		// Null or empty input leaves the three maps empty rather than null.
		if (resources == null || resources.size() == 0) {
			return;
		}
		for (KiteGrantedAuthority kiteGrantedAuthority : resources) {
			TmAdpResource tmAdpResource = kiteGrantedAuthority.getResource();
			// Resources that are missing, untyped or in status F are skipped.
			if (tmAdpResource == null || tmAdpResource.getResType() == null
					|| tmAdpResource.getStatus() == ResStatus.F) {
				continue;
			}
			// view and userMenu both go to urlAuth, unit and dataAuth go to their own maps, and
			// any other type is ignored; a repeated code overwrites the earlier content.
			switch (tmAdpResource.getResType()) {
			case view:
			case userMenu:
				urlAuth.put(tmAdpResource.getResCode(), tmAdpResource.getResContent());
				break;
			case unit:
				authUnit.put(tmAdpResource.getResCode(), tmAdpResource.getResContent());
				break;
			case dataAuth:
				authData.put(tmAdpResource.getResCode(), tmAdpResource.getResContent());
				break;
			}
		}
	}

	public HashMap<String, String> getProperties() {
		return properties;
	}

	public void setProperties(HashMap<String, String> properties) {
		this.properties = properties;
	}

	public Map<String, String> getUserRoles() {
		return userRoles;
	}

	public void setUserRoles(Map<String, String> userRoles) {
		this.userRoles = userRoles;
	}

	public Map<String, String> getDataAuth() {
		return dataAuth;
	}

	private void setDataAuth(Map<String, String> dataAuth) {
		this.dataAuth = dataAuth;
	}

	public Map<String, String> getUnitAuth() {
		return unitAuth;
	}

	private void setUnitAuth(Map<String, String> unitAuth) {
		this.unitAuth = unitAuth;
	}

	public Map<String, String> getUrlAuth() {
		return urlAuth;
	}

	private void setUrlAuth(Map<String, String> urlAuth) {
		this.urlAuth = urlAuth;
	}

	public String getOrg() {
		return org;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Map<String, String> getUserPositions() {
		return userPositions;
	}

	public void setUserPositions(Map<String, String> userPositions) {
		this.userPositions = userPositions;
	}
}

/*
 * Mutable carrier for the login id, password and organisation as plain strings. Fields stay null
 * until their setters run, and no value is checked.
 */
package cn.valbetor.web.service.model;

public class LoginReqInput {
	private String login_id;//登录ID
	private String login_pwd;//登录密码
	private String org;//机构

	public String getLogin_id() {
		return login_id;
	}

	public void setLogin_id(String login_id) {
		this.login_id = login_id;
	}

	public String getLogin_pwd() {
		return login_pwd;
	}

	public void setLogin_pwd(String login_pwd) {
		this.login_pwd = login_pwd;
	}

	public String getOrg() {
		return org;
	}

	public void setOrg(String org) {
		this.org = org;
	}
}

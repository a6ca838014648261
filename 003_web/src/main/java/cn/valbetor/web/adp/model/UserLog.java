/*
 * JPA entity for TM_ADP_USER_LOG, one row per login or logout; the id comes from a Hibernate
 * generator that is handed the table name. Unlike the model classes with P_ constants, it has no
 * map conversion or default filling, so every not-null column must be set before a save.
 */
package cn.valbetor.web.adp.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * 用户登入/登出日志（UserLogListener 写入）。HAPPEN_TYPE：I 登入，O 登出；HAPPEN_TIME：yyyyMMddHHmmss。
 */
@Entity
@Table(name = UserLog.TABLE_NAME)
public class UserLog implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "TM_ADP_USER_LOG";

	@Id
	@GeneratedValue(generator = "idGenerator")
	@GenericGenerator(name = "idGenerator", strategy = "cn.valbetor.dbs.generator.HibernateIdGenerator", parameters = {@Parameter(name = "tableName", value = TABLE_NAME)})
	@Column(name = "ID", nullable = false)
	private Integer id;

	@Column(name = "ORG", nullable = false, length = 32)
	private String org;

	@Column(name = "USER_ID", nullable = false, length = 32)
	private String userId;

	/**
	 * The only column that may be null; all the others are declared not-null.
	 */
	@Column(name = "USER_NAME", length = 64)
	private String userName;

	/**
	 * Kept separately from userId and userName; both it and userId are required.
	 */
	@Column(name = "LOGIN_ID", nullable = false, length = 32)
	private String loginId;

	/**
	 * Fourteen characters fit the yyyyMMddHHmmss form exactly, with no separators. Because the
	 * digits are fixed-width, string order matches time order.
	 */
	@Column(name = "HAPPEN_TIME", nullable = false, length = 14)
	private String happenTime;

	@Column(name = "HAPPEN_TYPE", nullable = false, length = 1)
	private String happenType;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getOrg() {
		return org;
	}

	public void setOrg(String org) {
		this.org = org;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getHappenTime() {
		return happenTime;
	}

	public void setHappenTime(String happenTime) {
		this.happenTime = happenTime;
	}

	public String getHappenType() {
		return happenType;
	}

	public void setHappenType(String happenType) {
		this.happenType = happenType;
	}
}

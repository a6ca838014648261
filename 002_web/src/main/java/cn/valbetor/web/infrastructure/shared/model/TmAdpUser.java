/*
 * A JPA entity mapped to the TM_ADP_USER table. It holds one ADP login user's organisation codes,
 * branch, name, contact details, audit fields, a nullable status and three free extension columns.
 * The id is assigned through a custom Hibernate generator that receives this table's name as a
 * parameter. The three mapping methods turn the entity into a flat property-name map, patch it
 * back from such a map, and fill null fields with defaults. The P_ constants at the end name the
 * same keys those methods use.
 */
package cn.valbetor.web.infrastructure.shared.model;

import cn.valbetor.common.shared.DataTypeUtils;
import cn.valbetor.common.shared.HasMapping;
import cn.valbetor.dbs.shared.PrimaryKey;
import cn.valbetor.web.common.def.enums.Status;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * PrimaryKey<Integer> is met by pk() and HasMapping by convertToMap, updateFromMap and
 * fillDefaultValues. Serializable is required because the entity's values travel as Serializable
 * map entries.
 */
@Entity
@Table(name = "TM_ADP_USER")
public class TmAdpUser implements PrimaryKey<Integer>, Serializable, HasMapping {

	public static final String TABLE_NAME = "TM_ADP_USER";

	// Fields

	/**
	 * 来自ADP真实登录用户的ID
	 */
	@Id
	@GeneratedValue(generator = "idGenerator")
	@GenericGenerator(name = "idGenerator", strategy =
	"cn.valbetor.dbs.generator.HibernateIdGenerator", parameters = {
	@Parameter(name = "tableName", value = TABLE_NAME) })
	@Column(name = "ID", nullable = false)
	private Integer id;

	/**
	 * 来自ADP其实登录用户的根组织机构
	 */
	@Column(name = "ROOT_ORG_CODE", nullable = false, length = 32)
	private String rootOrgCode;

	/**
	 * 来自ADP真实登录的用户ID
	 */
	@Column(name = "USER_ID", nullable = false, length = 32)
	private String userId;

	/**
	 * 来自ADP真实登录用户所在的分行号
	 */
	@Column(name = "BRANCH_ID", nullable = false, length = 40)
	private String branchId;

	/**
	 * 来自ADP真实登录用户的用户名
	 */
	@Column(name = "USER_NAME", nullable = false, length = 64)
	private String userName;

	/**
	 * 来自ADP真实登录用户的父级组织机构
	 */
	@Column(name = "PARENT_ORG_CODE", nullable = false, length = 32)
	private String parentOrgCode;

	/**
	 * 来自ADP其实登录用户的机构类别
	 */
	@Column(name = "USER_KIND", nullable = true, length = 32)
	private String userKind;

	/**
	 * 来自ADP真实登录用户的机构路径
	 */
	@Column(name = "ORG_PATH", nullable = false, length = 128)
	private String orgPath;

	/**
	 * 联系方式
	 */
	@Column(name = "CONTACT_NO", nullable = true, length = 40)
	private String contactNo;

	/**
	 * 电子邮箱
	 */
	@Column(name = "EMAIL", nullable = true, length = 128)
	private String email;

	/**
	 * 录入人编号
	 */
	@Column(name = "CREATOR_ID", nullable = false, length = 32)
	private String creatorId;

	/**
	 * 创建日期
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATED_DATETIME", nullable = false)
	private Date createdDatetime;

	/**
	 * 维护人编号
	 */
	@Column(name = "LAST_MODIFIER_ID", nullable = false, length = 32)
	private String lastModifierId;

	/**
	 * 维护日期
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LAST_MODIFIED_DATETIME", nullable = false)
	private Date lastModifiedDatetime;

	/**
	 * 当前状态
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "STATUS", nullable = true)
	private Status status;

	/**
	 * 扩展字段1
	 */
	@Column(name = "EXT1", nullable = true, length = 255)
	private String ext1;

	/**
	 * 扩展字段2
	 */
	@Column(name = "EXT2", nullable = true, length = 255)
	private String ext2;

	/**
	 * 扩展字段3
	 */
	@Column(name = "EXT3", nullable = true, length = 255)
	private String ext3;

	// Property accessors

	/**
	 * @return 来自ADP真实登录用户的ID
	 */
	public Integer getId() {
		return this.id;
	}

	/**
	 * The id is normally produced by the idGenerator on insert; a value set here is what pk() and
	 * convertToMap report until then.
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * @return 来自ADP其实登录用户的根组织机构
	 */
	public String getRootOrgCode() {
		return this.rootOrgCode;
	}

	public void setRootOrgCode(String rootOrgCode) {
		this.rootOrgCode = rootOrgCode;
	}

	/**
	 * @return 来自ADP真实登录的用户ID
	 */
	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return 来自ADP真实登录用户所在的分行号
	 */
	public String getBranchId() {
		return this.branchId;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	/**
	 * @return 来自ADP真实登录用户的用户名
	 */
	public String getUserName() {
		return this.userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * @return 来自ADP真实登录用户的父级组织机构
	 */
	public String getParentOrgCode() {
		return this.parentOrgCode;
	}

	public void setParentOrgCode(String parentOrgCode) {
		this.parentOrgCode = parentOrgCode;
	}

	/**
	 * @return 来自ADP其实登录用户的机构类别
	 */
	public String getUserKind() {
		return this.userKind;
	}

	public void setUserKind(String userKind) {
		this.userKind = userKind;
	}

	/**
	 * @return 来自ADP真实登录用户的机构路径
	 */
	public String getOrgPath() {
		return this.orgPath;
	}

	public void setOrgPath(String orgPath) {
		this.orgPath = orgPath;
	}

	/**
	 * @return 联系方式
	 */
	public String getContactNo() {
		return this.contactNo;
	}

	public void setContactNo(String contactNo) {
		this.contactNo = contactNo;
	}

	/**
	 * @return 电子邮箱
	 */
	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @return 录入人编号
	 */
	public String getCreatorId() {
		return this.creatorId;
	}

	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}

	/**
	 * @return 创建日期
	 */
	public Date getCreatedDatetime() {
		return this.createdDatetime;
	}

	public void setCreatedDatetime(Date createdDatetime) {
		this.createdDatetime = createdDatetime;
	}

	/**
	 * @return 维护人编号
	 */
	public String getLastModifierId() {
		return this.lastModifierId;
	}

	public void setLastModifierId(String lastModifierId) {
		this.lastModifierId = lastModifierId;
	}

	/**
	 * @return 维护日期
	 */
	public Date getLastModifiedDatetime() {
		return this.lastModifiedDatetime;
	}

	public void setLastModifiedDatetime(Date lastModifiedDatetime) {
		this.lastModifiedDatetime = lastModifiedDatetime;
	}

	/**
	 * @return 当前状态
	 */
	public Status getStatus() {
		return this.status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	/**
	 * @return 扩展字段1
	 */
	public String getExt1() {
		return this.ext1;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	/**
	 * @return 扩展字段2
	 */
	public String getExt2() {
		return this.ext2;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	/**
	 * @return 扩展字段3
	 */
	public String getExt3() {
		return this.ext3;
	}

	public void setExt3(String ext3) {
		this.ext3 = ext3;
	}

	// ------------------------------------------------------
	// Mapping methods
	// ------------------------------------------------------

	@Override
	public Map<String, Serializable> convertToMap() {
		// HashMap accepts null values, so every one of the 18 keys is always present, with a null
		// value for an unset field rather than a missing key.
		Map<String, Serializable> map = new HashMap<String, Serializable>();

		map.put("id", id);
		map.put("rootOrgCode", rootOrgCode);
		map.put("userId", userId);
		map.put("branchId", branchId);
		map.put("userName", userName);
		map.put("parentOrgCode", parentOrgCode);
		map.put("userKind", userKind);
		map.put("orgPath", orgPath);
		map.put("contactNo", contactNo);
		map.put("email", email);
		map.put("creatorId", creatorId);
		// Date is Serializable and is stored by reference, so changing the returned Date object
		// also changes this entity's createdDatetime.
		map.put("createdDatetime", createdDatetime);
		map.put("lastModifierId", lastModifierId);
		map.put("lastModifiedDatetime", lastModifiedDatetime);
		// The enum is replaced by the String from its toString(), so callers read a String, not a
		// Status, under this key; a null status stays null.
		map.put("status", status == null ? null : status.toString());
		map.put("ext1", ext1);
		map.put("ext2", ext2);
		map.put("ext3", ext3);

		return map;
	}

	/**
	 * Acts as a partial update: only keys present in the map are applied, and any field whose key
	 * is absent keeps its current value.
	 */
	@Override
	public void updateFromMap(Map<String, Serializable> map) {

		// containsKey rather than a null check is used, so a key present with a null value still
		// goes through DataTypeUtils and the setter instead of being skipped.
		if (map.containsKey("id")) {
			setId(DataTypeUtils.getIntegerValue(map.get("id")));
		}
		if (map.containsKey("rootOrgCode")) {
			setRootOrgCode(DataTypeUtils.getStringValue(map.get("rootOrgCode")));
		}
		if (map.containsKey("userId")) {
			setUserId(DataTypeUtils.getStringValue(map.get("userId")));
		}
		if (map.containsKey("branchId")) {
			setBranchId(DataTypeUtils.getStringValue(map.get("branchId")));
		}
		if (map.containsKey("userName")) {
			setUserName(DataTypeUtils.getStringValue(map.get("userName")));
		}
		if (map.containsKey("parentOrgCode")) {
			setParentOrgCode(DataTypeUtils.getStringValue(map.get("parentOrgCode")));
		}
		if (map.containsKey("userKind")) {
			setUserKind(DataTypeUtils.getStringValue(map.get("userKind")));
		}
		if (map.containsKey("orgPath")) {
			setOrgPath(DataTypeUtils.getStringValue(map.get("orgPath")));
		}
		if (map.containsKey("contactNo")) {
			setContactNo(DataTypeUtils.getStringValue(map.get("contactNo")));
		}
		if (map.containsKey("email")) {
			setEmail(DataTypeUtils.getStringValue(map.get("email")));
		}
		if (map.containsKey("creatorId")) {
			setCreatorId(DataTypeUtils.getStringValue(map.get("creatorId")));
		}
		if (map.containsKey("createdDatetime")) {
			// Dates are converted with getDateValue, so the map may carry whatever value that
			// helper accepts for this key, not only a Date.
			setCreatedDatetime(DataTypeUtils.getDateValue(map.get("createdDatetime")));
		}
		if (map.containsKey("lastModifierId")) {
			setLastModifierId(DataTypeUtils.getStringValue(map.get("lastModifierId")));
		}
		if (map.containsKey("lastModifiedDatetime")) {
			setLastModifiedDatetime(DataTypeUtils.getDateValue(map.get("lastModifiedDatetime")));
		}
		if (map.containsKey("status")) {
			// Status.class tells the generic helper which enum to build. The value that
			// convertToMap writes for this key is a String, which is what this call must turn back
			// into a Status.
			setStatus(DataTypeUtils.<Status> getEnumValue(map.get("status"), Status.class));
		}
		if (map.containsKey("ext1")) {
			setExt1(DataTypeUtils.getStringValue(map.get("ext1")));
		}
		if (map.containsKey("ext2")) {
			setExt2(DataTypeUtils.getStringValue(map.get("ext2")));
		}
		if (map.containsKey("ext3")) {
			setExt3(DataTypeUtils.getStringValue(map.get("ext3")));
		}
	}

	/**
	 * Replaces nulls so the columns marked nullable = false receive a value. Each null String
	 * becomes "" and each null Date becomes the current time; id and status are not given
	 * defaults. Example: an instance with only userId "u1" set ends with userId "u1", every other
	 * String field "", and both timestamps set to now.
	 */
	@Override
	public void fillDefaultValues() {
		if (rootOrgCode == null) {
			rootOrgCode = "";
		}
		if (userId == null) {
			userId = "";
		}
		if (branchId == null) {
			branchId = "";
		}
		if (userName == null) {
			userName = "";
		}
		if (parentOrgCode == null) {
			parentOrgCode = "";
		}
		if (userKind == null) {
			userKind = "";
		}
		if (orgPath == null) {
			orgPath = "";
		}
		if (contactNo == null) {
			contactNo = "";
		}
		if (email == null) {
			email = "";
		}
		if (creatorId == null) {
			creatorId = "";
		}
		if (createdDatetime == null) {
			// createdDatetime and lastModifiedDatetime each get their own new Date(), so when both
			// were null they may differ by a few milliseconds.
			createdDatetime = new Date();
		}
		if (lastModifierId == null) {
			lastModifierId = "";
		}
		if (lastModifiedDatetime == null) {
			lastModifiedDatetime = new Date();
		}
		if (status == null) {
			status = null;
		}
		if (ext1 == null) {
			ext1 = "";
		}
		if (ext2 == null) {
			ext2 = "";
		}
		if (ext3 == null) {
			ext3 = "";
		}
	}

	@Override
	public Integer pk() {
		// Returns the same id as getId(), so it is null on a new instance until the generator or
		// setId assigns one.
		return id;
	}

	// Columns
	public static final String P_Id = "id";

	/**
	 * Each P_ value equals both the Java property name and the key written by convertToMap and
	 * read by updateFromMap. Renaming a field therefore means changing the field, its map keys and
	 * its constant together.
	 */
	public static final String P_RootOrgCode = "rootOrgCode";

	public static final String P_UserId = "userId";

	public static final String P_BranchId = "branchId";

	public static final String P_UserName = "userName";

	public static final String P_ParentOrgCode = "parentOrgCode";

	public static final String P_UserKind = "userKind";

	public static final String P_OrgPath = "orgPath";

	public static final String P_ContactNo = "contactNo";

	public static final String P_Email = "email";

	public static final String P_CreatorId = "creatorId";

	public static final String P_CreatedDatetime = "createdDatetime";

	public static final String P_LastModifierId = "lastModifierId";

	public static final String P_LastModifiedDatetime = "lastModifiedDatetime";

	/**
	 * The value stored in the convertToMap map under this key is a String, while the entity
	 * property itself is a Status.
	 */
	public static final String P_Status = "status";

	public static final String P_Ext1 = "ext1";

	public static final String P_Ext2 = "ext2";

	/**
	 * The last of the 18 property-name constants, one for each field included in the map.
	 */
	public static final String P_Ext3 = "ext3";

}

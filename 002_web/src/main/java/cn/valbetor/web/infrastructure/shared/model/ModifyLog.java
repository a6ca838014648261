/*
 * Maps one row of MODIFY_LOG, an audit entry of who changed which record under which function
 * code, when, how, and the text before and after. Hibernate fills the Long key through
 * HibernateIdGenerator, with the table name as parameter. convertToMap and updateFromMap move
 * field values to and from a string-keyed map whose keys equal the P_ constants, so a map from
 * convertToMap can feed updateFromMap on another instance. fillDefaultValues swaps most null
 * fields for empty strings, zero or the current time.
 */
package cn.valbetor.web.infrastructure.shared.model;

import cn.valbetor.common.shared.DataTypeUtils;
import cn.valbetor.common.shared.HasMapping;
import cn.valbetor.dbs.shared.PrimaryKey;
import cn.valbetor.web.common.def.enums.ModifyLogType;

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
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * JPA entity on MODIFY_LOG; modifyLogType is stored by constant name, so renaming a ModifyLogType
 * constant stops existing rows from mapping back.
 */
@Entity
@Table(name = "MODIFY_LOG")
public class ModifyLog implements PrimaryKey<Long>, Serializable, HasMapping {

	/**
	* 表名称
	*/
	public static final String TABLE_NAME = "MODIFY_LOG";

	/** 所属机构 */
	@Column(name = "ORG", nullable = false, length = 12)
	private String org;

	/** 修改日志编号 */
	@Id
	@GeneratedValue(generator = "idGenerator")
	@GenericGenerator(name = "idGenerator", strategy = "cn.valbetor.dbs.generator.HibernateIdGenerator", parameters = @Parameter(name = "tableName", value = "MODIFY_LOG"))
	@Column(name = "MOD_LOG_ID", nullable = false)
	private Long modLogId;

	/** 操作人账号 */
	@Column(name = "MODIFY_USER_ID", nullable = false, length = 32)
	private String modifyUserId;

	/** 功能代码 */
	@Column(name = "PAGE_CODE", nullable = false, length = 64)
	private String pageCode;

	/** 操作人名称 */
	@Column(name = "MODIFY_USER_NAME", nullable = true, length = 32)
	private String modifyUserName;

	/** 修改时间 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "MODIFY_TIME", nullable = false)
	private Date modifyTime;

	/** 操作类型,UPDATE:修改,DELETE:删除，CREATE：添加 */
	@Enumerated(EnumType.STRING)
	@Column(name = "MODIFY_LOG_TYPE", nullable = false)
	private ModifyLogType modifyLogType;

	/** 修改前信息 */
	@Lob
	@Column(name = "ORIGINAL_VALUE", nullable = true, length = 0)
	private String originalValue;

	/** 新信息 */
	@Lob
	@Column(name = "NEW_VALUE", nullable = true, length = 0)
	private String newValue;

	/** 记录主键 */
	@Column(name = "RECORD_ID", nullable = false, length = 64)
	private String recordId;

	/* START GEN PROPERTIES */
	public static final String P_Org = "org";
	/**
	 * These constants and P_Org each equal their field name and the key used by convertToMap and
	 * updateFromMap, so renaming a field means changing all three.
	 */
	public static final String P_ModLogId = "modLogId";
	public static final String P_ModifyUserId = "modifyUserId";
	public static final String P_PageCode = "pageCode";
	public static final String P_ModifyUserName = "modifyUserName";
	public static final String P_ModifyTime = "modifyTime";
	public static final String P_ModifyLogType = "modifyLogType";
	public static final String P_OriginalValue = "originalValue";
	public static final String P_NewValue = "newValue";
	public static final String P_RecordId = "recordId";

	/* END GEN PROPERTIES */

	/**
	* 获取 所属机构。
	*
	* @return String
	*/
	public String getOrg() {
		return this.org;
	}

	/**
	* 设置 所属机构。
	*
	* @param org
	*            所属机构
	*/
	public void setOrg(String org) {
		this.org = org;
	}

	/**
	* 获取 修改日志编号。
	*
	* @return Long
	*/
	public Long getModLogId() {
		return this.modLogId;
	}

	/**
	* 设置 修改日志编号。
	*
	* @param modLogId
	*            修改日志编号
	*/
	public void setModLogId(Long modLogId) {
		this.modLogId = modLogId;
	}

	/**
	* 获取 操作人账号。
	*
	* @return String
	*/
	public String getModifyUserId() {
		return this.modifyUserId;
	}

	/**
	* 设置 操作人账号。
	*
	* @param modifyUserId
	*            操作人账号
	*/
	public void setModifyUserId(String modifyUserId) {
		this.modifyUserId = modifyUserId;
	}

	/**
	* 获取 功能代码。
	*
	* @return String
	*/
	public String getPageCode() {
		return this.pageCode;
	}

	/**
	* 设置 功能代码。
	*
	* @param pageCode
	*            功能代码
	*/
	public void setPageCode(String pageCode) {
		this.pageCode = pageCode;
	}

	/**
	* 获取 操作人名称。
	*
	* @return String
	*/
	public String getModifyUserName() {
		return this.modifyUserName;
	}

	/**
	* 设置 操作人名称。
	*
	* @param modifyUserName
	*            操作人名称
	*/
	public void setModifyUserName(String modifyUserName) {
		this.modifyUserName = modifyUserName;
	}

	/**
	* 获取 修改时间。
	*
	* @return Date
	*/
	public Date getModifyTime() {
		// Returns the stored Date itself, so mutating it changes this entry.
		return this.modifyTime;
	}

	/**
	* 设置 修改时间。
	*
	* @param modifyTime
	*            修改时间
	*/
	public void setModifyTime(Date modifyTime) {
		// Keeps the caller's Date reference; later changes to that object show up here.
		this.modifyTime = modifyTime;
	}

	/**
	* 获取 操作类型,UPDATE:修改。
	*
	* @return ModifyLogType
	*/
	public ModifyLogType getModifyLogType() {
		return this.modifyLogType;
	}

	/**
	* 设置 操作类型,UPDATE:修改。
	*
	* @param modifyLogType
	*            操作类型,UPDATE:修改
	*/
	public void setModifyLogType(ModifyLogType modifyLogType) {
		// Persisted as the constant's name because of EnumType.STRING.
		this.modifyLogType = modifyLogType;
	}

	/**
	* 获取 修改前信息。
	*
	* @return String
	*/
	public String getOriginalValue() {
		return this.originalValue;
	}

	/**
	* 设置 修改前信息。
	*
	* @param originalValue
	*            修改前信息
	*/
	public void setOriginalValue(String originalValue) {
		this.originalValue = originalValue;
	}

	/**
	* 获取 新信息。
	*
	* @return String
	*/
	public String getNewValue() {
		return this.newValue;
	}

	/**
	* 设置 新信息。
	*
	* @param newValue
	*            新信息
	*/
	public void setNewValue(String newValue) {
		this.newValue = newValue;
	}

	/**
	* 获取 记录主键。
	*
	* @return String
	*/
	public String getRecordId() {
		return this.recordId;
	}

	/**
	* 设置 记录主键。
	*
	* @param recordId
	*            记录主键
	*/
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	/**
	* 将当前对象数据转换为映射表。
	*/
	public Map<String, Serializable> convertToMap() {
		// Builds a fresh HashMap of all ten fields, nulls included, so every key is present even
		// when its value is null.
		Map<String, Serializable> map = new HashMap<String, Serializable>();
		map.put("org", this.org);
		// modLogId is null here if the entry has not yet had an id assigned or defaulted.
		map.put("modLogId", this.modLogId);
		map.put("modifyUserId", this.modifyUserId);
		map.put("pageCode", this.pageCode);
		map.put("modifyUserName", this.modifyUserName);
		map.put("modifyTime", this.modifyTime);
		// The enum goes in as its toString() text, for example UPDATE becomes "UPDATE", so the map
		// holds only String, Long and Date values; a null type stays null instead of failing.
		map.put("modifyLogType", this.modifyLogType == null ? null : this.modifyLogType.toString());
		map.put("originalValue", this.originalValue);
		map.put("newValue", this.newValue);
		map.put("recordId", this.recordId);
		return map;
	}

	/**
	* 从映射表更新当前对象数据。
	*
	* @param map
	*            映射表
	*/
	public void updateFromMap(Map<String, Serializable> map) {
		// Applies only the keys the map contains, so a partial map updates just those fields; a
		// key present with a null value still reaches its setter.
		if (map.containsKey("org")) {
			setOrg(DataTypeUtils.getStringValue(map.get("org")));
		}
		if (map.containsKey("modLogId")) {
			// Each value passes through the DataTypeUtils converter for its field type: Long here,
			// Date and enum further down.
			setModLogId(DataTypeUtils.getLongValue(map.get("modLogId")));
		}
		if (map.containsKey("modifyUserId")) {
			setModifyUserId(DataTypeUtils.getStringValue(map.get("modifyUserId")));
		}
		if (map.containsKey("pageCode")) {
			setPageCode(DataTypeUtils.getStringValue(map.get("pageCode")));
		}
		if (map.containsKey("modifyUserName")) {
			setModifyUserName(DataTypeUtils.getStringValue(map.get("modifyUserName")));
		}
		if (map.containsKey("modifyTime")) {
			setModifyTime(DataTypeUtils.getDateValue(map.get("modifyTime")));
		}
		if (map.containsKey("modifyLogType")) {
			// Converts back with ModifyLogType.class, pairing with the toString() text that
			// convertToMap writes.
			setModifyLogType(DataTypeUtils.getEnumValue(map.get("modifyLogType"), ModifyLogType.class));
		}
		if (map.containsKey("originalValue")) {
			setOriginalValue(DataTypeUtils.getStringValue(map.get("originalValue")));
		}
		if (map.containsKey("newValue")) {
			setNewValue(DataTypeUtils.getStringValue(map.get("newValue")));
		}
		if (map.containsKey("recordId")) {
			// Keys not listed here are ignored, and nothing is removed from the map.
			setRecordId(DataTypeUtils.getStringValue(map.get("recordId")));
		}
	}

	/**
	* 为空字段填充默认值。
	*/
	public void fillDefaultValues() {
		// Only null fields change; values already set, including empty strings, are kept.
		if (this.org == null) {
			this.org = "";
		}
		// Unlike TmAdpCode, the key is defaulted too, so pk() returns 0L after this call on an
		// entry without an id.
		if (this.modLogId == null) {
			this.modLogId = 0L;
		}
		if (this.modifyUserId == null) {
			this.modifyUserId = "";
		}
		if (this.pageCode == null) {
			this.pageCode = "";
		}
		// modifyUserName is nullable in the table, yet it too becomes an empty string.
		if (this.modifyUserName == null) {
			this.modifyUserName = "";
		}
		if (this.modifyTime == null) {
			// A missing time becomes the moment this method runs.
			this.modifyTime = new Date();
		}
		if (this.modifyLogType == null) {
			this.modifyLogType = null;
		}
		if (this.originalValue == null) {
			this.originalValue = "";
		}
		if (this.newValue == null) {
			this.newValue = "";
		}
		if (this.recordId == null) {
			this.recordId = "";
		}
	}

	@Override
	public Long pk() {
		// Returns modLogId unchanged, which is null before one is assigned.
		return this.modLogId;
	}

}

/*
 * Maps one row of TM_ADP_CODE: a typed, ordered code with names, status, owning organization,
 * creation and modification stamps, a mapping code and three extension columns. Hibernate fills
 * the Integer id through HibernateIdGenerator, with the table name as parameter, and onCreate
 * stamps createTime just before the first insert. convertToMap and updateFromMap copy the sixteen
 * fields to and from a map keyed by the P_ constant values. Status is written as text and read
 * back through DataTypeUtils. fillDefaultValues turns nulls in the fields other than id and status
 * into empty strings, zero or the current time.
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
import javax.persistence.PrePersist;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * 适配码实体
 */
@Entity
@Table(name = "TM_ADP_CODE")
public class TmAdpCode implements PrimaryKey<Integer>, Serializable, HasMapping {

	/**
	* 表名称
	*/
	public static final String TABLE_NAME = "TM_ADP_CODE";

	/** id */
	@Id
	@GeneratedValue(generator = "idGenerator")
	@GenericGenerator(name = "idGenerator", strategy = "cn.valbetor.dbs.generator.HibernateIdGenerator", parameters = @Parameter(name = "tableName", value = "TM_ADP_CODE"))
	@Column(name = "ID", nullable = false)
	private Integer id;

	/** 唯一标识 */
	@Column(name = "CODE", nullable = false, length = 32)
	private String code;

	/** 名称 */
	@Column(name = "NAME", nullable = false, length = 64)
	private String name;

	/** 中文名称 */
	@Column(name = "NAME_CN", nullable = true, length = 128)
	private String nameCn;

	/** 所属机构 */
	@Column(name = "ORG", nullable = false, length = 32)
	private String org;

	/** 代码类型 */
	@Column(name = "CODE_TYPE", nullable = false, length = 32)
	private String codeType;

	/** 顺序 */
	@Column(name = "CODE_INDEX", nullable = false)
	private Integer codeIndex;

	/** 状态 */
	@Enumerated(EnumType.STRING)
	@Column(name = "STATUS", nullable = false)
	private Status status;

	/** 创建时间 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_TIME", nullable = false, updatable = false)
	private Date createTime;

	/** 创建人 */
	@Column(name = "CREATOR", nullable = true, length = 32)
	private String creator;

	/** 最后修改时间 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LAST_MODIFY_TIME", nullable = false)
	private Date lastModifyTime;

	/** 修改人 */
	@Column(name = "LAST_MODIFY_PERSON", nullable = true, length = 32)
	private String lastModifyPerson;

	/** 代码映射 */
	@Column(name = "CODE_MAPPING", nullable = true, length = 32)
	private String codeMapping;

	/** 扩展字段1 */
	@Column(name = "EXT1", nullable = true, length = 255)
	private String ext1;

	/** 扩展字段2 */
	@Column(name = "EXT2", nullable = true, length = 255)
	private String ext2;

	/** 扩展字段3 */
	@Column(name = "EXT3", nullable = true, length = 255)
	private String ext3;

	/* START GEN PROPERTIES */
	public static final String P_Id = "id";
	/**
	 * These constants and P_Id each equal their field name and the map key used below; keep all
	 * three aligned when renaming a field.
	 */
	public static final String P_Code = "code";
	public static final String P_Name = "name";
	public static final String P_NameCn = "nameCn";
	public static final String P_Org = "org";
	public static final String P_CodeType = "codeType";
	public static final String P_CodeIndex = "codeIndex";
	public static final String P_Status = "status";
	public static final String P_CreateTime = "createTime";
	public static final String P_Creator = "creator";
	public static final String P_LastModifyTime = "lastModifyTime";
	public static final String P_LastModifyPerson = "lastModifyPerson";
	public static final String P_CodeMapping = "codeMapping";
	public static final String P_Ext1 = "ext1";
	public static final String P_Ext2 = "ext2";
	public static final String P_Ext3 = "ext3";

	/* END GEN PROPERTIES */
	/**
	* 持久化之前（第一次入库）触发方法
	*
	*/
	@PrePersist
	protected void onCreate() {
		// @PrePersist runs before the first insert and overwrites any createTime set by
		// setCreateTime or fillDefaultValues with the current moment; the column is not updatable,
		// so later updates never write it.
		this.createTime = new Date();
	}

	/**
	* 获取 id。
	*
	* @return Integer
	*/
	public Integer getId() {
		return this.id;
	}

	/**
	* 设置 id。
	*
	* @param id
	*            id
	*/
	public void setId(Integer id) {
		// pk() returns whatever value is set here.
		this.id = id;
	}

	/**
	* 获取 唯一标识。
	*
	* @return String
	*/
	public String getCode() {
		return this.code;
	}

	/**
	* 设置 唯一标识。
	*
	* @param code
	*            唯一标识
	*/
	public void setCode(String code) {
		this.code = code;
	}

	/**
	* 获取 名称。
	*
	* @return String
	*/
	public String getName() {
		return this.name;
	}

	/**
	* 设置 名称。
	*
	* @param name
	*            名称
	*/
	public void setName(String name) {
		this.name = name;
	}

	/**
	* 获取 中文名称。
	*
	* @return String
	*/
	public String getNameCn() {
		return this.nameCn;
	}

	/**
	* 设置 中文名称。
	*
	* @param nameCn
	*            中文名称
	*/
	public void setNameCn(String nameCn) {
		this.nameCn = nameCn;
	}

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
	* 获取 代码类型。
	*
	* @return String
	*/
	public String getCodeType() {
		return this.codeType;
	}

	/**
	* 设置 代码类型。
	*
	* @param codeType
	*            代码类型
	*/
	public void setCodeType(String codeType) {
		this.codeType = codeType;
	}

	/**
	* 获取 顺序。
	*
	* @return Integer
	*/
	public Integer getCodeIndex() {
		return this.codeIndex;
	}

	/**
	* 设置 顺序。
	*
	* @param codeIndex
	*            顺序
	*/
	public void setCodeIndex(Integer codeIndex) {
		// Null is accepted here, but the column rejects it; fillDefaultValues turns null into 0.
		this.codeIndex = codeIndex;
	}

	/**
	* 获取 状态。
	*
	* @return Status
	*/
	public Status getStatus() {
		return this.status;
	}

	/**
	* 设置 状态。
	*
	* @param status
	*            状态
	*/
	public void setStatus(Status status) {
		// Stored as the constant name, N or F, because of EnumType.STRING.
		this.status = status;
	}

	/**
	* 获取 创建时间。
	*
	* @return Date
	*/
	public Date getCreateTime() {
		// Returns the stored Date itself; mutating it changes this entity's value.
		return this.createTime;
	}

	/**
	* 设置 创建时间。
	*
	* @param createTime
	*            创建时间
	*/
	public void setCreateTime(Date createTime) {
		// A value set before the first insert is replaced by onCreate.
		this.createTime = createTime;
	}

	/**
	* 获取 创建人。
	*
	* @return String
	*/
	public String getCreator() {
		return this.creator;
	}

	/**
	* 设置 创建人。
	*
	* @param creator
	*            创建人
	*/
	public void setCreator(String creator) {
		this.creator = creator;
	}

	/**
	* 获取 最后修改时间。
	*
	* @return Date
	*/
	public Date getLastModifyTime() {
		return this.lastModifyTime;
	}

	/**
	* 设置 最后修改时间。
	*
	* @param lastModifyTime
	*            最后修改时间
	*/
	public void setLastModifyTime(Date lastModifyTime) {
		// Nothing in this class stamps this field on update; callers set it, or fillDefaultValues
		// puts in the current time when it is null.
		this.lastModifyTime = lastModifyTime;
	}

	/**
	* 获取 修改人。
	*
	* @return String
	*/
	public String getLastModifyPerson() {
		return this.lastModifyPerson;
	}

	/**
	* 设置 修改人。
	*
	* @param lastModifyPerson
	*            修改人
	*/
	public void setLastModifyPerson(String lastModifyPerson) {
		this.lastModifyPerson = lastModifyPerson;
	}

	/**
	* 获取 代码映射。
	*
	* @return String
	*/
	public String getCodeMapping() {
		return this.codeMapping;
	}

	/**
	* 设置 代码映射。
	*
	* @param codeMapping
	*            代码映射
	*/
	public void setCodeMapping(String codeMapping) {
		this.codeMapping = codeMapping;
	}

	/**
	* 获取 扩展字段1。
	*
	* @return String
	*/
	public String getExt1() {
		return this.ext1;
	}

	/**
	* 设置 扩展字段1。
	*
	* @param ext1
	*            扩展字段1
	*/
	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	/**
	* 获取 扩展字段2。
	*
	* @return String
	*/
	public String getExt2() {
		return this.ext2;
	}

	/**
	* 设置 扩展字段2。
	*
	* @param ext2
	*            扩展字段2
	*/
	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	/**
	* 获取 扩展字段3。
	*
	* @return String
	*/
	public String getExt3() {
		return this.ext3;
	}

	/**
	* 设置 扩展字段3。
	*
	* @param ext3
	*            扩展字段3
	*/
	public void setExt3(String ext3) {
		this.ext3 = ext3;
	}

	/**
	* 将当前对象数据转换为映射表。
	*/
	public Map<String, Serializable> convertToMap() {
		// Puts every field into a new HashMap, nulls included, so all sixteen keys are always
		// present.
		Map<String, Serializable> map = new HashMap<String, Serializable>();
		map.put("id", this.id);
		map.put("code", this.code);
		map.put("name", this.name);
		map.put("nameCn", this.nameCn);
		map.put("org", this.org);
		map.put("codeType", this.codeType);
		map.put("codeIndex", this.codeIndex);
		// Status is written as its toString() text, for example F becomes "F"; a null status stays
		// null instead of failing.
		map.put("status", this.status == null ? null : this.status.toString());
		// Dates go in as the same Date objects, not copies.
		map.put("createTime", this.createTime);
		map.put("creator", this.creator);
		map.put("lastModifyTime", this.lastModifyTime);
		map.put("lastModifyPerson", this.lastModifyPerson);
		map.put("codeMapping", this.codeMapping);
		map.put("ext1", this.ext1);
		map.put("ext2", this.ext2);
		map.put("ext3", this.ext3);
		// Replacing an entry in the returned map does not change this object's fields.
		return map;
	}

	/**
	* 从映射表更新当前对象数据。
	*
	* @param map
	*            映射表
	*/
	public void updateFromMap(Map<String, Serializable> map) {
		// Only keys present in the map are applied, so a map holding just {"name": "x"} changes
		// name and leaves the other fifteen fields as they were.
		if (map.containsKey("id")) {
			// DataTypeUtils converts each raw value to the field's type; id and codeIndex both use
			// the Integer converter.
			setId(DataTypeUtils.getIntegerValue(map.get("id")));
		}
		if (map.containsKey("code")) {
			setCode(DataTypeUtils.getStringValue(map.get("code")));
		}
		if (map.containsKey("name")) {
			setName(DataTypeUtils.getStringValue(map.get("name")));
		}
		if (map.containsKey("nameCn")) {
			setNameCn(DataTypeUtils.getStringValue(map.get("nameCn")));
		}
		if (map.containsKey("org")) {
			setOrg(DataTypeUtils.getStringValue(map.get("org")));
		}
		if (map.containsKey("codeType")) {
			setCodeType(DataTypeUtils.getStringValue(map.get("codeType")));
		}
		if (map.containsKey("codeIndex")) {
			setCodeIndex(DataTypeUtils.getIntegerValue(map.get("codeIndex")));
		}
		if (map.containsKey("status")) {
			// Reads status back through getEnumValue with Status.class, the counterpart of the
			// text that convertToMap writes.
			setStatus(DataTypeUtils.getEnumValue(map.get("status"), Status.class));
		}
		if (map.containsKey("createTime")) {
			// A createTime read here still gives way to onCreate if the entity is then persisted
			// as new.
			setCreateTime(DataTypeUtils.getDateValue(map.get("createTime")));
		}
		if (map.containsKey("creator")) {
			setCreator(DataTypeUtils.getStringValue(map.get("creator")));
		}
		if (map.containsKey("lastModifyTime")) {
			setLastModifyTime(DataTypeUtils.getDateValue(map.get("lastModifyTime")));
		}
		if (map.containsKey("lastModifyPerson")) {
			setLastModifyPerson(DataTypeUtils.getStringValue(map.get("lastModifyPerson")));
		}
		if (map.containsKey("codeMapping")) {
			setCodeMapping(DataTypeUtils.getStringValue(map.get("codeMapping")));
		}
		if (map.containsKey("ext1")) {
			setExt1(DataTypeUtils.getStringValue(map.get("ext1")));
		}
		if (map.containsKey("ext2")) {
			setExt2(DataTypeUtils.getStringValue(map.get("ext2")));
		}
		if (map.containsKey("ext3")) {
			// Unknown keys are ignored, and nothing is removed from the map.
			setExt3(DataTypeUtils.getStringValue(map.get("ext3")));
		}
	}

	/**
	* 为非主键的字段填充默认值。
	*/
	public void fillDefaultValues() {
		// Only null fields change, and values already set, even empty strings, stay; id is never
		// touched, so pk() can still return null afterwards.
		if (this.code == null) {
			this.code = "";
		}
		if (this.name == null) {
			this.name = "";
		}
		if (this.nameCn == null) {
			this.nameCn = "";
		}
		if (this.org == null) {
			this.org = "";
		}
		if (this.codeType == null) {
			this.codeType = "";
		}
		if (this.codeIndex == null) {
			this.codeIndex = 0;
		}
		if (this.status == null) {
			this.status = null;
		}
		// This default is overwritten by onCreate if the method runs before the first insert.
		if (this.createTime == null) {
			this.createTime = new Date();
		}
		// creator and lastModifyPerson are nullable columns but still default to empty strings
		// here.
		if (this.creator == null) {
			this.creator = "";
		}
		// lastModifyTime becomes the call time only when null; an existing stamp is not refreshed.
		if (this.lastModifyTime == null) {
			this.lastModifyTime = new Date();
		}
		if (this.lastModifyPerson == null) {
			this.lastModifyPerson = "";
		}
		if (this.codeMapping == null) {
			// Optional columns such as codeMapping and the ext fields get empty strings instead of
			// staying null.
			this.codeMapping = "";
		}
		if (this.ext1 == null) {
			this.ext1 = "";
		}
		if (this.ext2 == null) {
			this.ext2 = "";
		}
		if (this.ext3 == null) {
			this.ext3 = "";
		}
	}

	@Override
	public Integer pk() {
		// Returns id as the PrimaryKey value; it is null until the generator or setId assigns it.
		return this.id;
	}

}

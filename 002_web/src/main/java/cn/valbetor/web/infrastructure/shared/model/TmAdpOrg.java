/*
 * Maps one row of the TM_ADP_ORG organisation table to a JPA entity whose id comes from a custom
 * Hibernate generator that is given the table name. Besides plain getters and setters, the class
 * converts itself to and from a map keyed by the P_ property-name constants. convertToMap writes
 * every field and turns the two enum fields into strings. updateFromMap reads back only the keys
 * that are present and converts each value through DataTypeUtils. fillDefaultValues swaps null
 * fields for empty strings, zero or the current time, and the onCreate persist callback stamps the
 * creation time just before the first insert.
 */
package cn.valbetor.web.infrastructure.shared.model;

import cn.valbetor.common.shared.DataTypeUtils;
import cn.valbetor.common.shared.HasMapping;
import cn.valbetor.dbs.shared.PrimaryKey;
import cn.valbetor.web.common.def.enums.OrgType;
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
 * 
 * 机构表
 *
 */
@Entity
@Table(name = "TM_ADP_ORG")
public class TmAdpOrg implements PrimaryKey<Integer>, Serializable, HasMapping {
	public static final String TABLE_NAME = "TM_ADP_ORG";

	/**
	 * Filled by the generator registered as idGenerator when Hibernate persists the entity; pk()
	 * and getId() both return this same field.
	 */
	@Id
	@GeneratedValue(generator = "idGenerator")
	@GenericGenerator(name = "idGenerator", strategy = "cn.valbetor.dbs.generator.HibernateIdGenerator", parameters = @Parameter(name = "tableName", value = TABLE_NAME))
	@Column(name = "ID", nullable = false)
	private Integer id;
	@Column(name = "ORG_CODE", nullable = false, length = 32)
	private String orgCode;
	@Column(name = "ORG_NAME", nullable = false, length = 64)
	private String orgName;
	/**
	 * Nullable here while ROOT_ORG_CODE is required; the entity itself does not check that either
	 * code refers to an existing organisation.
	 */
	@Column(name = "PARENT_ORG_CODE", nullable = true, length = 32)
	private String parentOrgCode;
	@Column(name = "ROOT_ORG_CODE", nullable = false, length = 32)
	private String rootOrgCode;
	@Column(name = "ORG_PATH", nullable = true, length = 128)
	private String orgPath;
	@Column(name = "TELEPHONE", nullable = true, length = 12)
	private String telephone;
	/**
	 * Stored as the constant's name (EnumType.STRING), so renaming an OrgType constant leaves
	 * existing rows unreadable. convertToMap uses toString(), which matches the stored name unless
	 * OrgType overrides it.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ORG_TYPE", nullable = false)
	private OrgType orgType;
	@Column(name = "ORG_KIND", nullable = true, length = 32)
	private String orgKind;
	@Column(name = "PROVINCE", nullable = true, length = 10)
	private String province;
	@Column(name = "CITY", nullable = true, length = 10)
	private String city;
	@Column(name = "AREA", nullable = true, length = 10)
	private String area;
	@Column(name = "ADDRESS", nullable = true, length = 255)
	private String address;
	/**
	 * Required column held as a boxed Integer; fillDefaultValues turns a null into 0 so an insert
	 * can meet the NOT NULL rule.
	 */
	@Column(name = "ORG_SEQUENCE", nullable = false)
	private Integer orgSequence;
	@Column(name = "REMARK", nullable = true, length = 2000)
	private String remark;
	/**
	 * updatable = false keeps this column out of UPDATE statements, so calling setCreateTime on an
	 * already stored row changes only the object in memory.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_TIME", nullable = false, updatable = false)
	private Date createTime;
	@Column(name = "CREATOR", nullable = false, length = 32)
	private String creator;
	/**
	 * No lifecycle callback maintains this field, unlike createTime; each change must set it
	 * explicitly, and fillDefaultValues fills it only when it is null.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LAST_MODIFY_TIME", nullable = false)
	private Date lastModifyTime;
	@Column(name = "LAST_MODIFY_PERSON", nullable = false, length = 32)
	private String lastModifyPerson;
	/**
	 * Persisted by constant name like orgType, so the same renaming caution applies.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "STATUS", nullable = false)
	private Status status;
	/**
	 * Five free-form 255-character columns; convertToMap, updateFromMap and fillDefaultValues each
	 * handle them like ordinary strings.
	 */
	@Column(name = "EXT1", nullable = true, length = 255)
	private String ext1;
	@Column(name = "EXT2", nullable = true, length = 255)
	private String ext2;
	@Column(name = "EXT3", nullable = true, length = 255)
	private String ext3;
	@Column(name = "EXT4", nullable = true, length = 255)
	private String ext4;
	@Column(name = "EXT5", nullable = true, length = 255)
	private String ext5;

	/**
	 * JPA calls this just before the insert, and it overwrites any createTime already set (by a
	 * setter, updateFromMap or fillDefaultValues). The stored value is therefore the moment of
	 * persisting.
	 */
	@PrePersist
	protected void onCreate() {

		createTime = new Date();
	}

	/**
	 * Meets the PrimaryKey contract by returning the same id as getId.
	 */
	@Override
	public Integer pk() {
		return id;
	}

	/**
	 * 主键
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	/**
	 * 机构代码
	 */
	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}
	/**
	 * 机构名称
	 */
	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	/**
	 * 上级机构代码
	 */
	public String getParentOrgCode() {
		return parentOrgCode;
	}

	public void setParentOrgCode(String parentOrgCode) {
		this.parentOrgCode = parentOrgCode;
	}
	/**
	 * 所属法人机构
	 */
	public String getRootOrgCode() {
		return rootOrgCode;
	}

	public void setRootOrgCode(String rootOrgCode) {
		this.rootOrgCode = rootOrgCode;
	}
	/**
	 * 机构路径
	 */
	public String getOrgPath() {
		return orgPath;
	}

	public void setOrgPath(String orgPath) {
		this.orgPath = orgPath;
	}
	/**
	 * 机构电话
	 */
	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	/**
	 * 机构类型
	 */
	public OrgType getOrgType() {
		return orgType;
	}

	public void setOrgType(OrgType orgType) {
		this.orgType = orgType;
	}
	/**
	 * 机构种类
	 */
	public String getOrgKind() {
		return orgKind;
	}

	public void setOrgKind(String orgKind) {
		this.orgKind = orgKind;
	}
	/**
	 * 省
	 */
	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}
	/**
	 * 城市
	 */
	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
	/**
	 * 地区
	 */
	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}
	/**
	 * 机构地址
	 */
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
	/**
	 * 机构排序
	 */
	public Integer getOrgSequence() {
		return orgSequence;
	}

	public void setOrgSequence(Integer orgSequence) {
		this.orgSequence = orgSequence;
	}
	/**
	 * 备注
	 */
	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * 创建时间
	 */
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	/**
	 * 创建人员
	 */
	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}
	/**
	 * 最后修改时间
	 */
	public Date getLastModifyTime() {
		return lastModifyTime;
	}

	public void setLastModifyTime(Date lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}
	/**
	 * 最后修改人员
	 */
	public String getLastModifyPerson() {
		return lastModifyPerson;
	}

	public void setLastModifyPerson(String lastModifyPerson) {
		this.lastModifyPerson = lastModifyPerson;
	}
	/**
	 * 数据状态
	 */
	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}
	/**
	 * 扩展字段1
	 */
	public String getExt1() {
		return ext1;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}
	/**
	 * 扩展字段2
	 */
	public String getExt2() {
		return ext2;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}
	/**
	 * 扩展字段3
	 */
	public String getExt3() {
		return ext3;
	}

	public void setExt3(String ext3) {
		this.ext3 = ext3;
	}
	/**
	 * 扩展字段4
	 */
	public String getExt4() {
		return ext4;
	}

	public void setExt4(String ext4) {
		this.ext4 = ext4;
	}
	/**
	 * 扩展字段5
	 */
	public String getExt5() {
		return ext5;
	}

	public void setExt5(String ext5) {
		this.ext5 = ext5;
	}

	public static final String P_Id = "id";
	public static final String P_OrgCode = "orgCode";
	public static final String P_OrgName = "orgName";
	public static final String P_ParentOrgCode = "parentOrgCode";
	public static final String P_RootOrgCode = "rootOrgCode";
	public static final String P_OrgPath = "orgPath";
	public static final String P_Telephone = "telephone";
	public static final String P_OrgType = "orgType";
	public static final String P_OrgKind = "orgKind";
	public static final String P_Province = "province";
	public static final String P_City = "city";
	public static final String P_Area = "area";
	public static final String P_Address = "address";
	public static final String P_OrgSequence = "orgSequence";
	public static final String P_Remark = "remark";
	public static final String P_CreateTime = "createTime";
	public static final String P_Creator = "creator";
	public static final String P_LastModifyTime = "lastModifyTime";
	public static final String P_LastModifyPerson = "lastModifyPerson";
	public static final String P_Status = "status";
	public static final String P_Ext1 = "ext1";
	public static final String P_Ext2 = "ext2";
	public static final String P_Ext3 = "ext3";
	public static final String P_Ext4 = "ext4";
	public static final String P_Ext5 = "ext5";

	/**
	 * Builds a new HashMap holding all 25 P_ keys, including keys whose value is null. Feeding the
	 * result straight into updateFromMap therefore overwrites every field. Date values are put by
	 * reference, so mutating one through the map also changes this entity.
	 */
	public Map<String, Serializable> convertToMap() {
		Map<String, Serializable> result = new HashMap<String, Serializable>();

		result.put(P_Id, this.id);
		result.put(P_OrgCode, this.orgCode);
		result.put(P_OrgName, this.orgName);
		result.put(P_ParentOrgCode, this.parentOrgCode);
		result.put(P_RootOrgCode, this.rootOrgCode);
		result.put(P_OrgPath, this.orgPath);
		result.put(P_Telephone, this.telephone);
		// The enum is stored as its string form so the map holds plain values. A null enum stays
		// null rather than becoming the text "null".
		result.put(P_OrgType, this.orgType == null ? null : this.orgType.toString());
		result.put(P_OrgKind, this.orgKind);
		result.put(P_Province, this.province);
		result.put(P_City, this.city);
		result.put(P_Area, this.area);
		result.put(P_Address, this.address);
		result.put(P_OrgSequence, this.orgSequence);
		result.put(P_Remark, this.remark);
		result.put(P_CreateTime, this.createTime);
		result.put(P_Creator, this.creator);
		result.put(P_LastModifyTime, this.lastModifyTime);
		result.put(P_LastModifyPerson, this.lastModifyPerson);
		result.put(P_Status, this.status == null ? null : this.status.toString());
		result.put(P_Ext1, this.ext1);
		result.put(P_Ext2, this.ext2);
		result.put(P_Ext3, this.ext3);
		result.put(P_Ext4, this.ext4);
		result.put(P_Ext5, this.ext5);

		return result;
	}

	/**
	 * Applies a partial update: only keys present in the map touch their field, and absent keys
	 * leave the current value. For example, {orgName: "X"} changes orgName alone. A key that is
	 * present but maps to null still calls the setter with whatever the converter returns for
	 * null.
	 */
	public void updateFromMap(Map<String, Serializable> map) {
		if (map.containsKey(P_Id)) {
			// Setting id through the map lets a caller aim this object at an existing row, so take
			// care with maps built from outside input.
			this.setId(DataTypeUtils.getIntegerValue(map.get(P_Id)));
		}
		if (map.containsKey(P_OrgCode)) {
			this.setOrgCode(DataTypeUtils.getStringValue(map.get(P_OrgCode)));
		}
		if (map.containsKey(P_OrgName)) {
			this.setOrgName(DataTypeUtils.getStringValue(map.get(P_OrgName)));
		}
		if (map.containsKey(P_ParentOrgCode)) {
			this.setParentOrgCode(DataTypeUtils.getStringValue(map.get(P_ParentOrgCode)));
		}
		if (map.containsKey(P_RootOrgCode)) {
			this.setRootOrgCode(DataTypeUtils.getStringValue(map.get(P_RootOrgCode)));
		}
		if (map.containsKey(P_OrgPath)) {
			this.setOrgPath(DataTypeUtils.getStringValue(map.get(P_OrgPath)));
		}
		if (map.containsKey(P_Telephone)) {
			this.setTelephone(DataTypeUtils.getStringValue(map.get(P_Telephone)));
		}
		if (map.containsKey(P_OrgType)) {
			// Reverses the string form written by convertToMap by passing the enum class to
			// DataTypeUtils.getEnumValue.
			this.setOrgType(DataTypeUtils.getEnumValue(map.get(P_OrgType), OrgType.class));
		}
		if (map.containsKey(P_OrgKind)) {
			this.setOrgKind(DataTypeUtils.getStringValue(map.get(P_OrgKind)));
		}
		if (map.containsKey(P_Province)) {
			this.setProvince(DataTypeUtils.getStringValue(map.get(P_Province)));
		}
		if (map.containsKey(P_City)) {
			this.setCity(DataTypeUtils.getStringValue(map.get(P_City)));
		}
		if (map.containsKey(P_Area)) {
			this.setArea(DataTypeUtils.getStringValue(map.get(P_Area)));
		}
		if (map.containsKey(P_Address)) {
			this.setAddress(DataTypeUtils.getStringValue(map.get(P_Address)));
		}
		if (map.containsKey(P_OrgSequence)) {
			this.setOrgSequence(DataTypeUtils.getIntegerValue(map.get(P_OrgSequence)));
		}
		if (map.containsKey(P_Remark)) {
			this.setRemark(DataTypeUtils.getStringValue(map.get(P_Remark)));
		}
		if (map.containsKey(P_CreateTime)) {
			// For an entity that is then persisted, onCreate replaces this value. For a stored
			// entity, updatable = false keeps the column unchanged.
			this.setCreateTime(DataTypeUtils.getDateValue(map.get(P_CreateTime)));
		}
		if (map.containsKey(P_Creator)) {
			this.setCreator(DataTypeUtils.getStringValue(map.get(P_Creator)));
		}
		if (map.containsKey(P_LastModifyTime)) {
			this.setLastModifyTime(DataTypeUtils.getDateValue(map.get(P_LastModifyTime)));
		}
		if (map.containsKey(P_LastModifyPerson)) {
			this.setLastModifyPerson(DataTypeUtils.getStringValue(map.get(P_LastModifyPerson)));
		}
		if (map.containsKey(P_Status)) {
			this.setStatus(DataTypeUtils.getEnumValue(map.get(P_Status), Status.class));
		}
		if (map.containsKey(P_Ext1)) {
			this.setExt1(DataTypeUtils.getStringValue(map.get(P_Ext1)));
		}
		if (map.containsKey(P_Ext2)) {
			this.setExt2(DataTypeUtils.getStringValue(map.get(P_Ext2)));
		}
		if (map.containsKey(P_Ext3)) {
			this.setExt3(DataTypeUtils.getStringValue(map.get(P_Ext3)));
		}
		if (map.containsKey(P_Ext4)) {
			this.setExt4(DataTypeUtils.getStringValue(map.get(P_Ext4)));
		}
		if (map.containsKey(P_Ext5)) {
			this.setExt5(DataTypeUtils.getStringValue(map.get(P_Ext5)));
		}
	}

	/**
	 * Replaces nulls with defaults field by field, leaving non-null values and the id as they are,
	 * so the generator still assigns the key. For example, an object with only orgCode and orgName
	 * set ends with empty strings elsewhere, orgSequence 0, and both timestamps set to the current
	 * time.
	 */
	public void fillDefaultValues() {
		if (orgCode == null) {
			orgCode = "";
		}
		if (orgName == null) {
			orgName = "";
		}
		if (parentOrgCode == null) {
			parentOrgCode = "";
		}
		if (rootOrgCode == null) {
			rootOrgCode = "";
		}
		if (orgPath == null) {
			orgPath = "";
		}
		if (telephone == null) {
			telephone = "";
		}
		if (orgType == null) {
			orgType = null;
		}
		if (orgKind == null) {
			orgKind = "";
		}
		if (province == null) {
			province = "";
		}
		if (city == null) {
			city = "";
		}
		if (area == null) {
			area = "";
		}
		if (address == null) {
			address = "";
		}
		// Zero is the default sort position for an organisation created without one.
		if (orgSequence == null) {
			orgSequence = 0;
		}
		if (remark == null) {
			remark = "";
		}
		// createTime and lastModifyTime each get their own new Date(), so they can differ by a few
		// milliseconds. onCreate later replaces createTime on persist anyway.
		if (createTime == null) {
			createTime = new Date();
		}
		if (creator == null) {
			creator = "";
		}
		if (lastModifyTime == null) {
			lastModifyTime = new Date();
		}
		if (lastModifyPerson == null) {
			lastModifyPerson = "";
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
		if (ext4 == null) {
			ext4 = "";
		}
		if (ext5 == null) {
			ext5 = "";
		}
	}

}

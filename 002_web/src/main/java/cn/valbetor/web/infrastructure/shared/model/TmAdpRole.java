/*
 * Maps one row of TM_ADP_ROLE to a JPA entity with a generated Integer id, two enum columns
 * (status, delFlag) stored by constant name, and date-only effective and expiry columns beside
 * full timestamps. Its values also travel through a string-keyed map: convertToMap writes each
 * property under its P_ name with the enums as text, and updateFromMap reads only the names
 * present back through DataTypeUtils, turning text into enum constants with Enum.valueOf. The
 * round trip therefore holds only while each enum's toString gives its constant name.
 * fillDefaultValues fills the two non-null text columns, and pk serves the PrimaryKey contract.
 */
package cn.valbetor.web.infrastructure.shared.model;

import cn.valbetor.common.shared.DataTypeUtils;
import cn.valbetor.common.shared.HasMapping;
import cn.valbetor.dbs.shared.PrimaryKey;
import cn.valbetor.web.common.def.enums.DelFlag;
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
 * A role of an organisation; a user holds it directly (TM_ADP_USER_ROLE) or through a position
 * (TM_ADP_POSITION_ROLE), and it grants resources (TM_ADP_ROLE_RES).
 */
@Entity
@Table(name = TmAdpRole.TABLE_NAME)
public class TmAdpRole implements PrimaryKey<Integer>, Serializable, HasMapping {

    /**
     * Fixed, so Java serialization checks this value rather than one computed from the class's
     * shape.
     */
    private static final long serialVersionUID = 1L;

    /** 表名：角色表 */
    public static final String TABLE_NAME = "TM_ADP_ROLE";

    /** ID */
    @Id
    @GeneratedValue(generator = "idGenerator")
    @GenericGenerator(name = "idGenerator", strategy = "cn.valbetor.dbs.generator.HibernateIdGenerator", parameters = {@Parameter(name = "tableName", value = TABLE_NAME)})
    @Column(name = "ID", nullable = false)
    private Integer id;

    /** 角色码 */
    @Column(name = "ROLE_CODE", nullable = false, length = 32)
    private String roleCode;

    /** 角色名 */
    @Column(name = "ROLE_NAME", nullable = true, length = 64)
    private String roleName;

    /** 角色中文名 */
    @Column(name = "ROLE_NAME_CN", nullable = true, length = 128)
    private String roleNameCn;

    /** 所属机构 */
    @Column(name = "ORG", nullable = false, length = 32)
    private String org;

    /** 状态 */
    @Enumerated(EnumType.STRING)
    @Column(name = "STATUS", nullable = true, length = 1)
    private Status status;

    /** 创建人 */
    @Column(name = "CREATOR_ID", nullable = true, length = 32)
    private String creatorId;

    /** 创建时间 */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "CREATED_DATETIME", nullable = true)
    private Date createdDatetime;

    /** 最后修改人 */
    @Column(name = "LAST_MODIFIER_ID", nullable = true, length = 32)
    private String lastModifierId;

    /** 最后修改时间 */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "LAST_MODIFIED_DATETIME", nullable = true)
    private Date lastModifiedDatetime;

    /** 生效日期 */
    @Temporal(TemporalType.DATE)
    @Column(name = "EFFECTIVE_DATE", nullable = true)
    private Date effectiveDate;

    /** 失效日期 */
    @Temporal(TemporalType.DATE)
    @Column(name = "EXP_DATE", nullable = true)
    private Date expDate;

    /** 删除标识 */
    @Enumerated(EnumType.STRING)
    @Column(name = "DEL_FLAG", nullable = true, length = 1)
    private DelFlag delFlag;

    /** ext1 */
    @Column(name = "EXT1", nullable = true, length = 255)
    private String ext1;

    /** ext2 */
    @Column(name = "EXT2", nullable = true, length = 255)
    private String ext2;

    /** ext3 */
    @Column(name = "EXT3", nullable = true, length = 255)
    private String ext3;

    /**
     * Null until setId or the id generator assigns one when Hibernate saves the entity.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleNameCn() {
        return roleNameCn;
    }

    public void setRoleNameCn(String roleNameCn) {
        this.roleNameCn = roleNameCn;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    /**
     * The STATUS column is one character long and holds the constant's name, so only one-letter
     * Status names fit it.
     */
    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public Date getCreatedDatetime() {
        return createdDatetime;
    }

    public void setCreatedDatetime(Date createdDatetime) {
        this.createdDatetime = createdDatetime;
    }

    public String getLastModifierId() {
        return lastModifierId;
    }

    public void setLastModifierId(String lastModifierId) {
        this.lastModifierId = lastModifierId;
    }

    public Date getLastModifiedDatetime() {
        return lastModifiedDatetime;
    }

    public void setLastModifiedDatetime(Date lastModifiedDatetime) {
        this.lastModifiedDatetime = lastModifiedDatetime;
    }

    /**
     * EFFECTIVE_DATE and EXP_DATE are mapped as TemporalType.DATE, so only the day is stored and
     * any time of day set here is not kept in the column.
     */
    public Date getEffectiveDate() {
        return effectiveDate;
    }

    /**
     * Keeps the given Date instance, not a copy; the other Date setters do the same.
     */
    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Date getExpDate() {
        return expDate;
    }

    public void setExpDate(Date expDate) {
        this.expDate = expDate;
    }

    /**
     * Like status, stored by constant name in a one-character column, and null when unset.
     */
    public DelFlag getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(DelFlag delFlag) {
        this.delFlag = delFlag;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    /** 属性：ID */
    public static final String P_Id = "id";

    /** 属性：角色码 */
    public static final String P_RoleCode = "roleCode";

    /** 属性：角色名 */
    public static final String P_RoleName = "roleName";

    /** 属性：角色中文名 */
    public static final String P_RoleNameCn = "roleNameCn";

    /** 属性：所属机构 */
    public static final String P_Org = "org";

    /** 属性：状态 */
    public static final String P_Status = "status";

    /** 属性：创建人 */
    public static final String P_CreatorId = "creatorId";

    /** 属性：创建时间 */
    public static final String P_CreatedDatetime = "createdDatetime";

    /** 属性：最后修改人 */
    public static final String P_LastModifierId = "lastModifierId";

    /** 属性：最后修改时间 */
    public static final String P_LastModifiedDatetime = "lastModifiedDatetime";

    /** 属性：生效日期 */
    public static final String P_EffectiveDate = "effectiveDate";

    /** 属性：失效日期 */
    public static final String P_ExpDate = "expDate";

    /** 属性：删除标识 */
    public static final String P_DelFlag = "delFlag";

    /** 属性：ext1 */
    public static final String P_Ext1 = "ext1";

    /** 属性：ext2 */
    public static final String P_Ext2 = "ext2";

    /** 属性：ext3 */
    public static final String P_Ext3 = "ext3";

    /**
     * Returns a new map keyed by the P_ constants; enums are written by name.
     */
    public Map<String, Serializable> convertToMap() {
        // A fresh HashMap each call, holding all sixteen keys, with null values for unset
        // properties; changing it does not touch the entity.
        Map<String, Serializable> map = new HashMap<String, Serializable>();
        map.put(P_Id, this.id);
        map.put(P_RoleCode, this.roleCode);
        map.put(P_RoleName, this.roleName);
        map.put(P_RoleNameCn, this.roleNameCn);
        map.put(P_Org, this.org);
        // The enum goes in as its toString text and null stays null; updateFromMap turns that text
        // back with Enum.valueOf, so it reads only text equal to a constant name.
        map.put(P_Status, this.status == null ? null : this.status.toString());
        map.put(P_CreatorId, this.creatorId);
        map.put(P_CreatedDatetime, this.createdDatetime);
        map.put(P_LastModifierId, this.lastModifierId);
        map.put(P_LastModifiedDatetime, this.lastModifiedDatetime);
        // Date-only columns are still written as full Date objects; getDateValue hands a Date back
        // unchanged, so a map round trip keeps any time of day.
        map.put(P_EffectiveDate, this.effectiveDate);
        map.put(P_ExpDate, this.expDate);
        map.put(P_DelFlag, this.delFlag == null ? null : this.delFlag.toString());
        map.put(P_Ext1, this.ext1);
        map.put(P_Ext2, this.ext2);
        map.put(P_Ext3, this.ext3);
        return map;
    }

    /**
     * Applies only the keys that are present in the map.
     */
    public void updateFromMap(Map<String, Serializable> map) {
        // containsKey, not a null test: a key present with a null value clears the property, while
        // an absent key leaves it unchanged.
        if (map.containsKey(P_Id)) {
            // getIntegerValue goes through a long: a Double 12.0 or text "12.6" gives 12, empty
            // text or "null" gives null, and non-numeric text throws NumberFormatException.
            this.setId(DataTypeUtils.getIntegerValue(map.get(P_Id)));
        }

        if (map.containsKey(P_RoleCode)) {
            // getStringValue writes a whole Double or Float without its decimal part, so 3.0 gives
            // "3", and uses toString for anything else.
            this.setRoleCode(DataTypeUtils.getStringValue(map.get(P_RoleCode)));
        }

        if (map.containsKey(P_RoleName)) {
            this.setRoleName(DataTypeUtils.getStringValue(map.get(P_RoleName)));
        }

        if (map.containsKey(P_RoleNameCn)) {
            this.setRoleNameCn(DataTypeUtils.getStringValue(map.get(P_RoleNameCn)));
        }

        if (map.containsKey(P_Org)) {
            this.setOrg(DataTypeUtils.getStringValue(map.get(P_Org)));
        }

        // A throw at status stops the update partway: id, roleCode, roleName, roleNameCn and org,
        // where present, are already applied, and no later key is.
        if (map.containsKey(P_Status)) {
            // getEnumValue passes an enum through, gives null for null or blank text, and
            // otherwise trims the text and calls Enum.valueOf, which is case-sensitive and throws
            // IllegalArgumentException for text naming no constant.
            this.setStatus(DataTypeUtils.getEnumValue(map.get(P_Status), Status.class));
        }

        if (map.containsKey(P_CreatorId)) {
            this.setCreatorId(DataTypeUtils.getStringValue(map.get(P_CreatorId)));
        }

        if (map.containsKey(P_CreatedDatetime)) {
            this.setCreatedDatetime(DataTypeUtils.getDateValue(map.get(P_CreatedDatetime)));
        }

        if (map.containsKey(P_LastModifierId)) {
            this.setLastModifierId(DataTypeUtils.getStringValue(map.get(P_LastModifierId)));
        }

        if (map.containsKey(P_LastModifiedDatetime)) {
            this.setLastModifiedDatetime(DataTypeUtils.getDateValue(map.get(P_LastModifiedDatetime)));
        }

        if (map.containsKey(P_EffectiveDate)) {
            // Text such as yyyy-MM-dd gives year, month and day with hour, minute and second as 0,
            // that is local midnight; a number is read as epoch milliseconds.
            this.setEffectiveDate(DataTypeUtils.getDateValue(map.get(P_EffectiveDate)));
        }

        if (map.containsKey(P_ExpDate)) {
            this.setExpDate(DataTypeUtils.getDateValue(map.get(P_ExpDate)));
        }

        if (map.containsKey(P_DelFlag)) {
            // Same conversion as status; a throw here leaves every key before delFlag applied and
            // the ext keys untouched.
            this.setDelFlag(DataTypeUtils.getEnumValue(map.get(P_DelFlag), DelFlag.class));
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
    }

    /**
     * Replaces null values of the not-null text columns with the empty string.
     */
    public void fillDefaultValues() {
        // Only roleCode and org are non-null text columns; set values, empty ones included, are
        // kept, and id is left to the generator.
        if (roleCode == null) {roleCode = "";}
        if (org == null) {org = "";}
    }

    /**
     * Same value as getId, so PrimaryKey callers get null for a role with no id yet.
     */
    public Integer pk() {
        return id;
    }
}

/*
 * JPA entity for TM_ADP_USER_ROLE: each row links a user id within an org to a role code, and all
 * three are required. The id is filled by a Hibernate generator that is handed the table name.
 * convertToMap and updateFromMap share the P_ constants as keys, so their maps round-trip.
 * fillDefaultValues turns null text fields into "" so the not-null columns can be written.
 */
package cn.valbetor.web.infrastructure.shared.model;

import cn.valbetor.common.shared.DataTypeUtils;
import cn.valbetor.common.shared.HasMapping;
import cn.valbetor.dbs.shared.PrimaryKey;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Links a user (by user id) of an org to a role code.
 */
@Entity
@Table(name = TmAdpUserRole.TABLE_NAME)
public class TmAdpUserRole implements PrimaryKey<Integer>, Serializable, HasMapping {

    private static final long serialVersionUID = 1L;

    /** 表名：用户角色关系表 */
    public static final String TABLE_NAME = "TM_ADP_USER_ROLE";

    /** ID */
    @Id
    @GeneratedValue(generator = "idGenerator")
    @GenericGenerator(name = "idGenerator", strategy = "cn.valbetor.dbs.generator.HibernateIdGenerator", parameters = {@Parameter(name = "tableName", value = TABLE_NAME)})
    @Column(name = "ID", nullable = false)
    private Integer id;

    /** 用户ID */
    @Column(name = "USER_ID", nullable = false, length = 32)
    private String userId;

    /** 角色编码 */
    @Column(name = "ROLE_CODE", nullable = false, length = 32)
    private String roleCode;

    /** 所属机构 */
    @Column(name = "ORG", nullable = false, length = 32)
    private String org;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    /** 属性：ID */
    public static final String P_Id = "id";

    /** 属性：用户ID */
    public static final String P_UserId = "userId";

    /** 属性：角色编码 */
    public static final String P_RoleCode = "roleCode";

    /** 属性：所属机构 */
    public static final String P_Org = "org";

    /**
     * Returns a new map keyed by the P_ constants; enums are written by name.
     */
    public Map<String, Serializable> convertToMap() {
        // All four keys are present even for null fields, so a map of a fresh entity holds nulls
        // rather than omitting keys.
        Map<String, Serializable> map = new HashMap<String, Serializable>();
        map.put(P_Id, this.id);
        map.put(P_UserId, this.userId);
        map.put(P_RoleCode, this.roleCode);
        map.put(P_Org, this.org);
        return map;
    }

    /**
     * Applies only the keys that are present in the map.
     */
    public void updateFromMap(Map<String, Serializable> map) {
        // Each step tests containsKey, so a partial map updates just its own fields. The order of
        // the steps has no effect, since no field depends on another.
        if (map.containsKey(P_Id)) {
            this.setId(DataTypeUtils.getIntegerValue(map.get(P_Id)));
        }

        if (map.containsKey(P_UserId)) {
            this.setUserId(DataTypeUtils.getStringValue(map.get(P_UserId)));
        }

        if (map.containsKey(P_RoleCode)) {
            this.setRoleCode(DataTypeUtils.getStringValue(map.get(P_RoleCode)));
        }

        if (map.containsKey(P_Org)) {
            this.setOrg(DataTypeUtils.getStringValue(map.get(P_Org)));
        }
    }

    /**
     * Replaces null values of the not-null text columns with the empty string.
     */
    public void fillDefaultValues() {
        // Every text column of this table is not-null, so each of the three is filled. id is
        // skipped because the generator supplies it.
        if (userId == null) {userId = "";}
        if (roleCode == null) {roleCode = "";}
        if (org == null) {org = "";}
    }

    /**
     * Returns the same id as getId, for PrimaryKey; null until an id has been set or generated.
     */
    public Integer pk() {
        return id;
    }
}

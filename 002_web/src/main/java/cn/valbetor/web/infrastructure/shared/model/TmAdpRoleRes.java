/*
 * Maps a row of TM_ADP_ROLE_RES, which links a role code within an organization to a resource code
 * using plain code strings rather than entity references. Besides the accessors, convertToMap and
 * updateFromMap move the four fields to and from a map keyed by the P_ constants.
 * fillDefaultValues sets unset codes to empty text.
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

@Entity
@Table(name = TmAdpRoleRes.TABLE_NAME)
public class TmAdpRoleRes implements PrimaryKey<Integer>, Serializable, HasMapping {
    
    /** 表名：角色资源关系表 */
    public static final String TABLE_NAME = "TM_ADP_ROLE_RES";
    
    /** ID */
    @Id 
    @GeneratedValue(generator = "idGenerator")
    @GenericGenerator(name = "idGenerator", strategy = "cn.valbetor.dbs.generator.HibernateIdGenerator", parameters = {@Parameter(name = "tableName", value = TABLE_NAME)})
    @Column(name = "ID", nullable = false)
    private Integer id;

    /** 角色编号 */
    @Column(name = "ROLE_CODE", nullable = false, length = 32)
    private String roleCode;

    /** 组织 */
    @Column(name = "ORG", nullable = false, length = 32)
    private String org;

    /** 资源编号 */
    @Column(name = "RES_CODE", nullable = false, length = 32)
    private String resCode;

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

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    /** 属性：ID */
    public static final String P_Id = "id";

    /** 属性：角色编号 */
    public static final String P_RoleCode = "roleCode";

    /** 属性：组织 */
    public static final String P_Org = "org";

    /** 属性：资源编号 */
    public static final String P_ResCode = "resCode";

    /**
     * Always puts all four keys, null values included, into a new HashMap.
     */
    public Map<String, Serializable> convertToMap() {
        Map<String, Serializable> map = new HashMap<String, Serializable>();
        map.put(P_Id, this.id);
        map.put(P_RoleCode, this.roleCode);
        map.put(P_Org, this.org);
        map.put(P_ResCode, this.resCode);
        return map;
    }

    /**
     * Applies only the keys present in the map. For example, a map holding only "resCode" → "R2"
     * repoints this link to another resource and leaves roleCode and org as they were.
     */
    public void updateFromMap(Map<String, Serializable> map) {
        if (map.containsKey(P_Id)) {
            this.setId(DataTypeUtils.getIntegerValue(map.get(P_Id)));
        }

        if (map.containsKey(P_RoleCode)) {
            this.setRoleCode(DataTypeUtils.getStringValue(map.get(P_RoleCode)));
        }

        if (map.containsKey(P_Org)) {
            this.setOrg(DataTypeUtils.getStringValue(map.get(P_Org)));
        }

        if (map.containsKey(P_ResCode)) {
            this.setResCode(DataTypeUtils.getStringValue(map.get(P_ResCode)));
        }
    }
	
	/**
	 * All three code columns are declared not nullable, so any unset code becomes "" here. id is
	 * left to the generator declared on the field.
	 */
	public void fillDefaultValues() {
	if (roleCode == null) {roleCode = "";}
    if (org == null) {org = "";}
    if (resCode == null) {resCode = "";}
	}
	
    /**
     * Returns id, satisfying PrimaryKey<Integer>.
     */
    public Integer pk() {
        return id;
    }
}

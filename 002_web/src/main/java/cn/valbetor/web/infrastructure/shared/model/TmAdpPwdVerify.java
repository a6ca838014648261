/*
 * Maps one row of TM_ADP_PWD_VERIFY, which holds per-organization password rules: expiry days,
 * retry count, minimum and maximum length, cycle count and two one-character indicator columns.
 * Hibernate persists the fields through their column annotations, and the key comes from a custom
 * generator configured with this table's name. Besides the accessors, convertToMap and
 * updateFromMap move the same nine fields to and from a map keyed by the P_ property-name
 * constants. fillDefaultValues replaces null fields with zero or empty text before use.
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
@Table(name = TmAdpPwdVerify.TABLE_NAME)
public class TmAdpPwdVerify implements PrimaryKey<Integer>, Serializable, HasMapping {
    
    /** 表名：密码校验设置表 */
    public static final String TABLE_NAME = "TM_ADP_PWD_VERIFY";
    
    /** ID */
    @Id 
    @GeneratedValue(generator = "idGenerator")
    @GenericGenerator(name = "idGenerator", strategy = "cn.valbetor.dbs.generator.HibernateIdGenerator", parameters = {@Parameter(name = "tableName", value = TABLE_NAME)})
    @Column(name = "ID", nullable = false)
    private Integer id;

    /** 组织 */
    @Column(name = "ORG", nullable = false, length = 32)
    private String org;

    /** 密码到期天数 */
    @Column(name = "PWD_EXPIRE_DAYS", nullable = true)
    private Integer pwdExpireDays;

    /** 密码尝试次数 */
    @Column(name = "PWD_TRIES", nullable = true)
    private Integer pwdTries;

    /** 密码最小长度 */
    @Column(name = "PWD_MIN_LENGTH", nullable = true)
    private Integer pwdMinLength;

    /** 密码最大长度 */
    @Column(name = "PWD_MAX_LENGTH", nullable = true)
    private Integer pwdMaxLength;

    /** 密码循环次数 */
    @Column(name = "PWD_CYCLE_CNT", nullable = true)
    private Integer pwdCycleCnt;

    /** 初始密码登录首次修改密码指示符 */
    @Column(name = "PWD_FIRST_LOGIN_CHG_IND", nullable = true, length = 1)
    private String pwdFirstLoginChgInd;

    /** 密码组成复杂度指示符 */
    @Column(name = "COMPLEX_PWD_IND", nullable = true, length = 1)
    private String complexPwdInd;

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

    public Integer getPwdExpireDays() {
        return pwdExpireDays;
    }

    public void setPwdExpireDays(Integer pwdExpireDays) {
        this.pwdExpireDays = pwdExpireDays;
    }

    public Integer getPwdTries() {
        return pwdTries;
    }

    public void setPwdTries(Integer pwdTries) {
        this.pwdTries = pwdTries;
    }

    public Integer getPwdMinLength() {
        return pwdMinLength;
    }

    public void setPwdMinLength(Integer pwdMinLength) {
        this.pwdMinLength = pwdMinLength;
    }

    public Integer getPwdMaxLength() {
        return pwdMaxLength;
    }

    public void setPwdMaxLength(Integer pwdMaxLength) {
        this.pwdMaxLength = pwdMaxLength;
    }

    public Integer getPwdCycleCnt() {
        return pwdCycleCnt;
    }

    public void setPwdCycleCnt(Integer pwdCycleCnt) {
        this.pwdCycleCnt = pwdCycleCnt;
    }

    public String getPwdFirstLoginChgInd() {
        return pwdFirstLoginChgInd;
    }

    public void setPwdFirstLoginChgInd(String pwdFirstLoginChgInd) {
        this.pwdFirstLoginChgInd = pwdFirstLoginChgInd;
    }

    public String getComplexPwdInd() {
        return complexPwdInd;
    }

    public void setComplexPwdInd(String complexPwdInd) {
        this.complexPwdInd = complexPwdInd;
    }

    /** 属性：ID */
    public static final String P_Id = "id";

    /** 属性：组织 */
    public static final String P_Org = "org";

    /** 属性：密码到期天数 */
    public static final String P_PwdExpireDays = "pwdExpireDays";

    /** 属性：密码尝试次数 */
    public static final String P_PwdTries = "pwdTries";

    /** 属性：密码最小长度 */
    public static final String P_PwdMinLength = "pwdMinLength";

    /** 属性：密码最大长度 */
    public static final String P_PwdMaxLength = "pwdMaxLength";

    /** 属性：密码循环次数 */
    public static final String P_PwdCycleCnt = "pwdCycleCnt";

    /** 属性：初始密码登录首次修改密码指示符 */
    public static final String P_PwdFirstLoginChgInd = "pwdFirstLoginChgInd";

    /** 属性：密码组成复杂度指示符 */
    public static final String P_ComplexPwdInd = "complexPwdInd";

    /**
     * Builds a new HashMap with one entry per field. All nine keys are present even when a field
     * is null, because HashMap accepts null values. Integer and String values go in unchanged, and
     * the keys are the same P_ constants that updateFromMap reads, so the two methods stay
     * aligned.
     */
    public Map<String, Serializable> convertToMap() {
        Map<String, Serializable> map = new HashMap<String, Serializable>();
        map.put(P_Id, this.id);
        map.put(P_Org, this.org);
        map.put(P_PwdExpireDays, this.pwdExpireDays);
        map.put(P_PwdTries, this.pwdTries);
        map.put(P_PwdMinLength, this.pwdMinLength);
        map.put(P_PwdMaxLength, this.pwdMaxLength);
        map.put(P_PwdCycleCnt, this.pwdCycleCnt);
        map.put(P_PwdFirstLoginChgInd, this.pwdFirstLoginChgInd);
        map.put(P_ComplexPwdInd, this.complexPwdInd);
        return map;
    }

    /**
     * Applies only the keys the map contains, so a partial map changes only those fields. For
     * example, a map holding only "pwdTries" → 5 sets pwdTries and leaves the other eight fields
     * as they were. A key present with a null value is still passed to the DataTypeUtils
     * conversion rather than skipped. "id" is handled like any other key, so a map can overwrite
     * the key as well.
     */
    public void updateFromMap(Map<String, Serializable> map) {
        if (map.containsKey(P_Id)) {
            this.setId(DataTypeUtils.getIntegerValue(map.get(P_Id)));
        }

        if (map.containsKey(P_Org)) {
            this.setOrg(DataTypeUtils.getStringValue(map.get(P_Org)));
        }

        if (map.containsKey(P_PwdExpireDays)) {
            this.setPwdExpireDays(DataTypeUtils.getIntegerValue(map.get(P_PwdExpireDays)));
        }

        if (map.containsKey(P_PwdTries)) {
            this.setPwdTries(DataTypeUtils.getIntegerValue(map.get(P_PwdTries)));
        }

        if (map.containsKey(P_PwdMinLength)) {
            this.setPwdMinLength(DataTypeUtils.getIntegerValue(map.get(P_PwdMinLength)));
        }

        if (map.containsKey(P_PwdMaxLength)) {
            this.setPwdMaxLength(DataTypeUtils.getIntegerValue(map.get(P_PwdMaxLength)));
        }

        if (map.containsKey(P_PwdCycleCnt)) {
            this.setPwdCycleCnt(DataTypeUtils.getIntegerValue(map.get(P_PwdCycleCnt)));
        }

        if (map.containsKey(P_PwdFirstLoginChgInd)) {
            this.setPwdFirstLoginChgInd(DataTypeUtils.getStringValue(map.get(P_PwdFirstLoginChgInd)));
        }

        if (map.containsKey(P_ComplexPwdInd)) {
            this.setComplexPwdInd(DataTypeUtils.getStringValue(map.get(P_ComplexPwdInd)));
        }
    }
	
	/**
	 * Fills only null fields and leaves set values alone. The numeric limits become 0, and org and
	 * the two indicators become "". id is not touched, which leaves it to the idGenerator declared
	 * on the field. Example: on a record where only setOrg("A") was called, this gives pwdTries 0,
	 * pwdMaxLength 0 and complexPwdInd "", and org stays "A".
	 */
	public void fillDefaultValues() {
	if (org == null) {org = "";}
    if (pwdExpireDays == null) {pwdExpireDays = 0;}
    if (pwdTries == null) {pwdTries = 0;}
    if (pwdMinLength == null) {pwdMinLength = 0;}
    if (pwdMaxLength == null) {pwdMaxLength = 0;}
    if (pwdCycleCnt == null) {pwdCycleCnt = 0;}
    if (pwdFirstLoginChgInd == null) {pwdFirstLoginChgInd = "";}
    if (complexPwdInd == null) {complexPwdInd = "";}
	}
	
    /**
     * Returns the same id as getId, satisfying PrimaryKey<Integer>.
     */
    public Integer pk() {
        return id;
    }
}

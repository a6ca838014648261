/*
 * Maps one row of TM_ADP_LOGIN to a JPA entity with org, login and user ids, a password string,
 * three timestamps, a failure counter, three extension fields and a LoginStatus. As in
 * TmAdpCodeType, convertToMap and updateFromMap move the fields through a string-keyed map under
 * the P_ constants, and DataTypeUtils converts each incoming value to the field's type. The status
 * enum travels through the map as text rather than as the enum itself. fillDefaultValues fills
 * nulls before a save, using the current time for the dates.
 */
package cn.valbetor.web.infrastructure.shared.model;

import cn.valbetor.common.shared.DataTypeUtils;
import cn.valbetor.common.shared.HasMapping;
import cn.valbetor.dbs.shared.PrimaryKey;
import cn.valbetor.web.common.def.enums.LoginStatus;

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

@Entity
@Table(name = TmAdpLogin.TABLE_NAME)
public class TmAdpLogin implements PrimaryKey<Integer>, Serializable, HasMapping {
    public static final String TABLE_NAME = "TM_ADP_LOGIN";

    /**
     * The generator receives the table name as a literal that must stay equal to TABLE_NAME; id
     * remains null until it is assigned at persist or set explicitly.
     */
    @Id
    @GeneratedValue(generator = "idGenerator")
    @GenericGenerator(name = "idGenerator", strategy = "cn.valbetor.dbs.generator.HibernateIdGenerator", parameters = @Parameter(name = "tableName", value = "TM_ADP_LOGIN"))
    @Column(name = "ID", nullable = false)
    private Integer id;

    /**
     * ORG, LOGIN_ID and USER_ID are not null in the table; fillDefaultValues gives each of them an
     * empty string when unset.
     */
    @Column(name = "ORG", nullable = false, length = 32)
    private String org;

    @Column(name = "LOGIN_ID", nullable = false, length = 32)
    private String loginId;

    @Column(name = "USER_ID", nullable = false, length = 32)
    private String userId;

    /**
     * The value is stored exactly as passed to setLoginPwd or updateFromMap, and convertToMap
     * includes it like every other field.
     */
    @Column(name = "LOGIN_PWD", nullable = true, length = 64)
    private String loginPwd;

    /**
     * TIMESTAMP keeps the time of day as well as the date. The setters keep the caller's Date
     * reference, so later changes to that object show up in the entity.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "EFFECTIVE_DATE", nullable = true)
    private Date effectiveDate;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "PWD_EXP_DATE", nullable = true)
    private Date pwdExpDate;

    /**
     * The column allows null, but fillDefaultValues sets a missing count to 0.
     */
    @Column(name = "FAILED_COUNT", nullable = true)
    private Integer failedCount;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "LST_UPD_PWD_TIME", nullable = true)
    private Date lstUpdPwdTime;

    @Column(name = "EXT1", nullable = true, length = 255)
    private String ext1;

    @Column(name = "EXT2", nullable = true, length = 255)
    private String ext2;

    @Column(name = "EXT3", nullable = true, length = 255)
    private String ext3;

    /**
     * EnumType.STRING stores the constant's name in the Status column, so rows holding a name that
     * no LoginStatus constant has cannot be mapped back to the enum.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "Status", nullable = true)
    private LoginStatus status;

    public Integer getId() {
        return this.id;
    }
    
    public void setId(Integer id) {
        this.id = id;
    }
    
    public String getOrg() {
        return this.org;
    }
    
    public void setOrg(String org) {
        this.org = org;
    }
    
    public String getLoginId() {
        return this.loginId;
    }
    
    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }
    
    public String getUserId() {
        return this.userId;
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }
    
    public String getLoginPwd() {
        return this.loginPwd;
    }
    
    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }
    
    public Date getEffectiveDate() {
        return this.effectiveDate;
    }
    
    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }
    
    public Date getPwdExpDate() {
        return this.pwdExpDate;
    }
    
    public void setPwdExpDate(Date pwdExpDate) {
        this.pwdExpDate = pwdExpDate;
    }
    
    public Integer getFailedCount() {
        return this.failedCount;
    }
    
    public void setFailedCount(Integer failedCount) {
        this.failedCount = failedCount;
    }
    
    public Date getLstUpdPwdTime() {
        return this.lstUpdPwdTime;
    }
    
    public void setLstUpdPwdTime(Date lstUpdPwdTime) {
        this.lstUpdPwdTime = lstUpdPwdTime;
    }
    
    public String getExt1() {
        return this.ext1;
    }
    
    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }
    
    public String getExt2() {
        return this.ext2;
    }
    
    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }
    
    public String getExt3() {
        return this.ext3;
    }
    
    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }
    
    public LoginStatus getStatus() {
        return this.status;
    }
    
    public void setStatus(LoginStatus status) {
        this.status = status;
    }
    
    /**
     * Each key equals the Java field name, not the column name, and convertToMap and updateFromMap
     * must use the same constant per field.
     */
    public static final String P_Id = "id";

    public static final String P_Org = "org";

    public static final String P_LoginId = "loginId";

    public static final String P_UserId = "userId";

    public static final String P_LoginPwd = "loginPwd";

    public static final String P_EffectiveDate = "effectiveDate";

    public static final String P_PwdExpDate = "pwdExpDate";

    public static final String P_FailedCount = "failedCount";

    public static final String P_LstUpdPwdTime = "lstUpdPwdTime";

    public static final String P_Ext1 = "ext1";

    public static final String P_Ext2 = "ext2";

    public static final String P_Ext3 = "ext3";

    public static final String P_Status = "status";

    /**
     * Puts all thirteen fields into a fresh map, keeping null values under their keys. Dates go in
     * as the very objects the entity holds.
     */
    public Map<String, Serializable> convertToMap() {
        Map<String, Serializable> mapping = new HashMap<String, Serializable>();
        mapping.put(P_Id, id);
        mapping.put(P_Org, org);
        mapping.put(P_LoginId, loginId);
        mapping.put(P_UserId, userId);
        mapping.put(P_LoginPwd, loginPwd);
        mapping.put(P_EffectiveDate, effectiveDate);
        mapping.put(P_PwdExpDate, pwdExpDate);
        mapping.put(P_FailedCount, failedCount);
        mapping.put(P_LstUpdPwdTime, lstUpdPwdTime);
        mapping.put(P_Ext1, ext1);
        mapping.put(P_Ext2, ext2);
        mapping.put(P_Ext3, ext3);
        // The enum becomes its toString text, so the map holds a String, and a null status stays a
        // null value under P_Status.
        mapping.put(P_Status, status == null ? null : status.toString());
        return mapping;
    }

    /**
     * Patches only the fields whose keys are present, so missing keys keep their current values
     * while present null values are still converted and set. A null map fails at the first
     * containsKey.
     */
    public void updateFromMap(Map<String, Serializable> mapping) {
        if (mapping.containsKey(P_Id)) {
            setId(DataTypeUtils.getIntegerValue(mapping.get(P_Id)));
        }
        if (mapping.containsKey(P_Org)) {
            setOrg(DataTypeUtils.getStringValue(mapping.get(P_Org)));
        }
        if (mapping.containsKey(P_LoginId)) {
            setLoginId(DataTypeUtils.getStringValue(mapping.get(P_LoginId)));
        }
        if (mapping.containsKey(P_UserId)) {
            setUserId(DataTypeUtils.getStringValue(mapping.get(P_UserId)));
        }
        if (mapping.containsKey(P_LoginPwd)) {
            setLoginPwd(DataTypeUtils.getStringValue(mapping.get(P_LoginPwd)));
        }
        if (mapping.containsKey(P_EffectiveDate)) {
            setEffectiveDate(DataTypeUtils.getDateValue(mapping.get(P_EffectiveDate)));
        }
        if (mapping.containsKey(P_PwdExpDate)) {
            setPwdExpDate(DataTypeUtils.getDateValue(mapping.get(P_PwdExpDate)));
        }
        if (mapping.containsKey(P_FailedCount)) {
            setFailedCount(DataTypeUtils.getIntegerValue(mapping.get(P_FailedCount)));
        }
        if (mapping.containsKey(P_LstUpdPwdTime)) {
            setLstUpdPwdTime(DataTypeUtils.getDateValue(mapping.get(P_LstUpdPwdTime)));
        }
        if (mapping.containsKey(P_Ext1)) {
            setExt1(DataTypeUtils.getStringValue(mapping.get(P_Ext1)));
        }
        if (mapping.containsKey(P_Ext2)) {
            setExt2(DataTypeUtils.getStringValue(mapping.get(P_Ext2)));
        }
        if (mapping.containsKey(P_Ext3)) {
            setExt3(DataTypeUtils.getStringValue(mapping.get(P_Ext3)));
        }
        // Passing LoginStatus.class tells DataTypeUtils which enum to produce from the text that
        // convertToMap wrote.
        if (mapping.containsKey(P_Status)) {
            setStatus(DataTypeUtils.getEnumValue(mapping.get(P_Status),
                    LoginStatus.class));
        }
    }

    /**
     * Each date field is set to new Date() at the moment of the call. An unset effectiveDate,
     * pwdExpDate and lstUpdPwdTime therefore all end up holding the time fillDefaultValues ran.
     * Strings become empty and failedCount becomes 0, while id is left alone.
     */
    public void fillDefaultValues() {
        if (org == null) {
            org = "";
        }
        if (loginId == null) {
            loginId = "";
        }
        if (userId == null) {
            userId = "";
        }
        if (loginPwd == null) {
            loginPwd = "";
        }
        if (effectiveDate == null) {
            effectiveDate = new Date();
        }
        if (pwdExpDate == null) {
            pwdExpDate = new Date();
        }
        if (failedCount == null) {
            failedCount = 0;
        }
        if (lstUpdPwdTime == null) {
            lstUpdPwdTime = new Date();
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
        // status is left null, so the nullable Status column receives null when no status was set.
        if (status == null) {
            status = null;
        }
    }

    /**
     * Returns the id field itself, which is null until an id is assigned.
     */
    @Override
    public Integer pk() {
        return id;
    }

}

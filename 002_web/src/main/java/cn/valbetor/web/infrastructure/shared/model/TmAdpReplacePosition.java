/*
 * Maps one row of TM_ADP_REPLACE_POSITION to a JPA entity whose Integer id comes from a Hibernate
 * generator that is given the table name. Besides plain getters and setters, it carries its values
 * through a string-keyed map: convertToMap writes every property under its P_ name, and
 * updateFromMap reads back only the names present, converting each value with DataTypeUtils so
 * numbers or text fit the field types. For the keys they share the two are inverses, so a map from
 * convertToMap fed to updateFromMap restores the same values. fillDefaultValues and pk complete
 * the HasMapping and PrimaryKey contracts.
 */
package cn.valbetor.web.infrastructure.shared.model;

import cn.valbetor.common.shared.DataTypeUtils;
import cn.valbetor.common.shared.HasMapping;
import cn.valbetor.dbs.shared.PrimaryKey;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * A stand-in: from beginTime to endTime the new user takes the position of the old user.
 */
@Entity
@Table(name = TmAdpReplacePosition.TABLE_NAME)
public class TmAdpReplacePosition implements PrimaryKey<Integer>, Serializable, HasMapping {

    /**
     * Fixed, so Java serialization checks this value rather than one computed from the class's
     * shape.
     */
    private static final long serialVersionUID = 1L;

    /** 表名：代岗表 */
    public static final String TABLE_NAME = "TM_ADP_REPLACE_POSITION";

    /** ID */
    @Id
    @GeneratedValue(generator = "idGenerator")
    @GenericGenerator(name = "idGenerator", strategy = "cn.valbetor.dbs.generator.HibernateIdGenerator", parameters = {@Parameter(name = "tableName", value = TABLE_NAME)})
    @Column(name = "ID", nullable = false)
    private Integer id;

    /** 所属机构 */
    @Column(name = "ORG", nullable = false, length = 32)
    private String org;

    /** 原用户ID */
    @Column(name = "OLD_USER_ID", nullable = false, length = 32)
    private String oldUserId;

    /** 原用户名 */
    @Column(name = "OLD_USER_NAME", nullable = true, length = 32)
    private String oldUserName;

    /** 代岗用户ID */
    @Column(name = "NEW_USER_ID", nullable = false, length = 32)
    private String newUserId;

    /** 代岗用户名 */
    @Column(name = "NEW_USER_NAME", nullable = true, length = 32)
    private String newUserName;

    /** 岗位编码 */
    @Column(name = "POSITION_CODE", nullable = false, length = 32)
    private String positionCode;

    /** 岗位名称 */
    @Column(name = "POSITION_NAME", nullable = true, length = 64)
    private String positionName;

    /** 开始时间 */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "BEGIN_TIME", nullable = true)
    private Date beginTime;

    /** 结束时间 */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "END_TIME", nullable = true)
    private Date endTime;

    /** 创建时间 */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "CREATED_DATETIME", nullable = true)
    private Date createdDatetime;

    /** 最后修改时间 */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "LAST_MODIFIED_DATETIME", nullable = true)
    private Date lastModifiedDatetime;

    /**
     * Null until setId or the id generator assigns one; Hibernate fills a generated id when the
     * entity is saved.
     */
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

    public String getOldUserId() {
        return oldUserId;
    }

    public void setOldUserId(String oldUserId) {
        this.oldUserId = oldUserId;
    }

    public String getOldUserName() {
        return oldUserName;
    }

    public void setOldUserName(String oldUserName) {
        this.oldUserName = oldUserName;
    }

    public String getNewUserId() {
        return newUserId;
    }

    public void setNewUserId(String newUserId) {
        this.newUserId = newUserId;
    }

    public String getNewUserName() {
        return newUserName;
    }

    public void setNewUserName(String newUserName) {
        this.newUserName = newUserName;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    /**
     * BEGIN_TIME and END_TIME may each be null, and nothing in this class checks that beginTime
     * comes before endTime.
     */
    public Date getBeginTime() {
        return beginTime;
    }

    /**
     * Keeps the given Date instance, not a copy, so changing that Date later changes this entity
     * too; the other Date setters work the same way.
     */
    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getCreatedDatetime() {
        return createdDatetime;
    }

    public void setCreatedDatetime(Date createdDatetime) {
        this.createdDatetime = createdDatetime;
    }

    public Date getLastModifiedDatetime() {
        return lastModifiedDatetime;
    }

    public void setLastModifiedDatetime(Date lastModifiedDatetime) {
        this.lastModifiedDatetime = lastModifiedDatetime;
    }

    /** 属性：ID */
    public static final String P_Id = "id";

    /** 属性：所属机构 */
    public static final String P_Org = "org";

    /** 属性：原用户ID */
    public static final String P_OldUserId = "oldUserId";

    /** 属性：原用户名 */
    public static final String P_OldUserName = "oldUserName";

    /** 属性：代岗用户ID */
    public static final String P_NewUserId = "newUserId";

    /** 属性：代岗用户名 */
    public static final String P_NewUserName = "newUserName";

    /** 属性：岗位编码 */
    public static final String P_PositionCode = "positionCode";

    /** 属性：岗位名称 */
    public static final String P_PositionName = "positionName";

    /** 属性：开始时间 */
    public static final String P_BeginTime = "beginTime";

    /** 属性：结束时间 */
    public static final String P_EndTime = "endTime";

    /** 属性：创建时间 */
    public static final String P_CreatedDatetime = "createdDatetime";

    /** 属性：最后修改时间 */
    public static final String P_LastModifiedDatetime = "lastModifiedDatetime";

    /**
     * Returns a new map keyed by the P_ constants; enums are written by name.
     */
    public Map<String, Serializable> convertToMap() {
        // A fresh HashMap on every call, so callers may change it freely; it always holds all
        // twelve keys, with null values for unset properties.
        Map<String, Serializable> map = new HashMap<String, Serializable>();
        map.put(P_Id, this.id);
        map.put(P_Org, this.org);
        map.put(P_OldUserId, this.oldUserId);
        map.put(P_OldUserName, this.oldUserName);
        map.put(P_NewUserId, this.newUserId);
        map.put(P_NewUserName, this.newUserName);
        map.put(P_PositionCode, this.positionCode);
        map.put(P_PositionName, this.positionName);
        // Dates go in as Date objects, which getDateValue hands back unchanged when the map
        // returns to updateFromMap.
        map.put(P_BeginTime, this.beginTime);
        map.put(P_EndTime, this.endTime);
        map.put(P_CreatedDatetime, this.createdDatetime);
        map.put(P_LastModifiedDatetime, this.lastModifiedDatetime);
        return map;
    }

    /**
     * Applies only the keys that are present in the map.
     */
    public void updateFromMap(Map<String, Serializable> map) {
        // containsKey, not a null test: a key present with a null value clears the property, while
        // an absent key leaves it as it was.
        if (map.containsKey(P_Id)) {
            // getIntegerValue goes through a long: a Double 7.0 or text "7.9" gives 7, empty text
            // or "null" gives null, non-numeric text throws NumberFormatException, and a value
            // past the int range keeps its low 32 bits, so 4294967297 gives 1.
            this.setId(DataTypeUtils.getIntegerValue(map.get(P_Id)));
        }

        if (map.containsKey(P_Org)) {
            // getStringValue writes a whole Double or Float without its decimal part, so 1001.0
            // gives "1001", while 2.5 stays "2.5" and other values use toString.
            this.setOrg(DataTypeUtils.getStringValue(map.get(P_Org)));
        }

        if (map.containsKey(P_OldUserId)) {
            this.setOldUserId(DataTypeUtils.getStringValue(map.get(P_OldUserId)));
        }

        if (map.containsKey(P_OldUserName)) {
            this.setOldUserName(DataTypeUtils.getStringValue(map.get(P_OldUserName)));
        }

        if (map.containsKey(P_NewUserId)) {
            this.setNewUserId(DataTypeUtils.getStringValue(map.get(P_NewUserId)));
        }

        if (map.containsKey(P_NewUserName)) {
            this.setNewUserName(DataTypeUtils.getStringValue(map.get(P_NewUserName)));
        }

        if (map.containsKey(P_PositionCode)) {
            this.setPositionCode(DataTypeUtils.getStringValue(map.get(P_PositionCode)));
        }

        if (map.containsKey(P_PositionName)) {
            this.setPositionName(DataTypeUtils.getStringValue(map.get(P_PositionName)));
        }

        if (map.containsKey(P_BeginTime)) {
            // getDateValue reads a number as epoch milliseconds and other text by splitting at
            // non-digits into year, month, day, hour, minute and second; parts left out count as
            // 0, so yyyy-MM-dd text means midnight local time.
            this.setBeginTime(DataTypeUtils.getDateValue(map.get(P_BeginTime)));
        }

        if (map.containsKey(P_EndTime)) {
            this.setEndTime(DataTypeUtils.getDateValue(map.get(P_EndTime)));
        }

        if (map.containsKey(P_CreatedDatetime)) {
            this.setCreatedDatetime(DataTypeUtils.getDateValue(map.get(P_CreatedDatetime)));
        }

        if (map.containsKey(P_LastModifiedDatetime)) {
            this.setLastModifiedDatetime(DataTypeUtils.getDateValue(map.get(P_LastModifiedDatetime)));
        }
    }

    /**
     * Replaces null values of the not-null text columns with the empty string.
     */
    public void fillDefaultValues() {
        // Values already set, empty ones included, are kept; id is left to the generator, and the
        // nullable names and times stay null.
        if (org == null) {org = "";}
        if (oldUserId == null) {oldUserId = "";}
        if (newUserId == null) {newUserId = "";}
        if (positionCode == null) {positionCode = "";}
    }

    /**
     * Same value as getId, so PrimaryKey callers get null for a row with no id yet.
     */
    public Integer pk() {
        return id;
    }
}

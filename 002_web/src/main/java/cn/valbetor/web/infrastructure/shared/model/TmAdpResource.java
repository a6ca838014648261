/*
 * Maps a row of TM_ADP_RESOURCE. A resource carries a code, two names, a sequence number, a type,
 * a parent code, a status, content, an icon, creator and modifier audit fields, a delete flag, an
 * owning system and three spare text columns. A resource refers to its parent through the
 * resParent code string rather than through an entity reference. Hibernate stores the three enum
 * fields by constant name and the two dates as timestamps, and the key comes from a generator
 * configured with this table's name. convertToMap and updateFromMap carry all twenty fields to and
 * from a map keyed by the P_ constants, turning enums into text on the way out, and
 * fillDefaultValues fills nulls before use.
 */
package cn.valbetor.web.infrastructure.shared.model;

import cn.valbetor.common.shared.DataTypeUtils;
import cn.valbetor.common.shared.HasMapping;
import cn.valbetor.dbs.shared.PrimaryKey;
import cn.valbetor.web.common.def.enums.DelFlag;
import cn.valbetor.web.common.def.enums.ResStatus;
import cn.valbetor.web.common.def.enums.ResourceType;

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
 * RES_CODE is the only non-key column declared not nullable. RES_CODE and RES_PARENT are both 32
 * characters wide, so a parent code fits the same width as a resource code.
 */
@Entity
@Table(name = TmAdpResource.TABLE_NAME)
public class TmAdpResource implements PrimaryKey<Integer>, Serializable, HasMapping {
    
    /** 表名：资源表 */
    public static final String TABLE_NAME = "TM_ADP_RESOURCE";
    
    /** ID */
    @Id 
    @GeneratedValue(generator = "idGenerator")
    @GenericGenerator(name = "idGenerator", strategy = "cn.valbetor.dbs.generator.HibernateIdGenerator", parameters = {@Parameter(name = "tableName", value = TABLE_NAME)})
    @Column(name = "ID", nullable = false)
    private Integer id;

    /** 资源编号 */
    @Column(name = "RES_CODE", nullable = false, length = 32)
    private String resCode;

    /** 资源代码 */
    @Column(name = "RES_NAME", nullable = true, length = 64)
    private String resName;

    /** 资源名称 */
    @Column(name = "RES_NAME_CN", nullable = true, length = 128)
    private String resNameCn;

    /** 资源序号 */
    @Column(name = "RES_SEQUENCE", nullable = true)
    private Integer resSequence;

    /** 资源类型 */
    @Enumerated(EnumType.STRING)
    @Column(name = "RES_TYPE", nullable = true)
    private ResourceType resType;

    /** 父资源编号 */
    @Column(name = "RES_PARENT", nullable = true, length = 32)
    private String resParent;

    /** 资源备注 */
    @Column(name = "REMARK", nullable = true, length = 255)
    private String remark;

    /** 资源状态 */
    @Enumerated(EnumType.STRING)
    @Column(name = "STATUS", nullable = true)
    private ResStatus status;

    /** 资源内容 */
    @Column(name = "RES_CONTENT", nullable = true, length = 255)
    private String resContent;

    /** 资源图标 */
    @Column(name = "RES_ICON", nullable = true, length = 128)
    private String resIcon;

    /** 创建人ID */
    @Column(name = "CREATOR_ID", nullable = true, length = 32)
    private String creatorId;

    /** 创建时间 */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "CREATED_DATETIME", nullable = true)
    private Date createdDatetime;

    /** 上次修改人ID */
    @Column(name = "LAST_MODIFIER_ID", nullable = true, length = 32)
    private String lastModifierId;

    /** 上次修改时间 */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "LAST_MODIFIED_DATETIME", nullable = true)
    private Date lastModifiedDatetime;

    /** 删除标志 */
    @Enumerated(EnumType.STRING)
    @Column(name = "DEL_FLAG", nullable = true)
    private DelFlag delFlag;

    /** 所属系统 */
    @Column(name = "BELONG_SYS", nullable = true, length = 16)
    private String belongSys;

    /** 预留字段 */
    @Column(name = "EXT1", nullable = true, length = 255)
    private String ext1;

    /** 预留字段 */
    @Column(name = "EXT2", nullable = true, length = 255)
    private String ext2;

    /** 预留字段 */
    @Column(name = "EXT3", nullable = true, length = 255)
    private String ext3;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getResNameCn() {
        return resNameCn;
    }

    public void setResNameCn(String resNameCn) {
        this.resNameCn = resNameCn;
    }

    public Integer getResSequence() {
        return resSequence;
    }

    public void setResSequence(Integer resSequence) {
        this.resSequence = resSequence;
    }

    public ResourceType getResType() {
        return resType;
    }

    public void setResType(ResourceType resType) {
        this.resType = resType;
    }

    public String getResParent() {
        return resParent;
    }

    public void setResParent(String resParent) {
        this.resParent = resParent;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ResStatus getStatus() {
        return status;
    }

    public void setStatus(ResStatus status) {
        this.status = status;
    }

    public String getResContent() {
        return resContent;
    }

    public void setResContent(String resContent) {
        this.resContent = resContent;
    }

    public String getResIcon() {
        return resIcon;
    }

    public void setResIcon(String resIcon) {
        this.resIcon = resIcon;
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

    public DelFlag getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(DelFlag delFlag) {
        this.delFlag = delFlag;
    }

    public String getBelongSys() {
        return belongSys;
    }

    public void setBelongSys(String belongSys) {
        this.belongSys = belongSys;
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

    /** 属性：资源编号 */
    public static final String P_ResCode = "resCode";

    /** 属性：资源代码 */
    public static final String P_ResName = "resName";

    /** 属性：资源名称 */
    public static final String P_ResNameCn = "resNameCn";

    /** 属性：资源序号 */
    public static final String P_ResSequence = "resSequence";

    /** 属性：资源类型 */
    public static final String P_ResType = "resType";

    /** 属性：父资源编号 */
    public static final String P_ResParent = "resParent";

    /** 属性：资源备注 */
    public static final String P_Remark = "remark";

    /** 属性：资源状态 */
    public static final String P_Status = "status";

    /** 属性：资源内容 */
    public static final String P_ResContent = "resContent";

    /** 属性：资源图标 */
    public static final String P_ResIcon = "resIcon";

    /** 属性：创建人ID */
    public static final String P_CreatorId = "creatorId";

    /** 属性：创建时间 */
    public static final String P_CreatedDatetime = "createdDatetime";

    /** 属性：上次修改人ID */
    public static final String P_LastModifierId = "lastModifierId";

    /** 属性：上次修改时间 */
    public static final String P_LastModifiedDatetime = "lastModifiedDatetime";

    /** 属性：删除标志 */
    public static final String P_DelFlag = "delFlag";

    /** 属性：所属系统 */
    public static final String P_BelongSys = "belongSys";

    /** 属性：预留字段 */
    public static final String P_Ext1 = "ext1";

    /** 属性：预留字段 */
    public static final String P_Ext2 = "ext2";

    /** 属性：预留字段 */
    public static final String P_Ext3 = "ext3";

    /**
     * Builds a new HashMap holding all twenty keys, including those whose values are null.
     * Strings, the Integer and the Dates go in unchanged. The Date entries are the same mutable
     * objects the entity holds, so mutating one taken from the map also changes this entity.
     */
    public Map<String, Serializable> convertToMap() {
        Map<String, Serializable> map = new HashMap<String, Serializable>();
        map.put(P_Id, this.id);
        map.put(P_ResCode, this.resCode);
        map.put(P_ResName, this.resName);
        map.put(P_ResNameCn, this.resNameCn);
        map.put(P_ResSequence, this.resSequence);
        // The enum goes in as its toString() text rather than as the enum itself. A null enum
        // stays null, because calling toString on null would throw NullPointerException.
        map.put(P_ResType, this.resType == null ? null : this.resType.toString());
        map.put(P_ResParent, this.resParent);
        map.put(P_Remark, this.remark);
        // Applies the same null guard to status that resType gets, storing the text form or null.
        map.put(P_Status, this.status == null ? null : this.status.toString());
        map.put(P_ResContent, this.resContent);
        map.put(P_ResIcon, this.resIcon);
        map.put(P_CreatorId, this.creatorId);
        map.put(P_CreatedDatetime, this.createdDatetime);
        map.put(P_LastModifierId, this.lastModifierId);
        map.put(P_LastModifiedDatetime, this.lastModifiedDatetime);
        // delFlag gets the same treatment, and it is the last of the three enum fields converted
        // to text before insertion; every other value is stored as is.
        map.put(P_DelFlag, this.delFlag == null ? null : this.delFlag.toString());
        map.put(P_BelongSys, this.belongSys);
        map.put(P_Ext1, this.ext1);
        map.put(P_Ext2, this.ext2);
        map.put(P_Ext3, this.ext3);
        return map;
    }

    /**
     * Copies only the keys the map contains, so a partial map updates only those fields. A key
     * present with a null value is still handed to the conversion. Each value goes through the
     * DataTypeUtils method matching its field's type: getStringValue, getIntegerValue,
     * getDateValue, or getEnumValue with the enum class. Example: a map with only "resCode" →
     * "M01" changes resCode and nothing else.
     */
    public void updateFromMap(Map<String, Serializable> map) {
        if (map.containsKey(P_Id)) {
            this.setId(DataTypeUtils.getIntegerValue(map.get(P_Id)));
        }

        if (map.containsKey(P_ResCode)) {
            this.setResCode(DataTypeUtils.getStringValue(map.get(P_ResCode)));
        }

        if (map.containsKey(P_ResName)) {
            this.setResName(DataTypeUtils.getStringValue(map.get(P_ResName)));
        }

        if (map.containsKey(P_ResNameCn)) {
            this.setResNameCn(DataTypeUtils.getStringValue(map.get(P_ResNameCn)));
        }

        if (map.containsKey(P_ResSequence)) {
            this.setResSequence(DataTypeUtils.getIntegerValue(map.get(P_ResSequence)));
        }

        // The class argument tells getEnumValue which enum to produce from the value, which is the
        // text that convertToMap writes. status and delFlag use the same call with their own enum
        // classes.
        if (map.containsKey(P_ResType)) {
            this.setResType(DataTypeUtils.getEnumValue(map.get(P_ResType), ResourceType.class));
        }

        if (map.containsKey(P_ResParent)) {
            this.setResParent(DataTypeUtils.getStringValue(map.get(P_ResParent)));
        }

        if (map.containsKey(P_Remark)) {
            this.setRemark(DataTypeUtils.getStringValue(map.get(P_Remark)));
        }

        if (map.containsKey(P_Status)) {
            this.setStatus(DataTypeUtils.getEnumValue(map.get(P_Status), ResStatus.class));
        }

        if (map.containsKey(P_ResContent)) {
            this.setResContent(DataTypeUtils.getStringValue(map.get(P_ResContent)));
        }

        if (map.containsKey(P_ResIcon)) {
            this.setResIcon(DataTypeUtils.getStringValue(map.get(P_ResIcon)));
        }

        if (map.containsKey(P_CreatorId)) {
            this.setCreatorId(DataTypeUtils.getStringValue(map.get(P_CreatorId)));
        }

        // Dates are read through getDateValue, the same call used for lastModifiedDatetime below.
        if (map.containsKey(P_CreatedDatetime)) {
            this.setCreatedDatetime(DataTypeUtils.getDateValue(map.get(P_CreatedDatetime)));
        }

        if (map.containsKey(P_LastModifierId)) {
            this.setLastModifierId(DataTypeUtils.getStringValue(map.get(P_LastModifierId)));
        }

        if (map.containsKey(P_LastModifiedDatetime)) {
            this.setLastModifiedDatetime(DataTypeUtils.getDateValue(map.get(P_LastModifiedDatetime)));
        }

        if (map.containsKey(P_DelFlag)) {
            this.setDelFlag(DataTypeUtils.getEnumValue(map.get(P_DelFlag), DelFlag.class));
        }

        if (map.containsKey(P_BelongSys)) {
            this.setBelongSys(DataTypeUtils.getStringValue(map.get(P_BelongSys)));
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
	 * Replaces null fields only, and values already set stay. Text fields become "", resSequence
	 * becomes 0 and the two timestamps become the current time. resType, status and delFlag stay
	 * null when unset, so callers that need them must set them first. id is not touched.
	 */
	public void fillDefaultValues() {
	// An unset resCode becomes "", so the not-nullable RES_CODE column receives an empty code
	// rather than null.
	if (resCode == null) {resCode = "";}
    if (resName == null) {resName = "";}
    if (resNameCn == null) {resNameCn = "";}
    if (resSequence == null) {resSequence = 0;}
    if (resType == null) {resType = null;}
    if (resParent == null) {resParent = "";}
    if (remark == null) {remark = "";}
    if (status == null) {status = null;}
    if (resContent == null) {resContent = "";}
    if (resIcon == null) {resIcon = "";}
    if (creatorId == null) {creatorId = "";}
    // Each new Date() reads the clock when it runs. On a record with both dates unset,
    // createdDatetime and lastModifiedDatetime are therefore set at nearly the same moment, and
    // they may differ by a few milliseconds.
    if (createdDatetime == null) {createdDatetime = new Date();}
    if (lastModifierId == null) {lastModifierId = "";}
    if (lastModifiedDatetime == null) {lastModifiedDatetime = new Date();}
    if (delFlag == null) {delFlag = null;}
    if (belongSys == null) {belongSys = "";}
    if (ext1 == null) {ext1 = "";}
    if (ext2 == null) {ext2 = "";}
    if (ext3 == null) {ext3 = "";}
	}
	
    /**
     * Returns id, as getId does, satisfying PrimaryKey<Integer>.
     */
    public Integer pk() {
        return id;
    }
}

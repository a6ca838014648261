/*
 * Maps one row of TM_ADP_POSITION to a JPA entity and copies its state to and from a string-keyed
 * map. convertToMap writes every field under the keys held in the P_ constants, and updateFromMap
 * writes back only the keys that are present, converting each value through DataTypeUtils.
 * fillDefaultValues replaces null fields with empty strings, zero or the current time, and
 * onCreate stamps createTime just before the first persist. The id stays null until the named
 * Hibernate generator assigns it on persist, so pk() returns null for a new instance.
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

@Entity
@Table(name = "TM_ADP_POSITION")
public class TmAdpPosition implements PrimaryKey<Integer>, Serializable, HasMapping {

	public static final String TABLE_NAME = "TM_ADP_POSITION";
	
	/**
	 * The key comes from the generator class named in strategy, which is passed this table's name
	 * as its tableName parameter. It is null on a new instance until persist.
	 */
	@Id
	@GeneratedValue(generator = "idGenerator")
	@GenericGenerator(name = "idGenerator", strategy = "cn.valbetor.dbs.generator.HibernateIdGenerator", parameters = { @Parameter(name = "tableName", value = "TM_ADP_POSITION") })
	@Column(name = "ID", nullable = false )
	private Integer id;
	
	@Column(name="POSITION_CODE" , nullable = false , length = 32)
	private String positionCode;

	@Column(name="POSITION_NAME" , nullable = false , length = 64)
	private String positionName;

	/**
	 * parentOrgCode, orgPath and rootOrgCode are plain strings with no mapped relation. Nothing in
	 * this class checks that they agree with each other or with another row.
	 */
	@Column(name="PARENT_ORG_CODE" , nullable = false , length = 32)
	private String parentOrgCode;

	@Column(name="ORG_PATH" , nullable = false , length = 128)
	private String orgPath;

	@Column(name="ROOT_ORG_CODE" , nullable = false , length = 32)
	private String rootOrgCode;

	/**
	 * This is the only nullable numeric field. fillDefaultValues turns a null here into 0.
	 */
	@Column(name="POSITION_SEQUENCE" , nullable = true )
	private Integer positionSequence;

	@Column(name="REMARK" , nullable = true , length = 2000)
	private String remark;

	@Column(name="CREATOR" , nullable = false , length = 32)
	private String creator;

	/**
	 * updatable=false means the value written at insert is never changed by later updates, even
	 * after setCreateTime. onCreate also sets it at persist time.
	 */
	@Temporal(TemporalType.TIMESTAMP)	@Column(name="CREATE_TIME" ,nullable = false,updatable=false)
	private Date createTime;

	@Column(name="LAST_MODIFY_PERSON" , nullable = false , length = 32)
	private String lastModifyPerson;

	/**
	 * Unlike createTime, nothing in this class refreshes this field on update. Callers must set
	 * it, or fillDefaultValues sets the current time when it is null.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="LAST_MODIFY_TIME" ,nullable = false)
	private Date lastModifyTime;

	/**
	 * Stored in the column as the enum constant's name text. convertToMap instead exposes
	 * status.toString(), and updateFromMap turns that back into a Status through
	 * DataTypeUtils.getEnumValue.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name="STATUS" ,nullable = false)
	private Status status;

	@Column(name="EXT1" , nullable = true , length = 255)
	private String ext1;

	@Column(name="EXT2" , nullable = true , length = 255)
	private String ext2;

	@Column(name="EXT3" , nullable = true , length = 255)
	private String ext3;
	
	@Column(name="POSITION_TYPE" , nullable = true , length = 30)
	private String positionType;
	
	/**
	 * The JPA provider calls this during persist. It assigns unconditionally, so it replaces any
	 * createTime set earlier through setCreateTime, updateFromMap or fillDefaultValues.
	 */
	@PrePersist
    protected void onCreate() {
        this.createTime = new Date();
    }

	public Integer getId( ){
		return id ;
	}
	
	public void setId( Integer  id ){
		this.id = id;
	}

	public String getPositionCode( ){
		return positionCode ;
	}
	
	public void setPositionCode( String  positionCode ){
		this.positionCode = positionCode;
	}

	public String getPositionName( ){
		return positionName ;
	}
	
	public void setPositionName( String  positionName ){
		this.positionName = positionName;
	}

	public String getParentOrgCode( ){
		return parentOrgCode ;
	}
	
	public void setParentOrgCode( String  parentOrgCode ){
		this.parentOrgCode = parentOrgCode;
	}

	public String getOrgPath( ){
		return orgPath ;
	}
	
	public void setOrgPath( String  orgPath ){
		this.orgPath = orgPath;
	}

	public String getRootOrgCode( ){
		return rootOrgCode ;
	}
	
	public void setRootOrgCode( String  rootOrgCode ){
		this.rootOrgCode = rootOrgCode;
	}

	public Integer getPositionSequence( ){
		return positionSequence ;
	}
	
	public void setPositionSequence( Integer  positionSequence ){
		this.positionSequence = positionSequence;
	}

	public String getRemark( ){
		return remark ;
	}
	
	public void setRemark( String  remark ){
		this.remark = remark;
	}

	public String getCreator( ){
		return creator ;
	}
	
	public void setCreator( String  creator ){
		this.creator = creator;
	}

	public Date getCreateTime( ){
		return createTime ;
	}
	
	public void setCreateTime( Date  createTime ){
		this.createTime = createTime;
	}

	public String getLastModifyPerson( ){
		return lastModifyPerson ;
	}
	
	public void setLastModifyPerson( String  lastModifyPerson ){
		this.lastModifyPerson = lastModifyPerson;
	}

	public Date getLastModifyTime() {
		return lastModifyTime;
	}

	public void setLastModifyTime(Date lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus( Status status) {
		this.status = status;
	}

	public String getExt1( ){
		return ext1 ;
	}
	
	public void setExt1( String  ext1 ){
		this.ext1 = ext1;
	}

	public String getExt2( ){
		return ext2 ;
	}
	
	public void setExt2( String  ext2 ){
		this.ext2 = ext2;
	}

	public String getExt3( ){
		return ext3 ;
	}
	
	public void setExt3( String  ext3 ){
		this.ext3 = ext3;
	}

	public String getPositionType() {
		return positionType;
	}

	public void setPositionType(String positionType) {
		this.positionType = positionType;
	}

    /**
     * Builds a fresh HashMap on each call holding all seventeen fields, including null ones, so
     * every key is always present. Date fields are put as the same objects the entity holds rather
     * than copies.
     */
    public Map<String, Serializable> convertToMap(){
    	Map<String, Serializable> serializableMap = new HashMap<String, Serializable>();
                serializableMap.put("id", id);
				serializableMap.put("positionCode", positionCode);
				serializableMap.put("positionName", positionName);
				serializableMap.put("parentOrgCode", parentOrgCode);
				serializableMap.put("orgPath", orgPath);
				serializableMap.put("rootOrgCode", rootOrgCode);
				serializableMap.put("positionSequence", positionSequence);
				serializableMap.put("remark", remark);
				serializableMap.put("creator", creator);
				serializableMap.put("createTime", createTime);
				serializableMap.put("lastModifyPerson", lastModifyPerson);
				serializableMap.put("lastModifyTime", lastModifyTime);
				// The null check keeps the status key present with a null value instead of calling
				// toString on a missing status.
				serializableMap.put("status", (status == null ? null : status.toString()));
				serializableMap.put("ext1", ext1);
				serializableMap.put("ext2", ext2);
				serializableMap.put("ext3", ext3);
				serializableMap.put("positionType", positionType);	
                return serializableMap;
	}
	
    /**
     * Applies a partial update, and mapping must not be null since containsKey is called on it. A
     * key that is absent leaves its field unchanged. A key that is present always calls the setter
     * with the DataTypeUtils result, even when the key maps to null. For example, a map holding
     * only positionName and status changes just those two fields.
     */
    public void updateFromMap(Map<String, Serializable> mapping){
    	
    		// id is applied like any other key, so a map taken from another position's
    		// convertToMap carries that position's id over as well.
    		if (mapping.containsKey("id")) {
				setId(DataTypeUtils.getIntegerValue(mapping.get("id")));
			}
    		if (mapping.containsKey("positionCode")) {
				setPositionCode(DataTypeUtils.getStringValue(mapping.get("positionCode")));
			}
    		if (mapping.containsKey("positionName")) {
				setPositionName(DataTypeUtils.getStringValue(mapping.get("positionName")));
			}
    		if (mapping.containsKey("parentOrgCode")) {
				setParentOrgCode(DataTypeUtils.getStringValue(mapping.get("parentOrgCode")));
			}
    		if (mapping.containsKey("orgPath")) {
				setOrgPath(DataTypeUtils.getStringValue(mapping.get("orgPath")));
			}
    		if (mapping.containsKey("rootOrgCode")) {
				setRootOrgCode(DataTypeUtils.getStringValue(mapping.get("rootOrgCode")));
			}
    		if (mapping.containsKey("positionSequence")) {
				setPositionSequence(DataTypeUtils.getIntegerValue(mapping.get("positionSequence")));
			}
    		if (mapping.containsKey("remark")) {
				setRemark(DataTypeUtils.getStringValue(mapping.get("remark")));
			}
    		if (mapping.containsKey("creator")) {
				setCreator(DataTypeUtils.getStringValue(mapping.get("creator")));
			}
    		if (mapping.containsKey("createTime")) {
				setCreateTime(DataTypeUtils.getDateValue(mapping.get("createTime")));
			}
    		if (mapping.containsKey("lastModifyPerson")) {
				setLastModifyPerson(DataTypeUtils.getStringValue(mapping.get("lastModifyPerson")));
			}
    		if (mapping.containsKey("lastModifyTime")) {
				setLastModifyTime(DataTypeUtils.getDateValue(mapping.get("lastModifyTime")));
			}
    		if (mapping.containsKey("status")) {
				setStatus(DataTypeUtils.getEnumValue(mapping.get("status"), Status.class));
			}
    		if (mapping.containsKey("ext1")) {
				setExt1(DataTypeUtils.getStringValue(mapping.get("ext1")));
			}
    		if (mapping.containsKey("ext2")) {
				setExt2(DataTypeUtils.getStringValue(mapping.get("ext2")));
			}
    		if (mapping.containsKey("ext3")) {
				setExt3(DataTypeUtils.getStringValue(mapping.get("ext3")));
			}
    		if (mapping.containsKey("positionType")) {
    			setPositionType(DataTypeUtils.getStringValue(mapping.get("positionType")));
    		}
    }
    
    /**
	 * 填充空值(null)为默认值
	 */
    public void fillDefaultValues(){
    	// Only fields that are null are changed, and id is never touched, so a new entity still
    	// gets its key from the generator. For example, if only positionCode "P01" is set,
    	// positionCode stays "P01" and every other string becomes "". positionSequence becomes 0
    	// and both time fields become now.
    	if(this.positionCode == null){
    		this.positionCode = "";
    	}
    	if(this.positionName == null){
    		this.positionName = "";
    	}
    	if(this.parentOrgCode == null){
    		this.parentOrgCode = "";
    	}
    	if(this.orgPath == null){
    		this.orgPath = "";
    	}
    	if(this.rootOrgCode == null){
    		this.rootOrgCode = "";
    	}
    	if(this.positionSequence == null){
    		this.positionSequence = 0;
    	}
    	if(this.remark == null){
    		this.remark = "";
    	}
    	if(this.creator == null){
    		this.creator = "";
    	}
    	// onCreate replaces this value with a new timestamp when the entity is persisted.
    	if(this.createTime == null){
    		this.createTime = new Date();
    	}
    	if(this.lastModifyPerson == null){
    		this.lastModifyPerson = "";
    	}
    	if(this.lastModifyTime == null){
    		this.lastModifyTime = new Date();
    	}
    	if(this.status == null){
    		this.status = null;
    	}
    	if(this.ext1 == null){
    		this.ext1 = "";
    	}
    	if(this.ext2 == null){
    		this.ext2 = "";
    	}
    	if(this.ext3 == null){
    		this.ext3 = "";
    	}
    	if(this.positionType == null){
    		this.positionType = "";
    	}
    }
 
	/**
	 * Returns the same value as getId, so it is null before the first persist assigns a key.
	 */
	@Override
	public Integer pk() {
		return this.id; 
	}
	
	/**
	 * These are the keys used by convertToMap and updateFromMap. They equal the field names, and
	 * each must change together with the matching put and containsKey literals.
	 */
	public static final String P_Id = "id";
	public static final String P_PositionCode = "positionCode";
	public static final String P_PositionName = "positionName";
	public static final String P_ParentOrgCode = "parentOrgCode";
	public static final String P_OrgPath = "orgPath";
	public static final String P_RootOrgCode = "rootOrgCode";
	public static final String P_PositionSequence = "positionSequence";
	public static final String P_Remark = "remark";
	public static final String P_Creator = "creator";
	public static final String P_CreateTime = "createTime";
	public static final String P_LastModifyPerson = "lastModifyPerson";
	public static final String P_LastModifyTime = "lastModifyTime";
	public static final String P_Status = "status";
	public static final String P_Ext1 = "ext1";
	public static final String P_Ext2 = "ext2";
	public static final String P_Ext3 = "ext3";
	public static final String P_PositionType = "positionType";
}

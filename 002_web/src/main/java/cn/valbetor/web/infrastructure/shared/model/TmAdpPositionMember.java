/*
 * Maps one row of TM_ADP_POSITION_MEMBER, which holds a position code, a member id and a root
 * organisation code as plain strings. convertToMap always emits the four keys named by the P_
 * constants, and updateFromMap applies only the keys present. fillDefaultValues turns null strings
 * into empty ones. The id is null until the named Hibernate generator assigns it on persist.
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
@Table(name = "TM_ADP_POSITION_MEMBER")
public class TmAdpPositionMember implements PrimaryKey<Integer>, Serializable, HasMapping {

	public static final String TABLE_NAME = "TM_ADP_POSITION_MEMBER";
	
	@Id
	@GeneratedValue(generator = "idGenerator")
	@GenericGenerator(name = "idGenerator", strategy = "cn.valbetor.dbs.generator.HibernateIdGenerator", parameters = { @Parameter(name = "tableName", value = "TM_ADP_POSITION_MEMBER") })
	@Column(name = "ID", nullable = false )
	private Integer id;
	
	/**
	 * positionCode is stored as a string rather than a mapped relation, so nothing here checks
	 * that a matching position row exists.
	 */
	@Column(name="POSITION_CODE" , nullable = false , length = 32)
	private String positionCode;

	@Column(name="MEMBER_ID" , nullable = false , length = 32)
	private String memberId;

	@Column(name="ROOT_ORG_CODE" , nullable = false , length = 32)
	private String rootOrgCode;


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

	public String getMemberId( ){
		return memberId ;
	}
	
	public void setMemberId( String  memberId ){
		this.memberId = memberId;
	}

	public String getRootOrgCode( ){
		return rootOrgCode ;
	}
	
	public void setRootOrgCode( String  rootOrgCode ){
		this.rootOrgCode = rootOrgCode;
	}

    /**
     * Creates a new HashMap on every call with all four keys, including keys whose values are
     * null.
     */
    public Map<String, Serializable> convertToMap(){
    	Map<String, Serializable> serializableMap = new HashMap<String, Serializable>();
                serializableMap.put("id", id);
				serializableMap.put("positionCode", positionCode);
				serializableMap.put("memberId", memberId);
				serializableMap.put("rootOrgCode", rootOrgCode);	
                return serializableMap;
	}
	
    /**
     * Absent keys keep the current field value. A present key calls its setter even when it maps
     * to null. mapping must not be null, because containsKey is called on it.
     */
    public void updateFromMap(Map<String, Serializable> mapping){
    	
    		if (mapping.containsKey("id")) {
				setId(DataTypeUtils.getIntegerValue(mapping.get("id")));
			}
    		if (mapping.containsKey("positionCode")) {
				setPositionCode(DataTypeUtils.getStringValue(mapping.get("positionCode")));
			}
    		if (mapping.containsKey("memberId")) {
				setMemberId(DataTypeUtils.getStringValue(mapping.get("memberId")));
			}
    		if (mapping.containsKey("rootOrgCode")) {
				setRootOrgCode(DataTypeUtils.getStringValue(mapping.get("rootOrgCode")));
			}
    }
    
    /**
	 * 填充空值(null)为默认值
	 */
    public void fillDefaultValues(){
    	// Leaves id untouched. For example, with only memberId "M1" set, positionCode and
    	// rootOrgCode become "" and memberId stays "M1".
    	if(this.positionCode == null){
    		this.positionCode = "";
    	}
    	if(this.memberId == null){
    		this.memberId = "";
    	}
    	if(this.rootOrgCode == null){
    		this.rootOrgCode = "";
    	}
    }
 
	/**
	 * Returns the same value as getId, which is null on an instance that has not been persisted.
	 */
	@Override
	public Integer pk() {
		return this.id; 
	}
	
	/**
	 * These are the keys shared by convertToMap and updateFromMap. Each must match the literals
	 * used in those two methods.
	 */
	public static final String P_Id = "id";
	public static final String P_PositionCode = "positionCode";
	public static final String P_MemberId = "memberId";
	public static final String P_RootOrgCode = "rootOrgCode";
}

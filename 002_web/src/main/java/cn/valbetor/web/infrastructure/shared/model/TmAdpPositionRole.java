/*
 * Maps one row of TM_ADP_POSITION_ROLE, which holds a position code, a root organisation code and
 * a role code as plain strings. convertToMap always emits the four keys named by the P_ constants,
 * and updateFromMap applies only the keys found in its argument. fillDefaultValues replaces null
 * strings with empty ones. The id remains null until the named Hibernate generator assigns it on
 * persist.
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
@Table(name = "TM_ADP_POSITION_ROLE")
public class TmAdpPositionRole implements PrimaryKey<Integer>, Serializable, HasMapping {

	public static final String TABLE_NAME = "TM_ADP_POSITION_ROLE";
	
	@Id
	@GeneratedValue(generator = "idGenerator")
	@GenericGenerator(name = "idGenerator", strategy = "cn.valbetor.dbs.generator.HibernateIdGenerator", parameters = { @Parameter(name = "tableName", value = "TM_ADP_POSITION_ROLE") })
	@Column(name = "ID", nullable = false )
	private Integer id;
	
	/**
	 * The code fields are plain strings with no mapped relation, so no check here ties them to
	 * existing position or role rows.
	 */
	@Column(name="POSITION_CODE" , nullable = false , length = 32)
	private String positionCode;

	@Column(name="ROOT_ORG_CODE" , nullable = false , length = 32)
	private String rootOrgCode;

	@Column(name="ROLE_CODE" , nullable = false , length = 32)
	private String roleCode;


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

	public String getRootOrgCode( ){
		return rootOrgCode ;
	}
	
	public void setRootOrgCode( String  rootOrgCode ){
		this.rootOrgCode = rootOrgCode;
	}

	public String getRoleCode( ){
		return roleCode ;
	}
	
	public void setRoleCode( String  roleCode ){
		this.roleCode = roleCode;
	}

    /**
     * Returns a new HashMap on each call containing all four keys, with nulls kept as null values.
     */
    public Map<String, Serializable> convertToMap(){
    	Map<String, Serializable> serializableMap = new HashMap<String, Serializable>();
                serializableMap.put("id", id);
				serializableMap.put("positionCode", positionCode);
				serializableMap.put("rootOrgCode", rootOrgCode);
				serializableMap.put("roleCode", roleCode);	
                return serializableMap;
	}
	
    /**
     * Only keys present in mapping are applied, and a present key maps through DataTypeUtils even
     * when its value is null. mapping itself must not be null, since containsKey is called on it.
     */
    public void updateFromMap(Map<String, Serializable> mapping){
    	
    		if (mapping.containsKey("id")) {
				setId(DataTypeUtils.getIntegerValue(mapping.get("id")));
			}
    		if (mapping.containsKey("positionCode")) {
				setPositionCode(DataTypeUtils.getStringValue(mapping.get("positionCode")));
			}
    		if (mapping.containsKey("rootOrgCode")) {
				setRootOrgCode(DataTypeUtils.getStringValue(mapping.get("rootOrgCode")));
			}
    		if (mapping.containsKey("roleCode")) {
				setRoleCode(DataTypeUtils.getStringValue(mapping.get("roleCode")));
			}
    }
    
    /**
	 * 填充空值(null)为默认值
	 */
    public void fillDefaultValues(){
    	// id is not touched. For example, with only roleCode "R1" set, positionCode and
    	// rootOrgCode become "" and roleCode stays "R1".
    	if(this.positionCode == null){
    		this.positionCode = "";
    	}
    	if(this.rootOrgCode == null){
    		this.rootOrgCode = "";
    	}
    	if(this.roleCode == null){
    		this.roleCode = "";
    	}
    }
 
	/**
	 * Returns the same value as getId, so it is null before the entity is first persisted.
	 */
	@Override
	public Integer pk() {
		return this.id; 
	}
	
	/**
	 * These are the keys shared by convertToMap and updateFromMap. They must stay equal to the
	 * literals in those methods.
	 */
	public static final String P_Id = "id";
	public static final String P_PositionCode = "positionCode";
	public static final String P_RootOrgCode = "rootOrgCode";
	public static final String P_RoleCode = "roleCode";
}

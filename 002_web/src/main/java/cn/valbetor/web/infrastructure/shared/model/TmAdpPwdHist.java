/*
 * Maps one row of TM_ADP_PWD_HIST, which holds an org, a login id, a password string and the time
 * that password was created. convertToMap emits all five fields under the P_ keys, including the
 * password value, and updateFromMap writes back only the keys present. fillDefaultValues fills
 * null strings with "" and a null pwdCreTime with the current time. No lifecycle callback sets
 * pwdCreTime, so it comes only from callers or fillDefaultValues.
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

@Entity
@Table(name = "TM_ADP_PWD_HIST")
public class TmAdpPwdHist implements PrimaryKey<Integer>, Serializable, HasMapping {

	public static final String TABLE_NAME = "TM_ADP_PWD_HIST";
	
	@Id
	@GeneratedValue(generator = "idGenerator")
	@GenericGenerator(name = "idGenerator", strategy = "cn.valbetor.dbs.generator.HibernateIdGenerator", parameters = { @Parameter(name = "tableName", value = "TM_ADP_PWD_HIST") })
	@Column(name = "ID", nullable = false )
	private Integer id;
	
	@Column(name="ORG" , nullable = false , length = 32)
	private String org;

	@Column(name="LOGIN_ID" , nullable = false , length = 32)
	private String loginId;

	/**
	 * The value is stored exactly as passed to setPassword or updateFromMap. No transformation
	 * happens in this class, and the column allows at most 64 characters.
	 */
	@Column(name="PASSWORD" , nullable = false , length = 64)
	private String password;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="PWD_CRE_TIME" ,nullable = false)
	private Date pwdCreTime;


	public Integer getId( ){
		return id ;
	}
	
	public void setId( Integer  id ){
		this.id = id;
	}

	public String getOrg( ){
		return org ;
	}
	
	public void setOrg( String  org ){
		this.org = org;
	}

	public String getLoginId( ){
		return loginId ;
	}
	
	public void setLoginId( String  loginId ){
		this.loginId = loginId;
	}

	public String getPassword( ){
		return password ;
	}
	
	public void setPassword( String  password ){
		this.password = password;
	}

	public Date getPwdCreTime() {
		return pwdCreTime;
	}

	public void setPwdCreTime(Date pwdCreTime) {
		this.pwdCreTime = pwdCreTime;
	}

    /**
     * Builds a new HashMap per call holding all five keys, null values included. pwdCreTime is put
     * as the entity's own Date object.
     */
    public Map<String, Serializable> convertToMap(){
    	Map<String, Serializable> serializableMap = new HashMap<String, Serializable>();
                serializableMap.put("id", id);
				serializableMap.put("org", org);
				serializableMap.put("loginId", loginId);
				serializableMap.put("password", password);
				serializableMap.put("pwdCreTime", pwdCreTime);	
                return serializableMap;
	}
	
    /**
     * A key that is absent leaves its field unchanged. A key that is present always calls the
     * setter with the DataTypeUtils conversion, even for a null value. mapping must be non-null.
     */
    public void updateFromMap(Map<String, Serializable> mapping){
    	
    		if (mapping.containsKey("id")) {
				setId(DataTypeUtils.getIntegerValue(mapping.get("id")));
			}
    		if (mapping.containsKey("org")) {
				setOrg(DataTypeUtils.getStringValue(mapping.get("org")));
			}
    		if (mapping.containsKey("loginId")) {
				setLoginId(DataTypeUtils.getStringValue(mapping.get("loginId")));
			}
    		if (mapping.containsKey("password")) {
				setPassword(DataTypeUtils.getStringValue(mapping.get("password")));
			}
    		if (mapping.containsKey("pwdCreTime")) {
				setPwdCreTime(DataTypeUtils.getDateValue(mapping.get("pwdCreTime")));
			}
    }
    
    /**
	 * 填充空值(null)为默认值
	 */
    public void fillDefaultValues(){
    	// id is left alone. For example, with only loginId "u1" set, org and password become "",
    	// loginId stays "u1", and pwdCreTime becomes the current time.
    	if(this.org == null){
    		this.org = "";
    	}
    	if(this.loginId == null){
    		this.loginId = "";
    	}
    	if(this.password == null){
    		this.password = "";
    	}
    	if(this.pwdCreTime == null){
    		this.pwdCreTime = new Date();
    	}
    }
 
	/**
	 * Returns the same value as getId, which is null for an unsaved instance.
	 */
	@Override
	public Integer pk() {
		return this.id; 
	}
	
	/**
	 * These are the keys used by convertToMap and updateFromMap. Each must stay equal to the
	 * literals in those methods.
	 */
	public static final String P_Id = "id";
	public static final String P_Org = "org";
	public static final String P_LoginId = "loginId";
	public static final String P_Password = "password";
	public static final String P_PwdCreTime = "pwdCreTime";
}

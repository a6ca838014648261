/*
 * Maps TM_ADP_ORG_LOGO rows, which tie a logo image stored as a binary large object to an
 * organisation code, to a JPA entity with a generator-assigned id. Like the organisation entity,
 * it exports its fields to a map keyed by the P_ constants, applies present keys from a map
 * through DataTypeUtils, and fills null fields with defaults. It has no persist callback, so its
 * timestamp comes only from callers or fillDefaultValues.
 */
package cn.valbetor.web.infrastructure.shared.model;

import cn.valbetor.common.shared.DataTypeUtils;
import cn.valbetor.common.shared.HasMapping;
import cn.valbetor.dbs.shared.PrimaryKey;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * 
 * 机构LOGO信息表
 *
 */
@Entity
@Table(name = "TM_ADP_ORG_LOGO")
public class TmAdpOrgLogo implements PrimaryKey<Integer>, Serializable, HasMapping {
	public static final String TABLE_NAME = "TM_ADP_ORG_LOGO";

	@Id
	@GeneratedValue(generator = "idGenerator")
	@GenericGenerator(name = "idGenerator", strategy = "cn.valbetor.dbs.generator.HibernateIdGenerator", parameters = @Parameter(name = "tableName", value = TABLE_NAME))
	@Column(name = "ID", nullable = false)
	private Integer id;
	/**
	 * The organisation is linked by its code as a plain string column, with no JPA association, so
	 * the entity does not check that the code exists.
	 */
	@Column(name = "ORG_CODE", nullable = false, length = 32)
	private String orgCode;
	/**
	 * Declared lazy, but Hibernate defers a basic field like this only when bytecode enhancement
	 * is active; otherwise the image is fetched with the row. The array is stored and returned by
	 * reference, so changing its bytes changes the entity.
	 */
	@Lob
	@Basic(fetch = FetchType.LAZY)
	@Column(name = "LOGO_IMG", nullable = true)
	private byte[] logoImg;
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LAST_MODIFIED_DATETIME", nullable = true)
	private Date lastModifiedDatetime;
	@Column(name = "LAST_MODIFIER_ID", nullable = true, length = 32)
	private String lastModifierId;
	@Column(name = "VERSION", nullable = true)
	private Integer version;
	/**
	 * Required, with at most 50 characters in the schema; fillDefaultValues uses an empty string
	 * when null.
	 */
	@Column(name = "IMG_NAME", nullable = false, length = 50)
	private String imgName;

	@Override
	public Integer pk() {
		return id;
	}

	/**
	 * 主键
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	/**
	 * 机构代码
	 */
	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}
	/**
	 * logo图片
	 */
	public byte[] getLogoImg() {
		return logoImg;
	}

	public void setLogoImg(byte[] logoImg) {
		this.logoImg = logoImg;
	}
	/**
	 * 最新修改日期
	 */
	public Date getLastModifiedDatetime() {
		return lastModifiedDatetime;
	}

	public void setLastModifiedDatetime(Date lastModifiedDatetime) {
		this.lastModifiedDatetime = lastModifiedDatetime;
	}
	/**
	 * 最新修改人员
	 */
	public String getLastModifierId() {
		return lastModifierId;
	}

	public void setLastModifierId(String lastModifierId) {
		this.lastModifierId = lastModifierId;
	}
	/**
	 * 锁版本
	 */
	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}
	/**
	 * 存储图片名
	 */
	public String getImgName() {
		return imgName;
	}

	public void setImgName(String imgName) {
		this.imgName = imgName;
	}

	public static final String P_Id = "id";
	public static final String P_OrgCode = "orgCode";
	public static final String P_LogoImg = "logoImg";
	public static final String P_LastModifiedDatetime = "lastModifiedDatetime";
	public static final String P_LastModifierId = "lastModifierId";
	public static final String P_Version = "version";
	public static final String P_ImgName = "imgName";

	/**
	 * Returns a new HashMap with all seven P_ keys, nulls included, and puts the image array
	 * itself into it without copying.
	 */
	public Map<String, Serializable> convertToMap() {
		Map<String, Serializable> result = new HashMap<String, Serializable>();

		result.put(P_Id, this.id);
		result.put(P_OrgCode, this.orgCode);
		result.put(P_LogoImg, this.logoImg);
		result.put(P_LastModifiedDatetime, this.lastModifiedDatetime);
		result.put(P_LastModifierId, this.lastModifierId);
		result.put(P_Version, this.version);
		result.put(P_ImgName, this.imgName);

		return result;
	}

	/**
	 * Only keys present in the map are applied, each through the matching DataTypeUtils converter;
	 * other fields keep their current values.
	 */
	public void updateFromMap(Map<String, Serializable> map) {
		if (map.containsKey(P_Id)) {
			this.setId(DataTypeUtils.getIntegerValue(map.get(P_Id)));
		}
		if (map.containsKey(P_OrgCode)) {
			this.setOrgCode(DataTypeUtils.getStringValue(map.get(P_OrgCode)));
		}
		if (map.containsKey(P_LastModifiedDatetime)) {
			this.setLastModifiedDatetime(DataTypeUtils.getDateValue(map.get(P_LastModifiedDatetime)));
		}
		if (map.containsKey(P_LastModifierId)) {
			this.setLastModifierId(DataTypeUtils.getStringValue(map.get(P_LastModifierId)));
		}
		if (map.containsKey(P_Version)) {
			this.setVersion(DataTypeUtils.getIntegerValue(map.get(P_Version)));
		}
		if (map.containsKey(P_ImgName)) {
			this.setImgName(DataTypeUtils.getStringValue(map.get(P_ImgName)));
		}
	}

	/**
	 * For a new logo with only orgCode and imgName set, this leaves id null for the generator,
	 * sets lastModifiedDatetime to now, lastModifierId to an empty string and version to 0.
	 */
	public void fillDefaultValues() {
		if (orgCode == null) {
			orgCode = "";
		}
		if (logoImg == null) {
			logoImg = null;
		}
		if (lastModifiedDatetime == null) {
			lastModifiedDatetime = new Date();
		}
		if (lastModifierId == null) {
			lastModifierId = "";
		}
		// Zero gives a new row a starting value for this counter column.
		if (version == null) {
			version = 0;
		}
		if (imgName == null) {
			imgName = "";
		}
	}

}

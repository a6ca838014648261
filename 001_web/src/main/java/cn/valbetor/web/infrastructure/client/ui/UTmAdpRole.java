/*
 * Describes the columns of a role record for the client UI and copies one MapData record into a
 * plain map. Each public column method builds a fresh helper each time it is called, labelled from
 * the injected constants and limited to the width in its doc comment. Its key matches a key
 * written by buildValueMap. The two enum columns also bind an injected domain client through an
 * anonymous subclass. Dependencies arrive by field injection, so the column methods only work on
 * an instance built by the injector.
 */
package cn.valbetor.web.infrastructure.client.ui;

import cn.valbetor.common.shared.DomainClientSupport;
import cn.valbetor.common.shared.HasRandomAlias;
import cn.valbetor.web.common.def.enums.DelFlag;
import cn.valbetor.web.common.def.enums.Status;
import cn.valbetor.web.gwt.ark.client.helper.DateColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.EnumColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.IntegerColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.infrastructure.client.domain.DelFlagDomainClient;
import cn.valbetor.web.infrastructure.client.domain.StatusDomainClient;
import cn.valbetor.web.infrastructure.client.ui.i18n.TmAdpRoleConstants;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

/**
 * UTmAdpRole 用户角色维护
 */
@Singleton
public class UTmAdpRole implements HasRandomAlias {

	/**
	 * Source of every column label; if it has not been injected, the first column method call
	 * throws NullPointerException.
	 */
	@Inject
	private TmAdpRoleConstants constants;
	/**
	 * Shared by every Status helper this singleton creates.
	 */
	@Inject
	private StatusDomainClient statusDomainClient;
	@Inject
	private DelFlagDomainClient delFlagDomainClient;
	
	
	/**
	 * ID:IDENTITY,INTEGER(9)
	 */
	public final IntegerColumnHelper Id() {
		// The last two arguments, 0 and 999999999 (the largest nine-digit value), line up with the
		// INTEGER(9) width noted above.
		return new IntegerColumnHelper("id", constants.id(), 9, 0,999999999);
	}
	
	/**
	 * 角色码:CHAR(32)
	 */
	public final TextColumnHelper RoleCode(){
		// The third argument repeats the CHAR length from the comment, as in each text column
		// below.
		return new TextColumnHelper("roleCode",constants.roleCode(), 32);
	}
	/**
	 * 角色名:CHAR(64)
	 */
	public final TextColumnHelper RoleName(){
		return new TextColumnHelper("roleName",constants.roleName(), 64);
	}
	/**
	 * 角色中文名:CHAR(128)
	 */
	public final TextColumnHelper RoleNameCn(){
		return new TextColumnHelper("roleNameCn",constants.roleNameCn(), 128);
	}
	/**
	 * 所属机构:CHAR(32)
	 */
	public final TextColumnHelper Org(){
		return new TextColumnHelper("org",constants.org(), 32);
	}
	/**
	 * 状态:CHAR(01)
	 */
	public final EnumColumnHelper<Status> Status(){
		// Overriding getDomain ties the helper to the injected status client; the field is read
		// through this instance whenever getDomain runs, not when the helper is made.
		return new EnumColumnHelper<Status>("status",
				constants.status(),
				Status.class){

			@Override
			public DomainClientSupport<String> getDomain() {
				return statusDomainClient;
			}
			
			
		};
	}
	/**
	 * 创建人:CHAR(32)
	 */
	public final TextColumnHelper CreatorId(){
		return new TextColumnHelper("creatorId",constants.creatorId(), 32);
	}
	/**
	 * 创建时间:TIMESTAMP(26)
	 */
	public final DateColumnHelper CreatedDatetime(){
		// All four date columns in this class pass the same pair of flags.
		return new DateColumnHelper("createdDatetime",constants.createdDatetime(),true,true);
	}
	/**
	 * 最后修改人:CHAR(32)
	 */
	public final TextColumnHelper LastModifierId(){
		return new TextColumnHelper("lastModifierId",constants.lastModifierId(), 32);
	}
	/**
	 * 最后修改时间:TIMESTAMP(26)
	 */
	public final DateColumnHelper LastModifiedDatetime(){
		return new DateColumnHelper("lastModifiedDatetime",constants.lastModifiedDatetime(),true,true);
	}
	/**
	 * 生效日期:DATE(10)
	 */
	public final DateColumnHelper EffectiveDate(){
		return new DateColumnHelper("effectiveDate",constants.effectiveDate(),true,true);
	}
	/**
	 * 失效日期:DATE(10)
	 */
	public final DateColumnHelper ExpDate(){
		return new DateColumnHelper("expDate",constants.expDate(),true,true);
	}
	/**
	 * 删除标识:CHAR(01)
	 */
	public final EnumColumnHelper<DelFlag> DelFlag(){
		return new EnumColumnHelper<DelFlag>("delFlag",
				constants.delFlag(),
				DelFlag.class){

			@Override
			public DomainClientSupport<String> getDomain() {
				return delFlagDomainClient;
			}
			
			
		};
	}
	/**
	 * ext1:CHAR(255)
	 */
	public final TextColumnHelper Ext1(){
		return new TextColumnHelper("ext1",constants.ext1(), 255);
	}
	/**
	 * ext2:CHAR(255)
	 */
	public final TextColumnHelper Ext2(){
		return new TextColumnHelper("ext2",constants.ext2(), 255);
	}
	/**
	 * ext3:CHAR(255)
	 */
	public final TextColumnHelper Ext3(){
		return new TextColumnHelper("ext3",constants.ext3(), 255);
	}
	
	@Override
	public int getAlias() {
		// Fixed alias, different from the aliases of UTmAdpRoleRes, UTmAdpUser, UTmAdpUserApp and
		// UTmAdpUserRole.
		return -1525269905;
	}
	
	/**
	 * Returns a new raw HashMap on every call, so callers may change it freely. Only id is read as
	 * an Integer; the enum and date fields are read with getString. A new column needs its own put
	 * here to appear in the map.
	 */
	public Map buildValueMap(MapData data){
		Map map = new HashMap();
		
		map.put("id",data.getInteger("id"));
		map.put("roleCode",data.getString("roleCode"));
		map.put("roleName",data.getString("roleName"));
		map.put("roleNameCn",data.getString("roleNameCn"));
		map.put("org",data.getString("org"));
		map.put("status",data.getString("status"));
		map.put("creatorId",data.getString("creatorId"));
		map.put("createdDatetime",data.getString("createdDatetime"));
		map.put("lastModifierId",data.getString("lastModifierId"));
		map.put("lastModifiedDatetime",data.getString("lastModifiedDatetime"));
		map.put("effectiveDate",data.getString("effectiveDate"));
		map.put("expDate",data.getString("expDate"));
		map.put("delFlag",data.getString("delFlag"));
		map.put("ext1",data.getString("ext1"));
		map.put("ext2",data.getString("ext2"));
		map.put("ext3",data.getString("ext3"));
		
		return map;
	}

}

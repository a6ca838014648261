/*
 * Describes the columns of a user record for the client UI and copies one MapData row into a plain
 * map under matching keys. Each column method returns a new helper labelled from the injected
 * constants, with the width from its doc comment. Status is the only enum column, and it is bound
 * to the injected status client through an anonymous subclass. The column methods need an instance
 * built by the injector, because both dependencies are field-injected.
 */
package cn.valbetor.web.infrastructure.client.ui;

import cn.valbetor.common.shared.DomainClientSupport;
import cn.valbetor.common.shared.HasRandomAlias;
import cn.valbetor.web.common.def.enums.Status;
import cn.valbetor.web.gwt.ark.client.helper.DateColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.EnumColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.IntegerColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.infrastructure.client.domain.StatusDomainClient;
import cn.valbetor.web.infrastructure.client.ui.i18n.TmAdpUserConstants;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

/**
 * UTmAdpUser 用户信息
 */
@Singleton
public class UTmAdpUser implements HasRandomAlias {

	/**
	 * Every column method reads its label here, so this must be injected first.
	 */
	@Inject
	private TmAdpUserConstants constants;
	/**
	 * Shared by each Status helper this singleton creates.
	 */
	@Inject
	private StatusDomainClient statusDomainClient;
	
	/**
	 * ID: IDENTITY,INTEGER(9)
	 */
	public final IntegerColumnHelper Id() {
		// 0 and 999999999 span the nine digits of the INTEGER(9) width above.
		return new IntegerColumnHelper("id", constants.id(), 9, 0,999999999);
	}
	
	/**
	 * 机构代码:CHAR(32)
	 */
	public final TextColumnHelper RootOrgCode(){
		return new TextColumnHelper("rootOrgCode",constants.rootOrgCode(), 32);
	}
	/**
	 * 用户唯一标识:CHAR(32)
	 */
	public final TextColumnHelper UserId(){
		return new TextColumnHelper("userId",constants.userId(), 32);
	}
	/**
	 * 分行唯一标识:CHAR(40)
	 */
	public final TextColumnHelper BranchId(){
		// BranchId and ContactNo allow 40 characters, wider than the 32 used by the code and
		// identifier columns.
		return new TextColumnHelper("branchId",constants.branchId(), 40);
	}
	/**
	 * 用户名:CHAR(64)
	 */
	public final TextColumnHelper UserName(){
		return new TextColumnHelper("userName",constants.userName(), 64);
	}
	/**
	 * 父机构:CHAR(32)
	 */
	public final TextColumnHelper ParentOrgCode(){
		return new TextColumnHelper("parentOrgCode",constants.parentOrgCode(), 32);
	}
	/**
	 * 用户类型:CHAR(32)
	 */
	public final TextColumnHelper UserKind(){
		return new TextColumnHelper("userKind",constants.userKind(), 32);
	}
	/**
	 * 机构层级路径:CHAR(128)
	 */
	public final TextColumnHelper OrgPath(){
		return new TextColumnHelper("orgPath",constants.orgPath(), 128);
	}
	/**
	 * 联系电话:CHAR(40)
	 */
	public final TextColumnHelper ContactNo(){
		return new TextColumnHelper("contactNo",constants.contactNo(), 40);
	}
	/**
	 * 电子邮箱:CHAR(128)
	 */
	public final TextColumnHelper Email(){
		return new TextColumnHelper("email",constants.email(), 128);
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
		// Both audit timestamps pass the same two flags.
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
	 * 状态:CHAR(01)
	 */
	public final EnumColumnHelper<Status> Status(){
		// The override makes getDomain return the injected client, read through this instance each
		// time it is asked.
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
	 * 扩展字段1:CHAR(255)
	 */
	public final TextColumnHelper Ext1(){
		return new TextColumnHelper("ext1",constants.ext1(), 255);
	}
	/**
	 * 扩展字段2:CHAR(255)
	 */
	public final TextColumnHelper Ext2(){
		return new TextColumnHelper("ext2",constants.ext2(), 255);
	}
	/**
	 * 扩展字段3:CHAR(255)
	 */
	public final TextColumnHelper Ext3(){
		return new TextColumnHelper("ext3",constants.ext3(), 255);
	}
	
	@Override
	public int getAlias() {
		// Fixed alias, different from the aliases of the four sibling classes in this package.
		return 885497295;
	}
	
	/**
	 * Returns a new raw HashMap per call. id is read as an Integer and every other field,
	 * including status and the timestamps, with getString. Unlike UTmAdpRole there are no delFlag,
	 * effectiveDate or expDate keys.
	 */
	public Map buildValueMap(MapData data){
		Map map = new HashMap();
		
		map.put("id",data.getInteger("id"));
		map.put("rootOrgCode",data.getString("rootOrgCode"));
		map.put("userId",data.getString("userId"));
		map.put("branchId",data.getString("branchId"));
		map.put("userName",data.getString("userName"));
		map.put("parentOrgCode",data.getString("parentOrgCode"));
		map.put("userKind",data.getString("userKind"));
		map.put("orgPath",data.getString("orgPath"));
		map.put("contactNo",data.getString("contactNo"));
		map.put("email",data.getString("email"));
		map.put("creatorId",data.getString("creatorId"));
		map.put("createdDatetime",data.getString("createdDatetime"));
		map.put("lastModifierId",data.getString("lastModifierId"));
		map.put("lastModifiedDatetime",data.getString("lastModifiedDatetime"));
		map.put("status",data.getString("status"));
		map.put("ext1",data.getString("ext1"));
		map.put("ext2",data.getString("ext2"));
		map.put("ext3",data.getString("ext3"));
		
		return map;
	}

}

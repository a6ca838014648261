/*
 * Describes the columns of a user-to-role mapping for the client UI and copies one MapData row
 * into a map under the same keys. Labels come from the injected constants, so the column methods
 * need an injector-built instance.
 */
package cn.valbetor.web.infrastructure.client.ui;

import cn.valbetor.common.shared.HasRandomAlias;
import cn.valbetor.web.gwt.ark.client.helper.IntegerColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.infrastructure.client.ui.i18n.TmAdpUserRoleConstants;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

/**
 * UTmAdpUserRole  用户-角色映射
 */
@Singleton
public class UTmAdpUserRole implements HasRandomAlias {

	@Inject
	private TmAdpUserRoleConstants constants;
	

	
	/**
	 * ID: IDENTITY,INTEGER(9)
	 */
	public final IntegerColumnHelper Id() {
		// 0 and 999999999 match the INTEGER(9) width, as in the other classes.
		return new IntegerColumnHelper("id", constants.id(), 9, 0,999999999);
	}
	
	/**
	 * 用户ID:CHAR(32)
	 */
	public final TextColumnHelper UserId(){
		return new TextColumnHelper("userId",constants.userId(), 32);
	}
	/**
	 * 角色编码:CHAR(32)
	 */
	public final TextColumnHelper RoleCode(){
		return new TextColumnHelper("roleCode",constants.roleCode(), 32);
	}
	/**
	 * 所属机构:CHAR(32)
	 */
	public final TextColumnHelper Org(){
		return new TextColumnHelper("org",constants.org(), 32);
	}
	
	@Override
	public int getAlias() {
		return 1224940588;
	}
	
	/**
	 * Returns a new raw HashMap per call: id as an Integer, and userId, roleCode and org as
	 * strings.
	 */
	public Map buildValueMap(MapData data){
		Map map = new HashMap();
		
		map.put("id",data.getInteger("id"));
		map.put("userId",data.getString("userId"));
		map.put("roleCode",data.getString("roleCode"));
		map.put("org",data.getString("org"));
		
		return map;
	}

}

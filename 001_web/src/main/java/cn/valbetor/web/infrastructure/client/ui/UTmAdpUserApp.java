/*
 * Describes the five columns of a user-to-app permission record for the client UI and copies one
 * MapData row into a map with the same keys. The column helpers take their labels from the
 * injected constants, so they need an injector-built instance; buildValueMap does not.
 */
package cn.valbetor.web.infrastructure.client.ui;

import cn.valbetor.common.shared.HasRandomAlias;
import cn.valbetor.web.gwt.ark.client.helper.IntegerColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.infrastructure.client.ui.i18n.TmAdpUserAppConstants;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

/**
 * UTmAdpUserApp  用户App权限设置
 */
@Singleton
public class UTmAdpUserApp implements HasRandomAlias {

	/**
	 * Must be injected before any column method runs, or those calls throw NullPointerException.
	 */
	@Inject
	private TmAdpUserAppConstants constants;
	

	
	/**
	 * ID: IDENTITY,INTEGER(9)
	 */
	public final IntegerColumnHelper Id() {
		return new IntegerColumnHelper("id", constants.id(), 9, 0,999999999);
	}
	
	/**
	 * 用户ID:CHAR(32)
	 */
	public final TextColumnHelper UserId(){
		return new TextColumnHelper("userId",constants.userId(), 32);
	}
	/**
	 * app:CHAR(32)
	 */
	public final TextColumnHelper App(){
		return new TextColumnHelper("app",constants.app(), 32);
	}
	/**
	 * 所属机构:CHAR(32)
	 */
	public final TextColumnHelper Org(){
		return new TextColumnHelper("org",constants.org(), 32);
	}
	/**
	 * 控制:CHAR(01)
	 */
	public final TextColumnHelper Controller(){
		// Width 1 matches CHAR(01). Unlike the status columns elsewhere, this is a plain text
		// column with no domain client bound.
		return new TextColumnHelper("controller",constants.controller(), 1);
	}
	
	@Override
	public int getAlias() {
		return 1110378619;
	}
	
	/**
	 * Creates a fresh map on every call; only id is read as an Integer, and controller is read as
	 * a string.
	 */
	public Map buildValueMap(MapData data){
		Map map = new HashMap();
		
		map.put("id",data.getInteger("id"));
		map.put("userId",data.getString("userId"));
		map.put("app",data.getString("app"));
		map.put("org",data.getString("org"));
		map.put("controller",data.getString("controller"));
		
		return map;
	}

}

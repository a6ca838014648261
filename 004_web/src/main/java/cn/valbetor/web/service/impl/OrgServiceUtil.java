/*
 * Builds flat node lists for an organization tree: it queries active organizations, positions and
 * users through QueryDSL predicates on Spring Data repositories, and turns each entity into a
 * string map keyed by id, code, name, parentCode, type and orgPath. findAllOrgData drives the
 * flow: it derives an orgPath LIKE pattern from the current organization, then calls findOrgs and,
 * depending on type, findPositions and findUsers with the same pattern. It returns the converted
 * maps with organizations first. Each find method limits results to the subtree when a pattern is
 * given and returns every active row otherwise.
 */
package cn.valbetor.web.service.impl;

import cn.valbetor.web.common.def.enums.OrgType;
import cn.valbetor.web.common.def.enums.Status;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpOrg;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpPosition;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpUser;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpOrg;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpPosition;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpUser;
import cn.valbetor.web.infrastructure.shared.model.TmAdpOrg;
import cn.valbetor.web.infrastructure.shared.model.TmAdpPosition;
import cn.valbetor.web.infrastructure.shared.model.TmAdpUser;

import com.querydsl.core.types.dsl.BooleanExpression;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Description：组织机构的工具类，提供机构、岗位、用户的查询与转换
 * 
 * <p>
 * 
 */
@Service
public class OrgServiceUtil{

	/**
	 * 机构类型
	 */
	public static final String TYPE_ORG = "org";
	
	/**
	 * 岗位类型
	 */
	public static final String TYPE_POSITION = "position";
	
	/**
	 * 用户类型
	 */
	public static final String TYPE_USER = "user";
	
	/**
	 * 机构的路径
	 */
	public static final String ORG_PATH = "orgPath";
	
	/**
	 * 对象类型 用于返回到前端的资源树中
	 */
	public static final String TYPE = "type";
	
	/**
	 * 父节点的编号，用于展示在资源树中
	 */
	public static final String PARENT_CODE = "parentCode";
	
	/**
	 * 节点的名称，用于展示在资源树中
	 */
	public static final String NAME = "name";
	
	/**
	 * 节点的编号，用于展示在资源树中
	 */
	public static final String CODE = "code";

	/**
	 * 对象的主键，不是编号
	 */
	public static final String ID = "id";

	/**
	 * 机构的仓库对象
	 */
	@Autowired
	private RTmAdpOrg rTmAdpOrg;

	/**
	 * 机构的岗位对象
	 */
	@Autowired
	private RTmAdpPosition rTmAdpPosition;

	/**
	 * 机构的用户对象
	 */
	@Autowired
	private RTmAdpUser rTmAdpUser;

	/**
	 * 查询机构的数据
	 * @param orgPath 机构的路径
	 * @param rootOrg 根机构
	 * @param currentOrg 当前的机构编号
	 * @param excludePosition 是否排除岗位信息，用于构造资源树的机构数据时使用该属性
	 * @return 返回查询的机构结果
	 */
	public Iterable<TmAdpOrg> findOrgs(String orgPath,String rootOrg,String currentOrg,boolean excludePosition){
		// Only status N rows are returned; excludePosition further keeps only rows whose orgType
		// is org.
		QTmAdpOrg qTmAdpOrg = QTmAdpOrg.tmAdpOrg;
		BooleanExpression be = qTmAdpOrg.status.eq(Status.N);
		if(excludePosition) be = be.and(qTmAdpOrg.orgType.eq(OrgType.org));
		// With no path pattern, every active organization across all roots is returned.
		if(orgPath == null) return this.rTmAdpOrg.findAll(be);
		// 这里只查询当前机构树下的所有机构
		if(currentOrg == null) currentOrg = rootOrg;
		// The pattern matches only descendants; for example "/A/B/%" matches a row with path
		// "/A/B/C/" but not B itself, whose path is "/A/". The OR branch adds the current
		// organization by code within rootOrg.
		return this.rTmAdpOrg.findAll(be.and(qTmAdpOrg.orgPath.like(orgPath).or(qTmAdpOrg.orgCode.eq(currentOrg).and(qTmAdpOrg.rootOrgCode.eq(rootOrg)))));
	}

	/**
	 * 转换机构的数据，用于前端展示
	 * @param its 数据的机构的集合列表
	 * @return 返回转换的数据
	 */
	private List<Map<String,String>> convertOrg(Iterable<TmAdpOrg> its){
		Iterator<TmAdpOrg> it = its.iterator();
		TmAdpOrg item;
		Map<String,String> map;
		List<Map<String,String>> orgList = new ArrayList<>();
		while(it.hasNext()){
			// Capacity 6 matches the six keys. TYPE holds the orgType enum name here, while
			// position and user nodes get the fixed TYPE_POSITION or TYPE_USER values.
			map = new HashMap<>(6);
			item = it.next();
			map.put(ID,String.valueOf(item.getId()));
			map.put(CODE,item.getOrgCode());
			map.put(NAME,item.getOrgName());
			map.put(PARENT_CODE,item.getParentOrgCode());
			map.put(TYPE,item.getOrgType().name());
			map.put(ORG_PATH,item.getOrgPath());
			orgList.add(map);
		}
		return orgList;		
	}

	/**
	 * 根据机构路径、机构编号、根机构编号查询所有的机构信息
	 * @param rootOrg
	 * @param currentOrg
	 * @return
	 */
	public List<Map<String,String>> findAllOrgData(String rootOrg, String currentOrg, int type){
		TmAdpOrg tmAdpOrg = null;
		String orgPath = null;
		// A null rootOrg or "root" leaves orgPath null, so every find call below returns all
		// active rows across every root.
		if(rootOrg != null && !rootOrg.equals("root")){
			if(currentOrg == null) currentOrg = rootOrg;
			tmAdpOrg = this.rTmAdpOrg.findByOrgCodeAndRootOrgCode(currentOrg, rootOrg);
			// Builds a prefix pattern for the subtree. For example, path "/A/" with currentOrg "B"
			// gives "/A/B/%".
			orgPath = tmAdpOrg.getOrgPath() + currentOrg + "/%";
		} 
		List<Map<String,String>> tmList = new ArrayList<Map<String,String>>();
		// Type 0 returns only org-type organizations; every other type includes all active
		// organizations. Type 1 adds positions, 2 adds users, 3 adds both, and any other value
		// adds nothing.
		if(type == 0){//机构
			tmList = this.convertOrg(this.findOrgs(orgPath, rootOrg, currentOrg, true));
		}else {
			tmList = this.convertOrg(this.findOrgs(orgPath, rootOrg, currentOrg, false));
		}
		if(type == 1){//岗位
			tmList.addAll(this.convertPosition(findPositions(orgPath, rootOrg, currentOrg)));
		}else if(type == 2){//用户
			tmList.addAll(this.convertUser(this.findUsers(orgPath, rootOrg, currentOrg)));
		}else if(type == 3){
			tmList.addAll(this.convertPosition(findPositions(orgPath, rootOrg, currentOrg)));
			tmList.addAll(this.convertUser(this.findUsers(orgPath, rootOrg, currentOrg)));
		}
		return tmList;
	}
	
	/**
	 * 查询机构下的岗位集合
	 * @param orgPath
	 * @param rootOrg
	 * @param currentOrg
	 * @return
	 */
	public Iterable<TmAdpPosition> findPositions(String orgPath,String rootOrg,String currentOrg){
		Iterable<TmAdpPosition> it = null;
		QTmAdpPosition qTmAdpPosition = QTmAdpPosition.tmAdpPosition;
		BooleanExpression be = qTmAdpPosition.status.eq(Status.N);
		// Without a pattern, every active position is returned.
		if(orgPath == null) {
			it = this.rTmAdpPosition.findAll(be);
		} else {
			// 这里只查询当前机构树下的所有岗位
			if(currentOrg == null) currentOrg = rootOrg;
			// A position matches when its path fits the subtree pattern or when it sits directly
			// under the current organization in rootOrg.
			it = this.rTmAdpPosition.findAll(be.and(qTmAdpPosition.orgPath.like(orgPath).or(qTmAdpPosition.parentOrgCode.eq(currentOrg).and(qTmAdpPosition.rootOrgCode.eq(rootOrg)))));			
		}
		return it;
	}

	/**
	 * 转换岗位的信息
	 * @param iterable 岗位集合
	 * @return 返回
	 */
	private List<Map<String,String>> convertPosition(Iterable<TmAdpPosition> iterable){
		List<Map<String,String>> positionList = new ArrayList<>();
		Iterator<TmAdpPosition> it = iterable.iterator();
		while(it.hasNext()){
			TmAdpPosition item = it.next();
			Map<String,String> map = new HashMap<>(6);
			map.put(ID,String.valueOf(item.getId()));
			map.put(CODE,item.getPositionCode());
			map.put(NAME,item.getPositionName());
			map.put(PARENT_CODE,item.getParentOrgCode());
			map.put(TYPE,TYPE_POSITION);
			map.put(ORG_PATH,item.getOrgPath());
			positionList.add(map);
		}
		return positionList;
	}

	/**
	 * 转换用户的信息
	 * @param iterable
	 * @return
	 */
	private List<Map<String,String>> convertUser(Iterable<TmAdpUser> iterable){
		List<Map<String,String>> userList = new ArrayList<>();
		Iterator<TmAdpUser> it = iterable.iterator();
		while(it.hasNext()){
			TmAdpUser item = it.next();
			Map<String,String> map = new HashMap<String,String>(6);
			map.put(ID,String.valueOf(item.getId()));
			map.put(CODE,item.getUserId());
			map.put(NAME,item.getUserName());
			map.put(PARENT_CODE,item.getParentOrgCode());
			map.put(TYPE,TYPE_USER);
			map.put(ORG_PATH,item.getOrgPath());
			userList.add(map);
		}
		return userList;
	}

	/**
	 * 查询用户
	 * @param orgPath
	 * @param rootOrg
	 * @param currentOrg
	 * @return
	 */
	public Iterable<TmAdpUser> findUsers(String orgPath, String rootOrg, String currentOrg){
		Iterable<TmAdpUser> it = null;
		QTmAdpUser qTmAdpUser = QTmAdpUser.tmAdpUser;
		BooleanExpression be = qTmAdpUser.status.eq(Status.N);
		// Without a pattern, every active user is returned.
		if(orgPath == null) {
			it = this.rTmAdpUser.findAll(be);
		}else{
			// 这里只查询当前机构树下的所有用户
			if(currentOrg == null) currentOrg = rootOrg;
			// Same subtree rule as for positions: the path fits the pattern, or the user's
			// parentOrgCode is the current organization in rootOrg.
			it = this.rTmAdpUser.findAll(be.and(qTmAdpUser.orgPath.like(orgPath).or(qTmAdpUser.parentOrgCode.eq(currentOrg).and(qTmAdpUser.rootOrgCode.eq(rootOrg)))));			
		}
		return it;
	}
}

/*
 * Serves a role-assignment window as a Spring MVC controller with five POST endpoints. It lists
 * the current org's roles that are active on the business date. It lists the users holding a
 * chosen role under an org path, with each user's org path shown as names. It adds and removes
 * user-role links and builds org tree nodes one level at a time. Role data arrives as a JSON
 * string under the key "roleItem"; it is parsed with ConvertJsonToMapUtils, and only the first
 * element's roleCode is used. The current org comes from KC.threadLocal and the login user from
 * SecurityFacility, and failures are logged and rethrown as FlatException.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.common.KC;
import cn.valbetor.web.adp.org.utils.ConvertJsonToMapUtils;
import cn.valbetor.web.common.def.enums.OrgType;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.core.security.SecurityFacility;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpRole;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpUserRole;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpOrg;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpRole;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpUser;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpUserRole;
import cn.valbetor.web.infrastructure.shared.model.TmAdpOrg;
import cn.valbetor.web.infrastructure.shared.model.TmAdpRole;
import cn.valbetor.web.infrastructure.shared.model.TmAdpUserRole;
import cn.valbetor.web.service.OrganizationService;
import cn.valbetor.web.service.model.LoginUser;

import com.querydsl.core.Tuple;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.jpa.impl.JPAQuery;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.servlet.http.HttpServletRequest;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.context.support.XmlWebApplicationContext;

@Controller
@RequestMapping("/usersRoleWindowServlet")
public class UsersRoleWindowServlet {

	Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private RTmAdpRole rTmAdpRole;

	@Autowired
	private RTmAdpUserRole rTmAdpUserRole;

	@PersistenceContext(unitName = "default")
	private EntityManager em;

    @Autowired
    private OrganizationService organizationService;

    /**
     * Used only to look up the business-date source by bean name, so this class needs no
     * compile-time type for that service.
     */
    @Autowired
    private XmlWebApplicationContext context;

	/**
	 * 加载所有角色
	 * 
	 * @param roleName
	 * @param roleNameCn
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "/getRoleList", method = RequestMethod.POST)
	public List<TmAdpRole> getRoleList(@RequestBody String roleName,
			@RequestBody String roleNameCn) throws FlatException {

		try {

			List<TmAdpRole> list = new ArrayList<TmAdpRole>();

			QTmAdpRole qTmAdpRole = QTmAdpRole.tmAdpRole;
			//获得当前业务日期。
            Date date = new Date();
            // Reads the business date by reflection as getSystemStatus().getBusinessDate() on the
            // "globalManagementServiceImpl" bean. Any failure (missing bean or method, null
            // status, invocation error) is logged at debug level, and the date stays the server's
            // current time.
            try {
                Object globalManagementService = context.getBean("globalManagementServiceImpl");
                    if (globalManagementService != null) {
                        Method method = globalManagementService.getClass().getMethod("getSystemStatus");
                        Object systemStatus = method.invoke(globalManagementService);
                        method = systemStatus.getClass().getMethod("getBusinessDate");
                        date = (Date) method.invoke(systemStatus);
                    }
                    } catch (Exception e) {
                    logger.debug(e.getMessage(), e);
                }
			// Every role filter starts from the current org, so roles of other orgs are never
			// returned.
			BooleanExpression exp = qTmAdpRole.org.eq(KC.threadLocal.getCurrentOrg());
			if (roleName != null) {
				exp = exp.and(qTmAdpRole.roleName.like("%" + roleName + "%"));
			}
			if (roleNameCn != null) {
				// The Chinese name is URL-decoded as UTF-8 before matching; a decoding failure
				// reaches the outer catch and becomes a FlatException.
				String nameCn = URLDecoder.decode(roleNameCn, "UTF-8");
				exp = exp
						.and(qTmAdpRole.roleNameCn.like("%" + nameCn + "%"));
			}
			//只显示当前业务日期 在生效日和失效日范围内的角色对象.
            BooleanExpression exp1 = qTmAdpRole.effectiveDate.isNull()
                    .and(qTmAdpRole.expDate.isNotNull().and(qTmAdpRole.expDate.goe(date)));
            // Together with exp1 and the two lines below, this accepts a role when effectiveDate
            // is null or not after the business date and expDate is null or not before it. Both
            // bounds are inclusive: with business day 10, a role effective day 5 and expiring day
            // 10 passes through exp4.
            BooleanExpression exp2 = qTmAdpRole.effectiveDate.isNull().and(qTmAdpRole.expDate.isNull());
            BooleanExpression exp3 = qTmAdpRole.effectiveDate.isNotNull().and(qTmAdpRole.effectiveDate.loe(date))
                    .and(qTmAdpRole.expDate.isNull());
            BooleanExpression exp4 = qTmAdpRole.effectiveDate.isNotNull().and(qTmAdpRole.effectiveDate.loe(date))
                    .and(qTmAdpRole.expDate.isNotNull().and(qTmAdpRole.expDate.goe(date)));
			// The four date cases are ORed with each other and then ANDed onto the org and name
			// filters.
			exp = exp.and(exp1.or(exp2).or(exp3).or(exp4));

			// 模糊查询
			if (roleName != null) {
				exp = exp.and(qTmAdpRole.roleName.like("%" + roleName + "%"));
			}
			if (roleNameCn != null) {
				String nameCn = URLDecoder.decode(roleNameCn, "UTF-8");
				exp = exp
						.and(qTmAdpRole.roleNameCn.like("%" + nameCn + "%"));
			}

			// The role repository evaluates the predicate, and the matching rows are copied into a
			// List for the JSON response.
			Iterable<TmAdpRole> iterable = rTmAdpRole.findAll(exp);
			for (TmAdpRole tmAdpRole : iterable) {
				list.add(tmAdpRole);
			}

			return list;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取所有角色失败", e);
		}
	}
	
	/**
	 *  获取该角色关联的用户，根据机构Id或机构名称模糊查询
	 * @param parentOrgCode
	 * @param userName
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "/getRelatedUsers", method = RequestMethod.POST)
	public List<Map<String,String>> getRelatedUsers(@RequestBody Map<String,String> roleItem,
			@RequestBody String parentOrgCode,@RequestBody String userName)throws FlatException {
		
		try{
			//转换角色信息
			List<Map<String, Object>>  maps = ConvertJsonToMapUtils.convertJsonToMaps(roleItem.get("roleItem"));    
			
			List<Map<String, String>> rtnList = new ArrayList<Map<String, String>>();
			
			List<Tuple> list  = new ArrayList<Tuple>();
			
			// The login user's "parentOrg" property is the default org scope; a non-null
			// parentOrgCode from the request replaces it.
			LoginUser user = SecurityFacility.getCurrentUser();
			String parentOrg = user.getProperties().get("parentOrg");
			
			JPAQuery query = new JPAQuery(em);
			
			QTmAdpUser qTmAdpUser = QTmAdpUser.tmAdpUser;
			
			QTmAdpUserRole qTmAdpUserRole  = QTmAdpUserRole.tmAdpUserRole;
			
			QTmAdpOrg qTmAdpOrg = QTmAdpOrg.tmAdpOrg;
			
			// The three entities are listed as separate roots, and the where clause below joins
			// them.
			query.from(qTmAdpUser,qTmAdpUserRole,qTmAdpOrg);
			
			//如果当前页面的机构不为空，根据机构id查询，否则根据默认机构查询
			if(parentOrgCode != null)
				parentOrg = parentOrgCode;
			
			// The "%/X/%" pattern matches X only as a whole path segment: for X = A, "/root/A/B/"
			// matches but "/root/AB/" does not. An empty parsed role list makes get(0) throw,
			// which surfaces as FlatException.
			BooleanExpression exp = qTmAdpUser.orgPath.like("%/" + parentOrg + "/%")
			.and(qTmAdpUserRole.userId.eq(qTmAdpUser.userId))
			.and(qTmAdpUserRole.roleCode.eq(maps.get(0).get("roleCode").toString()))
			.and(qTmAdpUser.parentOrgCode.eq(qTmAdpOrg.orgCode));
			
			//根据用户名称模糊查询
			 if(userName != null)
					exp = exp.and(qTmAdpUser.userName.like("%" + userName + "%"));
			
			query.where(exp);
			
			// Only id, name and org path are selected, so each row is a Tuple read back by the
			// same path expressions.
			query.select(qTmAdpUser.userId,qTmAdpUser.userName,qTmAdpUser.orgPath);
			
			list.addAll(query.fetch());
			
			for (Tuple row : list) {
				
				Map<String, String> map = new LinkedHashMap<String, String>();
				
				map.put("userId", row.get(qTmAdpUser.userId));
				map.put("userName",row.get(qTmAdpUser.userName));
				// The raw org path is replaced by readable org names built by translateOrgPath.
				map.put("parentOrgCode",translateOrgPath(row.get(qTmAdpUser.orgPath)));
				
				rtnList.add(map);
			}
			
			return rtnList;
		}catch(Exception e){
			logger.error(e.getMessage(), e);
			throw new FlatException("获取关联人员失败", e);
		}
	}
	
	/**
	 * 翻译机构路径
	 * @param orgPath
	 * @return
	 */
	private String translateOrgPath(String orgPath) {
		
		String paths = new String();
		
		// Splitting "/root/A/" gives "", "root", "A"; the empty leading code has no org and adds
		// nothing to the result.
		String[] orgCodes  = orgPath.split("/");
		
		// All codes are resolved in a single lookup, limited to the current root org.
		Iterable<TmAdpOrg> iterable = 
				organizationService.findAllTmAdpOrgByOrgCodesAndRootOrg(orgCodes,KC.threadLocal.getCurrentOrg());
		
		Map<String, String> map = new LinkedHashMap<String, String>();
		
		for (TmAdpOrg tmAdpOrg : iterable) {
			
			map.put(tmAdpOrg.getOrgCode(),tmAdpOrg.getOrgName());
		}
		
		for(String orgCode:orgCodes){
			
			// The ternary binds before +=, so a code with no org adds nothing and a found code
			// adds its name plus "/". For example, names Root and Branch build "Root/Branch/".
			paths += map.get(orgCode) == null ? "" : map.get(orgCode) + "/";
		}
		
		// Drops the trailing slash, so the example becomes "Root/Branch"; if no code resolved, the
		// empty string is returned.
		return paths.isEmpty() ? paths : paths.substring(0, paths.length()-1);
	}
	
	/**
	 * 保存所选人员的用户角色信息
	 * @param userIds
	 * @param roleItem
	 */
	@ResponseBody
	@RequestMapping(value = "/saveUserRole", method = RequestMethod.POST)
	public void saveUserRole(@RequestBody List<String> userIds, @RequestBody Map<String,String> roleItem) throws FlatException{
		
		try{
			
			List<TmAdpUserRole> tmAdpUserRoleList = new ArrayList<TmAdpUserRole>();
			
			// Builds one new link per user id, each tied to the current org and the roleCode of
			// the first parsed role item.
			for(String userId:userIds){
				
				TmAdpUserRole tmAdpUserRole = new TmAdpUserRole();	
				
				tmAdpUserRole.setRoleCode(ConvertJsonToMapUtils.convertJsonToMaps(roleItem.get("roleItem")).get(0).get("roleCode").toString());
				
				tmAdpUserRole.setOrg(KC.threadLocal.getCurrentOrg());
				
				tmAdpUserRole.setUserId(userId);
				
				tmAdpUserRoleList.add(tmAdpUserRole);
			}
			
			// An empty userIds list leads to no repository call.
			if(tmAdpUserRoleList.size() != 0){
				
			rTmAdpUserRole.save(tmAdpUserRoleList);
			
			}
		}catch(Exception e){
			logger.error(e.getMessage(), e);
			throw new FlatException("保存用户角色信息失败",e);
		}
	}
	
	
	
	/**
     * 删除人员角色关联
     * @param userIds
     * @param roleCodeItem
     */
	@ResponseBody
	@RequestMapping(value = "/deleteUserRole", method = RequestMethod.POST)
	public void deleteUserRole(@RequestBody Map<String,String> userIds,@RequestBody Map<String,String> roleCodeItem) {
		try {

			QTmAdpUserRole qTmAdpUserRole = QTmAdpUserRole.tmAdpUserRole;

			// The role code is read from the first parsed element of "roleItem", the same way as
			// in the save endpoint.
			String roleCode = ConvertJsonToMapUtils
					.convertJsonToMaps(roleCodeItem.get("roleItem"))
					.get(0).get("roleCode").toString();

			// User ids arrive as a JSON array string under "jsonUsers", and each element must have
			// a "userId" entry.
			List<Map<String, Object>> maps = ConvertJsonToMapUtils
					.convertJsonToMaps(userIds.get("jsonUsers"));
			
			List<TmAdpUserRole> list = new ArrayList<TmAdpUserRole>();

		    for(Map<String, Object> map:maps){
		    	
		    	// The link is looked up by user, role and current org, so links belonging to other
		    	// orgs are never deleted.
		    	TmAdpUserRole userRole = rTmAdpUserRole.findOne(qTmAdpUserRole.userId
		    			.eq(map.get("userId").toString()).and(qTmAdpUserRole.roleCode
		    			.eq(roleCode).and(qTmAdpUserRole.org.eq(KC.threadLocal.getCurrentOrg()))));
		    	
		    	// Users without such a link are skipped, which makes deleting a missing link a
		    	// no-op.
		    	if(userRole != null)
		    		list.add(userRole);
		    }
		    rTmAdpUserRole.delete(list);

		} catch (JSONException e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("删除人员角色关联失败");
		}

	}
    
    /** 
     * 异步加载机构，参数默认为当前登录人员的parentOrg
     */
    @ResponseBody
    @RequestMapping(value="/getOrgListAsync", method=RequestMethod.POST)
	public List<Map<String, String>> getOrgListAsync()throws FlatException {
    	// The method declares no parameters, so the current request is fetched from
    	// RequestContextHolder to read its raw body.
    	HttpServletRequest request =
		            ((ServletRequestAttributes)RequestContextHolder.getRequestAttributes()).getRequest();
		try {
			    Map<String, String> map = new HashMap<String, String>();
              	// Reads the whole body in 1024-character chunks until read returns -1.
              	BufferedReader reader = request.getReader();
				StringBuilder sb = new StringBuilder();
				char[] buff = new char[1024];
				int len;
				while ((len = reader.read(buff)) != -1) {
					sb.append(buff, 0, len);
				}
				String paramsStr = sb.toString();
				if(paramsStr != null && paramsStr.trim().length() > 0){
					// The full body is URL-decoded first and then split on "&" and "=". A pair
					// without a value is dropped, and for "a=b=c" only "b" is stored under "a".
					paramsStr = URLDecoder.decode(paramsStr, "utf-8");
					String[] params = paramsStr.split("&");
					for(String param : params) {
						String[] values = param.split("=");
						if(values.length> 1)
							map.put(values[0].toString(), values[1].toString());
						
					}
				}
				
		    	Iterable<TmAdpOrg> tmadpOrgs = null;
		    	
		    	List<TmAdpOrg> orgList = new ArrayList<TmAdpOrg>();
		    	
		    	//传入机构代码时加载其下级机构，否则加载当前登录人员parentOrg的下级机构
		        if(map.get("orgCode") != null && map.get("orgCode").trim().length() > 0){	        	
		        	// A non-blank orgCode loads that org's direct children; otherwise the children
		        	// of the login user's parentOrg are loaded.
		        	tmadpOrgs = organizationService.findAllTmAdpOrgByParentOrg(map.get("orgCode"));
		        }else{
		        	LoginUser user = SecurityFacility.getCurrentUser();			
					tmadpOrgs = organizationService.findAllTmAdpOrgByParentOrg(user.getProperties().get("parentOrg"));
		        }
		    	
		    	for(TmAdpOrg tmAdpOrg :  tmadpOrgs) {
		    		orgList.add(tmAdpOrg);
		    	}

		    	return convertToJson(orgList);
		} catch (UnsupportedEncodingException e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取机构人员数据异常", e);
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取机构人员数据异常", e);
		}
}
    /**
     * 生成机构的树形节点
     * @param orgList
     * @return
     */
	private List<Map<String, String>> convertToJson(List<TmAdpOrg> orgList) {		
		// Each org becomes one flat tree node, and the client links nodes through id and pid.
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();		
		for( int i = 0;i<orgList.size();i++){		
			TmAdpOrg tmAdpOrg = orgList.get(i);
			
			Map<String, String>  data = new LinkedHashMap<String, String>();
			
			// Null entries are skipped, so the output can be shorter than the input list.
			if(tmAdpOrg != null ){
				
				// The id is the org's path plus its own code and a slash, so an org B on path
				// "/root/A/" gets id "/root/A/B/". Every child of B has that value as its orgPath
				// and therefore as its pid.
				data.put("id",   tmAdpOrg.getOrgPath() + tmAdpOrg.getOrgCode() +"/");
				data.put("pid",  tmAdpOrg.getOrgPath());
				data.put("name", tmAdpOrg.getOrgName());
				data.put("orgCode",tmAdpOrg.getOrgCode());
				data.put("type", tmAdpOrg.getOrgKind());				
				// Runs one child query per org to decide whether the node can be expanded.
				data.put("isParent", isParent(tmAdpOrg)+"");				
				data.put("code", tmAdpOrg.getOrgCode());
				data.put("rootOrgCode", tmAdpOrg.getRootOrgCode());
				data.put("orgType", tmAdpOrg.getOrgType().name());
				
				// The org with code "root" always gets the root icon; any other org gets the org
				// icon when its type is OrgType.org and the department icon otherwise.
				if("root".equals(tmAdpOrg.getOrgCode())){
					data.put("icon", "icons/root.gif");
				}else{		
					if(OrgType.org == tmAdpOrg.getOrgType()){
						data.put("icon", "icons/org.gif");
					}else{
						data.put("icon", "icons/department.gif");
					}				
				}				
				
				list.add(data);
				
			}
		}
		return list;
	}
    
	/**
	 * 判断是父节点还是叶节点
	 * @param tmAdpOrg
	 * @return
	 */
	private boolean isParent(TmAdpOrg tmAdpOrg){
		
    	List<TmAdpOrg> orgList = new ArrayList<TmAdpOrg>();
    	
    	// Loads the org's direct children only to count them; their data is not used.
    	Iterable<TmAdpOrg> iterable = organizationService.findAllTmAdpOrgByParentOrg(tmAdpOrg.getOrgCode());
    	   
    	for(TmAdpOrg tmAdpOrg2 :iterable){
    		orgList.add(tmAdpOrg2);
    	}
        // Returns true when at least one child exists; orgList is always non-null here, so only
        // the size decides.
        if(orgList != null && orgList .size() > 0){
			return true;
		}else{
			return false;
		}
    }
    

}

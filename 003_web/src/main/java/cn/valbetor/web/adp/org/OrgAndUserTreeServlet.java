/*
 * Spring controller whose getOrgList endpoint returns a flat list of org and user nodes for a
 * tree. It picks a parent org from the request or the current user's parentOrg property and loads
 * the orgs under it. It then collects the ids of users who already hold the role named in
 * roleItem. With no userName, it returns those orgs plus every other user under the parent org.
 * With a userName, it returns the matching users and the orgs whose codes appear in their paths.
 * Nodes are linked because an org's id and a user's pid are both built from orgPath.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.web.adp.org.utils.ConvertJsonToMapUtils;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.core.security.SecurityFacility;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpUser;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpUserRole;
import cn.valbetor.web.infrastructure.shared.model.TmAdpOrg;
import cn.valbetor.web.infrastructure.shared.model.TmAdpUser;
import cn.valbetor.web.service.OrganizationService;
import cn.valbetor.web.service.model.LoginUser;

import com.querydsl.core.Tuple;
import com.querydsl.core.types.EntityPath;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.jpa.impl.JPAQuery;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/orgAndUserTreeServlet")
public class OrgAndUserTreeServlet {

	Logger logger = LoggerFactory.getLogger(getClass());
	@Autowired
	private OrganizationService organizationService;

	/**
	 * JPA entity manager for the "default" unit, used to build the role-membership query directly.
	 */
	@PersistenceContext(unitName = "default")
	private EntityManager em;

	@SuppressWarnings("deprecation")
	@ResponseBody
	@RequestMapping(value = "/getOrgList", method = RequestMethod.POST)
	public List<Map<String, String>> getOrgList( @RequestBody Map<String, String> roleItem,@RequestBody String parentOrgCode,
			@RequestBody String userName) throws FlatException {
		try {
			LoginUser user = SecurityFacility.getCurrentUser();
			// Defaults to the current user's parentOrg property; a non-null parentOrgCode replaces
			// it.
			String parentOrg = user.getProperties().get("parentOrg");
			if(parentOrgCode !=null){
				parentOrg = parentOrgCode;
			}
			List<TmAdpOrg> adpOrgs = organizationService.getOrgList(parentOrg);
			// The "roleItem" entry holds JSON; only the roleCode of the first parsed entry is used
			// below.
			List<Map<String,Object>> maps = ConvertJsonToMapUtils.convertJsonToMaps(roleItem.get("roleItem"));
			List<String> strs = new ArrayList<String>();
			QTmAdpUser qTmAdpUser = QTmAdpUser.tmAdpUser;
			QTmAdpUserRole qTmAdpUserRole = QTmAdpUserRole.tmAdpUserRole;
			JPAQuery query = new JPAQuery(em);
			List<Tuple> list = new ArrayList<Tuple>();
			query.from(new EntityPath[]{qTmAdpUser,qTmAdpUserRole});
			// This filter uses the current user's parentOrg property, not the possibly overridden
			// parentOrg, and joins user to user-role on userId.
			query.where(qTmAdpUser.orgPath.like("%/"+user.getProperties().get("parentOrg")+"/%")
					.and(qTmAdpUserRole.userId.eq(qTmAdpUser.userId))
					.and(qTmAdpUserRole.roleCode.eq(maps.get(0).get("roleCode").toString())));
			query.select(new Expression[]{qTmAdpUser.userId,qTmAdpUser.userName});
			list.addAll(query.fetch());
			for (Tuple row : list) {
				strs.add(row.get(qTmAdpUser.userId).toString());	
			}
			if(userName != null){
				return getOrgAndUserByUserName(userName,parentOrg,adpOrgs,strs);
			}
			BooleanExpression exp = qTmAdpUser.orgPath.like("%/"+parentOrg+"/%");
			// The notIn exclusion is added only when at least one user already holds the role.
			if(!(strs.size()==0)){
				exp= exp.and(qTmAdpUser.userId.notIn(strs));
			}
			List<TmAdpUser> users = organizationService
				.findAllTmAdpUsersByBooleanExpression(exp);
			return convertToJson(adpOrgs, users);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/***
	 * 将所有的组织机构与用户转换成Json格式数据
	 * 
	 * @param orgList
	 *            所有的组织机构
	 * @param userList
	 *            所有的用户信息
	 * @return
	 */
	private List<Map<String, String>> convertToJson(List<TmAdpOrg> orgList,
			Iterable<TmAdpUser> userList) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		// Null entries are skipped; getOrgAndUserByUserName can pass nulls for path segments that
		// match no org code.
		for (int i = 0; i < orgList.size(); i++) {
			TmAdpOrg tmAdpOrg = orgList.get(i);
			Map<String, String> data = null;
			if (tmAdpOrg == null) {
				continue;
			}
			data = new LinkedHashMap<String, String>();
			// Example: orgPath "/A/" with code "B" gives id "/A/B/", which equals the pid of a
			// user whose orgPath is "/A/B/".
			data.put("id", tmAdpOrg.getOrgPath() + tmAdpOrg.getOrgCode() + "/");
			data.put("pid", tmAdpOrg.getOrgPath());
			data.put("name", tmAdpOrg.getOrgName());
			data.put("orgCode", tmAdpOrg.getOrgCode());
			data.put("type", "org");
			data.put("code", tmAdpOrg.getOrgCode());
			list.add(data);
		}
		// 处理用户维护，将用户统一放在机构下面
		if (userList == null) {
			return list;
		}
		Map<String, String> data = null;
		for (TmAdpUser tmAdpUser : userList) {
			if (tmAdpUser == null) {
				continue;
			}
			data = new LinkedHashMap<String, String>();
			// Appending "" turns the userId into a string.
			data.put("id", tmAdpUser.getUserId() + "");
			data.put("pid", tmAdpUser.getOrgPath());
			data.put("name", tmAdpUser.getUserName());
			data.put("orgCode", "");
			data.put("type", "user");
			data.put("code", tmAdpUser.getUserId());
			list.add(data);
		}
		return list;
	}
	private List<Map<String, String>> getOrgAndUserByUserName(String userName,
			String parentOrg, List<TmAdpOrg> tmAdpOrgs,List<String> relatedUserId) throws UnsupportedEncodingException {
		QTmAdpUser qTmAdpUser = QTmAdpUser.tmAdpUser;
		List<TmAdpOrg> rtnOrgs = new ArrayList<TmAdpOrg>();
		
		// The search term arrives URL-encoded and is decoded as UTF-8 before the substring match.
		String userNameStr = URLDecoder.decode(userName, "UTF-8");
		BooleanExpression exp = qTmAdpUser.userName.like("%"+userNameStr+"%")
				.and(qTmAdpUser.orgPath.like("%/"+parentOrg+"/%"));
		// Users who already hold the role are left out of the name search.
		if(relatedUserId != null){
			exp = exp.and(qTmAdpUser.userId.notIn(relatedUserId));
		}
		List<TmAdpUser> users = organizationService
				.findAllTmAdpUsersByBooleanExpression(exp);
		Map<String,TmAdpOrg> map = convertOrgsToMap(tmAdpOrgs);
		// Example: orgPath "/A/B/" splits into "", "A" and "B", so the set gets all three; the ""
		// lookup finds no org and adds null.
		Set<String> orgCodes = getOrgCodes(users);
		for (String string : orgCodes) {
			rtnOrgs.add(map.get(string));
		}
		
		return convertToJson(rtnOrgs, users);
	}
	
	private Set<String> getOrgCodes(Iterable<TmAdpUser> users){
		Set<String> set = new HashSet<String>();
		for (TmAdpUser tmAdpUser : users) {
			String[] paths = tmAdpUser.getOrgPath().split("/");
			for (String string : paths) {
				set.add(string);
			}
		}
		return set;
	}
	
	/**
	 * Keys are org codes; a later org with the same code replaces an earlier one.
	 */
	private Map<String,TmAdpOrg> convertOrgsToMap(List<TmAdpOrg> adpOrgs){
		Map<String,TmAdpOrg> map = new LinkedHashMap<String,TmAdpOrg>();
		for (TmAdpOrg tmAdpOrg : adpOrgs) {
			map.put(tmAdpOrg.getOrgCode(), tmAdpOrg);
		}
		
		return map;
	}
}

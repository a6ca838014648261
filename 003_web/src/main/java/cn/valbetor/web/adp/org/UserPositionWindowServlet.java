/*
 * Serves three POST endpoints over organizations, positions and user position memberships, all
 * scoped by KC.threadLocal.getCurrentOrg() and all going through OrganizationService. getNodes
 * returns a flat tree of organizations and positions. getPositions returns, for one user, the ids
 * of their positions and of every ancestor organization, built the same way so they match getNodes
 * node ids. addUserPositon replaces a user's position memberships with a submitted list.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.common.KC;
import cn.valbetor.web.common.def.enums.Status;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.infrastructure.shared.model.TmAdpOrg;
import cn.valbetor.web.infrastructure.shared.model.TmAdpPosition;
import cn.valbetor.web.infrastructure.shared.model.TmAdpPositionMember;
import cn.valbetor.web.infrastructure.shared.model.TmAdpUser;
import cn.valbetor.web.service.OrganizationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.support.XmlWebApplicationContext;

@Transactional
@Controller
@RequestMapping("/userPositionWindowServlet")
public class UserPositionWindowServlet {
	
	Logger logger = LoggerFactory.getLogger(getClass());
	
	@Autowired
	OrganizationService organizationService;
	
	@PersistenceContext(unitName = "default")
	private EntityManager em;
	
	@Autowired
	private XmlWebApplicationContext context;
	
	/**
	 * Collects every org under the current root except the one coded root, and only positions
	 * whose status is Status.N, then hands both to convertToJson; any failure is logged and
	 * rethrown as FlatException with a fixed message.
	 */
	@RequestMapping(value = "/getNodes", method = RequestMethod.POST)
	@ResponseBody
	public List<Map<String, String>> getNodes() throws FlatException {
		try {
		List<TmAdpOrg> orgList = new ArrayList<TmAdpOrg>();
		List<TmAdpPosition> positionList = new ArrayList<TmAdpPosition>();
		List<TmAdpOrg> tmadpOrgs = organizationService
				.findAllTmAdpOrgByRootorg(KC.threadLocal.getCurrentOrg());
		for (TmAdpOrg tmAdpOrg : tmadpOrgs) {
			// The comparison is exact and case-sensitive.
			if (!"root".equals(tmAdpOrg.getOrgCode()))
				orgList.add(tmAdpOrg);
		}
		Iterable<TmAdpPosition> positions = organizationService.findAllTmAdpPositionByRootorg(KC.threadLocal.getCurrentOrg());
		for (TmAdpPosition tmAdpPosition : positions) {
			if (tmAdpPosition.getStatus() == Status.N) {
				positionList.add(tmAdpPosition);
			}
		}
		List<Map<String, String>> newList = convertToJson(orgList,
				positionList);
		return newList;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取机构岗位失败", e);
		}
	}

	/**
	 * Builds tree nodes: organizations that have child organizations or
	 * positions, followed by the positions themselves.
	 */
	private List<Map<String, String>> convertToJson(List<TmAdpOrg> orgList,
			List<TmAdpPosition> positionList) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (int i = 0; i < orgList.size(); i++) {
			TmAdpOrg tmAdpOrg = orgList.get(i);
			Map<String, String> data = new LinkedHashMap<String, String>();
			// For example, orgPath /root/A/ and code B give id /root/A/B/ and pid /root/A/, which
			// is the id the parent org A gets, so the flat list links into a tree when paths
			// follow that form.
			data.put("id", tmAdpOrg.getOrgPath() + tmAdpOrg.getOrgCode() + "/");
			data.put("pid", tmAdpOrg.getOrgPath());
			data.put("name", tmAdpOrg.getOrgName());
			data.put("orgCode", tmAdpOrg.getOrgCode());
			data.put("type", tmAdpOrg.getOrgKind());
			data.put("code", tmAdpOrg.getOrgCode());
			// Orgs with no child org and no position are dropped; this costs two service calls per
			// org through isParent.
			if(isParent(tmAdpOrg)){
				list.add(data);
			}
		}
		for (int i = 0; i < positionList.size(); i++) {
			TmAdpPosition tmAdpPosition = positionList.get(i);
			Map<String, String> data = new LinkedHashMap<String, String>();
			// Positions use their numeric id, and their pid is their orgPath, which matches the id
			// of the org they sit in; the empty orgCode and the type position set them apart from
			// org nodes.
			data.put("id", tmAdpPosition.getId() + "");
			data.put("pid", tmAdpPosition.getOrgPath());
			data.put("name", tmAdpPosition.getPositionName());
			data.put("orgCode", "");
			data.put("type", "position");
			data.put("code", tmAdpPosition.getPositionCode());
			list.add(data);
		}
		return list;
	}
	
	/**
	 * Returns true when the org has at least one child org or at least one position, both looked
	 * up by its code within the current root org; both queries always run before either list is
	 * checked.
	 */
	public boolean isParent(TmAdpOrg tmAdpOrg){
		List<TmAdpOrg> orgList = new ArrayList<TmAdpOrg>();
		List<TmAdpPosition> positionList = new ArrayList<TmAdpPosition>();
		Iterable<TmAdpOrg> iterable = organizationService.findAllTmAdpOrgByParentorgAndRootorg(tmAdpOrg.getOrgCode(), KC.threadLocal.getCurrentOrg());
		for (TmAdpOrg tmAdpOrg2 : iterable) {
			orgList.add(tmAdpOrg2);
		}
		Iterable<TmAdpPosition> iterable2=organizationService.findTmAdpPositionByParentCodeAndRootCode(tmAdpOrg.getOrgCode(),KC.threadLocal.getCurrentOrg());
		for (TmAdpPosition adpPosition : iterable2) {
			positionList.add(adpPosition);
		}
		if(orgList!=null&&orgList.size()>0){
			return true;
		}else if(positionList!=null&&positionList.size()>0){
			return true;
		}
		return false;
	}
	
	/**
	 * Returns Fail, before anything is deleted, if any code from findAllReplacePositionByOlduserId
	 * is missing from the submitted codes; otherwise it deletes all of the user's memberships and
	 * saves one per submitted entry, returning Succ.
	 */
	@RequestMapping(value = "/addUserPositon", method = RequestMethod.POST)
	@ResponseBody
	public String addUserPositon(@RequestBody List<Map<String, String>> listData,@RequestBody String userId)
			throws FlatException {
		try {
			String result = "Succ";
			TmAdpUser tmAdpUser = organizationService.findTmAdpUserByUserIdAndOrg(userId, KC.threadLocal.getCurrentOrg());
			List<String> positionList = organizationService.findAllReplacePositionByOlduserId(userId);
			// Only the code key of each entry is used, and the map serves as a set of selected
			// codes; an empty selection fails whenever that lookup returns any code.
			Map<String,String> pMap = new HashMap<String, String>();
			for (int i = 0; i < listData.size(); i++) {
				pMap.put(listData.get(i).get("code"), listData.get(i).get("code"));
			}
			// fail if a position the user hands over as replacement is no longer selected
			for (int i = 0; i < positionList.size(); i++) {
				if(pMap.get(positionList.get(i)) == null){
					result = "Fail";
					return result;
				}
			}
			// The delete runs even when no user record was found, in which case nothing is saved
			// and Succ is still returned.
			organizationService.deleteTmAdpPositionMemberByUserId(userId, KC.threadLocal.getCurrentOrg());
			if(tmAdpUser != null){
				for (int i = 0; i < listData.size(); i++) {
					TmAdpPositionMember tpm = new TmAdpPositionMember();
					tpm.setPositionCode(listData.get(i).get("code"));
					tpm.setMemberId(userId);
					// The root org code comes from the user record, not from the thread-local
					// value.
					tpm.setRootOrgCode(tmAdpUser.getRootOrgCode());
					organizationService.saveTmPositionMember(tpm);
				}
			}
			return result;
		} catch (Exception e) {
			throw new FlatException(e.getMessage(),e);
		}
	}
	
	/**
	 * Returns id-only maps: one per assigned position that still exists, then one per distinct
	 * ancestor org of those positions, with org ids built as in convertToJson.
	 */
	@ResponseBody
	@RequestMapping(value = "/getPositions", method = RequestMethod.POST)
	public List<Map<String, String>> getPositions(@RequestBody String userId)
			throws FlatException {
		try {
			List<Map<String, String>> list = new ArrayList<Map<String, String>>();
			List<String> pList = organizationService.findPositonCodesTmAdpPositionMemberByUserIdAndRootOrg(userId, KC.threadLocal.getCurrentOrg());
			HashSet<String> set = new HashSet<String>();
			for (int i = 0; i < pList.size(); i++) {
				TmAdpPosition tmAdpPosition = organizationService.findTmAdpPositionByPositionCodeAndOrg(pList.get(i), KC.threadLocal.getCurrentOrg());
				if(tmAdpPosition != null){
					Map<String, String> data = new LinkedHashMap<String, String>();
					data.put("id",tmAdpPosition.getId()+"");
					list.add(data);
					// collect all organizations on the position's path
					String[] orgs = tmAdpPosition.getOrgPath().split("/");
					for (String org : orgs) {
						set.add(org);
					}
				}
			}
			// HashSet order is unspecified, so the org entries come back in no fixed order.
			Iterator<String> it = set.iterator();
			while (it.hasNext()) {
				String orgcode = it.next();
				if(StringUtils.isNotBlank(orgcode)&&!"root".equals(orgcode)){
					TmAdpOrg tmAdpOrg = organizationService.findTmAdpOrgByOrgCodeAndRootOrg(orgcode, KC.threadLocal.getCurrentOrg());
					Map<String, String> data = new LinkedHashMap<String, String>();
					data.put("id", tmAdpOrg.getOrgPath() + tmAdpOrg.getOrgCode() + "/");
					list.add(data);
				}
			}
			return list;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取用户岗位失败", e);
		}
	}

	/**
	 * Static helpers that take the instance as a parameter and forward to the matching instance
	 * method with the same arguments.
	 */
	static List<Map<String, String>> getNodes_aroundBody0(UserPositionWindowServlet ajc$this) {
		return ajc$this.getNodes();
	}

	static boolean isParent_aroundBody2(UserPositionWindowServlet ajc$this, TmAdpOrg tmAdpOrg) {
		return ajc$this.isParent(tmAdpOrg);
	}

	static String addUserPositon_aroundBody4(UserPositionWindowServlet ajc$this, List<Map<String, String>> listData, String userId) {
		return ajc$this.addUserPositon(listData, userId);
	}

	static List<Map<String, String>> getPositions_aroundBody6(UserPositionWindowServlet ajc$this, String userId) {
		return ajc$this.getPositions(userId);
	}

}

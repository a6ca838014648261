/*
 * Serves role-to-resource links and the resource tree through POST endpoints under
 * /relateResWindowServer. Saving replaces the link rows of one role code and org: getRoleRes reads
 * the existing rows and deleteRoleRes clears them before the new list is stored. getResourceList
 * reads non-deleted resources with a QueryDSL query on the injected EntityManager and reshapes
 * them into a tree rooted at per-system nodes. Each method logs any failure and rethrows it as
 * FlatException with a fixed message.
 */
package cn.valbetor.web.adp.auth.role;

import cn.valbetor.web.common.def.enums.DelFlag;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpResource;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpRoleRes;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpResource;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpRoleRes;
import cn.valbetor.web.infrastructure.shared.model.TmAdpResource;
import cn.valbetor.web.infrastructure.shared.model.TmAdpRoleRes;

import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.jpa.impl.JPAQuery;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 功能类.
 * 
 * 角色资源相关方法
 * 
 */
@Controller
@RequestMapping("/relateResWindowServer")
public class RelateResWindowServer {

	Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private RTmAdpResource rTmAdpResource;

	@Autowired
	private RTmAdpRoleRes rTmAdpRoleRes;

	@PersistenceContext(unitName = "default")
	private EntityManager em;

	@ResponseBody
	@RequestMapping(value = "/saveRoleRes", method = RequestMethod.POST)
	public void saveRoleRes(@RequestBody List<TmAdpRoleRes> tmAdpRoleResList,@RequestBody String roleCode,@RequestBody String org)throws FlatException {
		//保存角色资源关系表
		try{
			// The existing rows decide the branch. Both branches save the incoming list, but
			// existing rows are deleted first, so the role ends up with only the new links.
			List<TmAdpRoleRes> roleResList =  getRoleRes(roleCode,org);
			if(roleResList == null || roleResList.size() == 0){
				rTmAdpRoleRes.save(tmAdpRoleResList);	
			}else{
				deleteRoleRes(roleCode, org);
				rTmAdpRoleRes.save(tmAdpRoleResList);	
			}
			
		}catch (Exception e) {
			logger.error(e.getMessage(),e);
			// Failures from the nested calls are already FlatException, but they are caught here
			// too and wrapped again with this message, with the original as cause.
			throw new FlatException("保存角色资源失败", e);
		}

	}

	public void deleteRoleRes(String roleCode,String org) throws FlatException{
		try{
			//删除关系表记录
			QTmAdpRoleRes qTmAdpRoleRes = QTmAdpRoleRes.tmAdpRoleRes;
			// Loads every row that matches both the role code and the org, then deletes them in
			// one call. When nothing matches, nothing is deleted.
			rTmAdpRoleRes.delete(rTmAdpRoleRes.findAll(qTmAdpRoleRes.roleCode.eq(roleCode)
					.and(qTmAdpRoleRes.org.eq(org))));
		}catch (Exception e) {
			logger.error(e.getMessage(),e);
			throw new FlatException("删除角色资源失败", e);
		}
		
	}

	@ResponseBody
	@RequestMapping(value = "/getRoleRes", method = RequestMethod.POST)
	public List<TmAdpRoleRes> getRoleRes(@RequestBody String roleCode,@RequestBody String org) throws FlatException{
		try{
			// Copies the repository Iterable into a list, so a role with no resources gives an
			// empty list rather than null.
			List<TmAdpRoleRes> tmAdpRoleRes= new ArrayList<TmAdpRoleRes>();
			QTmAdpRoleRes qTmAdpRoleRes = QTmAdpRoleRes.tmAdpRoleRes;
			Iterable<TmAdpRoleRes> iterable =rTmAdpRoleRes.findAll(qTmAdpRoleRes.roleCode.eq(roleCode).and(qTmAdpRoleRes.org.eq(org)));
			Iterator<TmAdpRoleRes> iterator = iterable.iterator();
			while (iterator.hasNext()) {
				tmAdpRoleRes.add(iterator.next());
			}
			return tmAdpRoleRes;
		}catch (Exception e) {
			logger.error(e.getMessage(),e);
			throw new FlatException("获取角色资源失败", e);
		}
	}

	/**
	 * This method has no URL mapping. It returns every resource with no filtering or ordering,
	 * including rows flagged deleted.
	 */
	public List<TmAdpResource> getResList() throws FlatException{
		try{
			List<TmAdpResource> tmAdpResource= new ArrayList<TmAdpResource>();
			Iterable<TmAdpResource> iterable =rTmAdpResource.findAll();
			Iterator<TmAdpResource> iterator = iterable.iterator();
			while (iterator.hasNext()) {
				tmAdpResource.add(iterator.next());
			}
			return tmAdpResource;
		}catch (Exception e) {
			logger.error(e.getMessage(),e);
			throw new FlatException("获取资源失败", e);
		}
	}

	@ResponseBody
	@RequestMapping(value = "/getResourceList", method = RequestMethod.POST)
	public List<TmAdpResource> getResourceList() throws FlatException{
		try{
			QTmAdpResource qTmAdpResource = QTmAdpResource.tmAdpResource;

			JPAQuery<TmAdpResource> query = new JPAQuery<TmAdpResource>(em);

			// Rows flagged D are left out, and the rest come back in ascending resSequence.
			BooleanExpression condition = qTmAdpResource.delFlag.ne(DelFlag.D);
			
			query.select(qTmAdpResource).from(qTmAdpResource).where(condition).orderBy(qTmAdpResource.resSequence.asc());

			List<TmAdpResource> resourcesList = query.fetch();

			// 顶层资源挂到其所属系统下，并为每个系统补一个虚拟节点
			Set<String> systemSet = new HashSet();
			// A top-level resource (blank parent) that has a system gets that system as its
			// parent. For example, two roots with belongSys S1 both get parent S1, and S1 enters
			// the set once. A root with a blank belongSys stays a root.
			for (final TmAdpResource tmAdpResource : resourcesList) {
				if (StringUtils.isBlank(tmAdpResource.getResParent()) && StringUtils.isNotBlank(tmAdpResource.getBelongSys())) {
					if (!systemSet.contains(tmAdpResource.getBelongSys())) systemSet.add(tmAdpResource.getBelongSys());
					tmAdpResource.setResParent(tmAdpResource.getBelongSys());
				}
			}
			// Appends one synthetic node for each distinct system after the sorted rows, with its
			// code and both names set to the system value, so the reparented roots have a node to
			// hang under. Because the values come from a HashSet, these nodes have no fixed order.
			for (String belongSys : systemSet) {
				TmAdpResource tmAdpResource = new TmAdpResource();
				tmAdpResource.setResCode(belongSys);
				tmAdpResource.setResName(belongSys);
				tmAdpResource.setResNameCn(belongSys);
				resourcesList.add(tmAdpResource);
			}



			return resourcesList;
		}catch (Exception e) {
			logger.error(e.getMessage(),e);
			throw new FlatException("获取资源失败", e); 
		}
	}



}

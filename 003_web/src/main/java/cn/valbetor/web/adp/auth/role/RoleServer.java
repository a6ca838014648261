/*
 * Provides role maintenance endpoints under /roleServer: paged search, create, read, update and
 * delete, plus a root-organization option list. The current user and org come from KC.threadLocal;
 * they stamp the audit fields on save and update and limit the search for non-root orgs. Delete
 * first asks an optional IRoleDeleteListener bean, then removes the role's resource, user and
 * position links before the role row. Failures are logged and rethrown as FlatException, except in
 * getAllRootOrg, which swallows them.
 */
package cn.valbetor.web.adp.auth.role;

import cn.valbetor.common.KC;
import cn.valbetor.web.common.def.enums.DelFlag;
import cn.valbetor.web.common.def.enums.Status;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.common.shared.model.SelectOptionEntry;
import cn.valbetor.web.common.shared.rpc.FetchRequest;
import cn.valbetor.web.common.shared.rpc.FetchResponse;
import cn.valbetor.web.core.query.JPAQueryFetchResponseBuilder;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpPositionRole;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpRole;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpRoleRes;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpUserRole;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpPositionRole;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpRole;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpRoleRes;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpUserRole;
import cn.valbetor.web.infrastructure.shared.model.TmAdpRole;
import cn.valbetor.web.service.OrganizationService;

import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.jpa.impl.JPAQuery;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 功能类.
 * 
 * 角色维护服务接口
 * 
 */
@Controller
@RequestMapping("/roleServer")
public class RoleServer {

	Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private ApplicationContext applicationContext;

	@Autowired
	private RTmAdpRole rTmAdpRole;

	@PersistenceContext(unitName = "default")
	private EntityManager em;

	@Autowired
	private RTmAdpRoleRes rTmAdpRoleRes;

	@Autowired
	private RTmAdpUserRole rTmAdpUserRole;

	@Autowired
	private RTmAdpPositionRole rTmAdpPositionRole;
	
	@Autowired
	private OrganizationService organizationService;

	@ResponseBody
	@RequestMapping(value = "/fetchRoles", method = RequestMethod.POST)
	public FetchResponse fetchRoleList(@RequestBody(required = false) FetchRequest req) throws FlatException {
		try {
			// 从请求中查询参数
			QTmAdpRole qTmAdpRole = QTmAdpRole.tmAdpRole;
			JPAQuery<TmAdpRole> query = new JPAQuery<TmAdpRole>(em);
			query.from(qTmAdpRole);
			// Comparing roleCode with itself gives a seed predicate that the optional filters
			// below can be chained onto with and.
			BooleanExpression expr = qTmAdpRole.roleCode.eq(qTmAdpRole.roleCode);
			// roleCode 需要完全匹配
			if (req.getParameter("roleCode") != null)
				expr = expr.and(qTmAdpRole.roleCode.eq(req.getParameter("roleCode").toString()));
			if (req.getParameter("roleName") != null) {
				// The name filters are URL-decoded as UTF-8 and wrapped in % for contains
				// matching, while roleCode must match exactly.
				String roleName = URLDecoder.decode(req.getParameter("roleName").toString(), "UTF-8");
				expr = expr.and(qTmAdpRole.roleName.like("%" + roleName + "%"));
			}
			if (req.getParameter("roleNameCn") != null) {
				String roleNameCn = URLDecoder.decode(req.getParameter("roleNameCn").toString(), "UTF-8");
				expr = expr.and(qTmAdpRole.roleNameCn.like("%" + roleNameCn + "%"));
			}
			//查询非根机构角色信息时，仅查询当前机构的角色
			if(!"root".equals(KC.threadLocal.getCurrentOrg())){
				expr = expr.and(qTmAdpRole.org.eq(KC.threadLocal.getCurrentOrg()));
			}
			query.where(expr);
			// The builder takes the request and this filtered query, and the role query type's
			// fields are registered with it through addFieldMapping.
			FetchResponse response = new JPAQueryFetchResponseBuilder(req, query).addFieldMapping(qTmAdpRole)
					.build();
			return response;
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
			throw new FlatException("查询角色失败", e);
		}
	}

	@ResponseBody
	@RequestMapping(value = "/saveRole", method = RequestMethod.POST)
	public void saveRole(@RequestBody TmAdpRole tmAdpRole) throws FlatException {
		// 保存角色
		try {
			
			// The duplicate check compares code and org joined into one string. For example, role
			// ADMIN in org 001 is looked up as ADMIN001 among the keys of all stored roles.
			String roleOrgString = tmAdpRole.getRoleCode() + tmAdpRole.getOrg();
			List<String> roleOrgList = getRoleAndOrg();

			if(roleOrgList.contains(roleOrgString)){
				throw new FlatException("该角色已存在！");
			}
			// A missing status defaults to N. The creator and modifier fields both take the
			// current user, and delFlag is set to N whatever the client sent.
			if (tmAdpRole.getStatus() == null)
				tmAdpRole.setStatus(Status.N);

			tmAdpRole.setCreatorId(KC.threadLocal.getUserName());
			tmAdpRole.setCreatedDatetime(new Date());

			tmAdpRole.setLastModifierId(KC.threadLocal.getUserName());
			tmAdpRole.setLastModifiedDatetime(new Date());
			tmAdpRole.setDelFlag(DelFlag.N);
			rTmAdpRole.save(tmAdpRole);
		}catch (FlatException e) {
			throw e;
		} 	catch (Exception e) {
			logger.error(e.getMessage(),e);
			throw new FlatException("角色保存异常", e);
		}

	}

	@ResponseBody
	@RequestMapping(value = "/deleteRole", method = RequestMethod.POST)
	public void deleteRole(@RequestBody List<Integer> keys) throws FlatException {
		// This is the default message; a listener veto replaces it just before the throw below.
		String exceptionStr = "角色删除异常";
		try {

			IRoleDeleteListener listener = null;

			// The listener is optional. Looking it up by type fails when more than one such bean
			// exists, and that failure lands in the catch with the default message.
			if (applicationContext.getBeanNamesForType(IRoleDeleteListener.class).length > 0) {
				listener = applicationContext.getBean(IRoleDeleteListener.class);
			}
			//QueryDSl
			QTmAdpRoleRes qTmAdpRoleRes = QTmAdpRoleRes.tmAdpRoleRes;
			QTmAdpUserRole qTmAdpUserRole = QTmAdpUserRole.tmAdpUserRole; 
			QTmAdpPositionRole qTmAdpPositionRole = QTmAdpPositionRole.tmAdpPositionRole;
			for (Integer key : keys) {
				// Each key is loaded by id, and its roleCode and org select the links to delete.
				// Position links match the org against rootOrgCode. Resource, user and position
				// links are removed before the role row itself.
				TmAdpRole tmAdpRole = rTmAdpRole.findOne(key);

				// A non-null answer is a veto. The listener is called again to get the message,
				// and the throw stops the loop at this key, so later keys are not processed.
				if (listener != null && listener.enableDeleteRole(tmAdpRole) != null) {
					exceptionStr = listener.enableDeleteRole(tmAdpRole);
					throw new Exception();
				} else {
					//删除角色资源关系表	
					rTmAdpRoleRes.delete(rTmAdpRoleRes.findAll(qTmAdpRoleRes
							.roleCode.eq(tmAdpRole.getRoleCode())
							.and(qTmAdpRoleRes.org.eq(tmAdpRole.getOrg()))));
					
					
					//删除用户角色关系表
					rTmAdpUserRole.delete(rTmAdpUserRole.findAll(qTmAdpUserRole.roleCode.eq(tmAdpRole.getRoleCode()).and(qTmAdpUserRole.org.eq(tmAdpRole.getOrg()))));
					
					//删除岗位角色关系表
					rTmAdpPositionRole.delete(rTmAdpPositionRole.findAll(qTmAdpPositionRole.roleCode.eq(tmAdpRole.getRoleCode()).and(qTmAdpPositionRole.rootOrgCode.eq(tmAdpRole.getOrg()))));
					
					//删除角色信息表
					rTmAdpRole.delete(key);
				}
			}

		} catch (Exception e) {
			logger.error(e.getMessage(),e);
			// The message is the listener's veto text if one fired, otherwise the default.
			throw new FlatException(exceptionStr, e);
		}
	}

	@ResponseBody
	@RequestMapping(value = "/getRole", method = RequestMethod.POST)
	public TmAdpRole getRole(@RequestBody String key) throws FlatException {
		try {

			// A non-numeric key fails to parse and is reported as the generic lookup error.
			Integer k = Integer.parseInt(key);
			return rTmAdpRole.findOne(k);

		} catch (Exception e) {
			logger.error(e.getMessage(),e);
			throw new FlatException("获取角色信息异常", e);
		}
	}

	@ResponseBody
	@RequestMapping(value = "/updateRole", method = RequestMethod.POST)
	public void updateRole(@RequestBody TmAdpRole tmAdpRole) throws FlatException {
		try {

			// Loads the stored role and copies only the names, status and the two dates onto it;
			// code, org, creator and delFlag keep their stored values. An unknown id gives null
			// here, and the first setter call then fails into the catch.
			TmAdpRole tar = rTmAdpRole.findOne(tmAdpRole.getId());

			tar.setRoleName(tmAdpRole.getRoleName());
			tar.setRoleNameCn(tmAdpRole.getRoleNameCn());
			tar.setStatus(tmAdpRole.getStatus());
			tar.setEffectiveDate(tmAdpRole.getEffectiveDate());
			tar.setExpDate(tmAdpRole.getExpDate());

			tar.setLastModifierId(KC.threadLocal.getUserName());
			tar.setLastModifiedDatetime(new Date());
			rTmAdpRole.save(tar);

		} catch (Exception e) {
			logger.error(e.getMessage(),e);
			throw new FlatException("更新角色异常", e);
		}
	}

	/**
	 * 获取所有根机构
	 */
	@ResponseBody
	@RequestMapping(value = "/getAllRootOrg", method = RequestMethod.POST)
	public List<SelectOptionEntry> getAllRootOrg() throws FlatException {
		List<SelectOptionEntry> selectEntrys = new ArrayList<SelectOptionEntry>();
		try{
			// Turns the organization service's code-to-name map into option entries, keeping the
			// map's iteration order.
			LinkedHashMap<String, String> result = organizationService.getRootOrg();
			for(Map.Entry<String, String> entry : result.entrySet()){
				selectEntrys.add(new SelectOptionEntry(entry.getKey(),entry.getValue()));
			}
			return selectEntrys;
		}catch (Exception e) {
			// The error is only printed, and the caller gets whatever entries were built so far,
			// possibly none.
			e.printStackTrace();
			return selectEntrys;
		}
	}

	/**
	 * Builds the code-plus-org key of every stored role for the duplicate check in saveRole,
	 * reading all role rows on each call.
	 */
	private List<String> getRoleAndOrg() {
		List<String> roleOrgList = new ArrayList<String>();
		String roleOrgString = "";
		List<TmAdpRole> roles = rTmAdpRole.findAll();
		for (TmAdpRole tmAdpRole : roles) {
			roleOrgString = tmAdpRole.getRoleCode() + tmAdpRole.getOrg();
			roleOrgList.add(roleOrgString);
		}
		return roleOrgList;
	}
	
}

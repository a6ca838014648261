/*
 * Spring MVC controller that answers authorization queries. Users come from OrganizationService,
 * while roles and resources are read directly with Querydsl JPA queries on the injected
 * EntityManager. fetchRole merges roles granted to a user directly with roles granted through the
 * user's positions, deduplicated by role code. fetchResource lists the resources linked to one
 * role. Both query methods log any exception and rethrow it wrapped in a FlatException with an
 * empty message.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.common.shared.rpc.FetchRequest;
import cn.valbetor.web.common.shared.rpc.FetchResponse;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpPositionRole;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpResource;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpRole;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpRoleRes;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpUserRole;
import cn.valbetor.web.infrastructure.shared.model.TmAdpResource;
import cn.valbetor.web.infrastructure.shared.model.TmAdpRole;
import cn.valbetor.web.service.OrganizationService;

import com.querydsl.jpa.impl.JPAQuery;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/authQueryServlet")
public class AuthQueryServlet {
    Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    OrganizationService organizationService;
    
    /**
     * Persistence context of the "default" unit, used by every JPAQuery built in this controller.
     */
    @PersistenceContext(unitName = "default")
    private EntityManager em;
    
    
    @ResponseBody
    @RequestMapping(value = "/fetchUser", method = RequestMethod.POST)
    public FetchResponse fetchUser(@RequestBody(required=false)FetchRequest request) throws FlatException {
        
        // Delegates entirely to the service; a missing body passes a null request through to it.
        return organizationService.fetchUserListForAuthQuery(request);
        
    }
    
    @ResponseBody
    @RequestMapping(value = "/fetchRole", method = RequestMethod.POST)
    public FetchResponse<TmAdpRole> fetchRole(@RequestBody(required=false)String userId,@RequestBody String org) throws FlatException {
        try {
			
			QTmAdpPositionRole qTmAdpPositionRole =QTmAdpPositionRole.tmAdpPositionRole;
			QTmAdpRole qTmAdpRole = QTmAdpRole.tmAdpRole;
			QTmAdpUserRole qTmAdpUserRole = QTmAdpUserRole.tmAdpUserRole;
			
			JPAQuery<TmAdpRole> query = new JPAQuery<>(em);
			
			// Two-root query joined in the where clause: it selects role rows whose code and org
			// match a user-role row for this user and org.
			query.from(qTmAdpRole,qTmAdpUserRole)
	        .where(qTmAdpUserRole.userId.eq(userId)
	        		.and(qTmAdpUserRole.org.eq(org))
	        		.and(qTmAdpUserRole.roleCode.eq(qTmAdpRole.roleCode))
	        		.and(qTmAdpUserRole.org.eq(qTmAdpRole.org)));
			
			List<TmAdpRole> result = query.select(qTmAdpRole).fetch();
			
			
			
			//获取同步岗位角色信息
			List<String> positions = organizationService.findPositonCodesTmAdpPositionMemberByUserIdAndRootOrg(userId, org);
			
			if(positions != null && positions.size() > 0){
				 // Each position gets its own query, so the database is hit once per position.
				 for(int i =0 ; i<positions.size();i++){
					 
					 JPAQuery<TmAdpRole> query2 = new JPAQuery<>(em);
					 // Position-role rows are matched on position code and root org, and the role
					 // must belong to the same org.
					 query2.from(qTmAdpPositionRole,qTmAdpRole)
						.where(qTmAdpPositionRole.positionCode.eq(positions.get(i))
								.and(qTmAdpPositionRole.rootOrgCode.eq(org))
								.and(qTmAdpPositionRole.roleCode.eq(qTmAdpRole.roleCode))
								.and(qTmAdpRole.org.eq(org)));
					 List<TmAdpRole> result2 = query2.select(qTmAdpRole).fetch();
					 
					 boolean flag = false;
					 
					// A role is appended to result only if no role already there has the same
					// code. Appended roles become part of result, so a role found under several
					// positions is added once. Example: direct roles A, B; position one gives B,
					// C; position two gives C, D; the result is A, B, C, D.
					for(TmAdpRole tmAdpRole : result2){
						flag = false;
						for(TmAdpRole tmAdpRole2 : result){
							if(tmAdpRole2.getRoleCode().equals(tmAdpRole.getRoleCode())){
								flag = true;
								break;
							}
						}
						if(!flag){
							result.add(tmAdpRole);
						}
					}
					 
					 
				 }
			 }
			
			FetchResponse<TmAdpRole> fetchResponse = new FetchResponse<>();
			
	        fetchResponse.setRows(result);
	        // Total equals the row count; no paging is applied.
	        fetchResponse.setTotal(result.size());
	        
	        return fetchResponse;
		} catch (Exception e) {
			logger.error("", e);
			throw new FlatException("", e);
		}
        
    }
    
    @ResponseBody
    @RequestMapping(value = "/fetchResource", method = RequestMethod.POST)
    public FetchResponse<TmAdpResource> fetchResource(@RequestBody(required=false)String roleCode ,@RequestBody String org) throws FlatException {
        try {
			QTmAdpRoleRes qTmAdpRoleRes = QTmAdpRoleRes.tmAdpRoleRes;
			QTmAdpResource qTmAdpResource = QTmAdpResource.tmAdpResource;
			
			JPAQuery<TmAdpResource> query = new JPAQuery<>(em);
			
			// Resources are joined to role-resource rows on resource code; the org filter applies
			// to the role-resource link.
			query.from(qTmAdpRoleRes, qTmAdpResource)
			.where(qTmAdpResource.resCode.eq(qTmAdpRoleRes.resCode)
					.and(qTmAdpRoleRes.org.eq(org))
					.and(qTmAdpRoleRes.roleCode.eq(roleCode)));
			
			query.select(qTmAdpResource);
			
			List<TmAdpResource> result = query.fetch();
			
			FetchResponse<TmAdpResource> fetchResponse = new FetchResponse<>();
			
	        fetchResponse.setRows(result);
	        fetchResponse.setTotal(result.size());
	        
	        return fetchResponse;
		} catch (Exception e) {
			 logger.error("", e);
			 throw new FlatException("", e);
		}
        
    }

}
